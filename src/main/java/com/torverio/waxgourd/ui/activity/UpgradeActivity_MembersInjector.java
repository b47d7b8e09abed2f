/*
 * Injects an UpgradeActivity: the presenter is passed to the base activity's injector, and a
 * VersionNewFragment and a VersionUpgradingFragment are assigned to the activity's own fields. The
 * three providers are held from construction, and nothing is fetched from them until injectMembers
 * runs.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.fragment.VersionNewFragment;
import com.torverio.waxgourd.ui.fragment.VersionUpgradingFragment;
import com.torverio.waxgourd.ui.presenter.UpgradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeActivity_MembersInjector implements MembersInjector<UpgradeActivity> {
  private final Provider<UpgradePresenter> mPresenterProvider;

  private final Provider<VersionNewFragment> versionNewFragmentProvider;

  private final Provider<VersionUpgradingFragment> versionUpgradingFragmentProvider;

  public UpgradeActivity_MembersInjector(Provider<UpgradePresenter> mPresenterProvider,
      Provider<VersionNewFragment> versionNewFragmentProvider,
      Provider<VersionUpgradingFragment> versionUpgradingFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.versionNewFragmentProvider = versionNewFragmentProvider;
    this.versionUpgradingFragmentProvider = versionUpgradingFragmentProvider;
  }

  /**
   * Alternative to the constructor; it only stores the providers.
   */
  public static MembersInjector<UpgradeActivity> create(
      Provider<UpgradePresenter> mPresenterProvider,
      Provider<VersionNewFragment> versionNewFragmentProvider,
      Provider<VersionUpgradingFragment> versionUpgradingFragmentProvider) {
    return new UpgradeActivity_MembersInjector(
        mPresenterProvider, versionNewFragmentProvider, versionUpgradingFragmentProvider);
  }

  /**
   * Each call asks every provider for one value, presenter first, then the new-version fragment,
   * then the upgrading fragment; if one get() throws, the fields after it keep their previous
   * values.
   */
  @Override
  public void injectMembers(UpgradeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectVersionNewFragment(instance, versionNewFragmentProvider.get());
    injectVersionUpgradingFragment(instance, versionUpgradingFragmentProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null clears it.
   */
  public static void injectVersionNewFragment(UpgradeActivity instance,
      VersionNewFragment versionNewFragment) {
    instance.versionNewFragment = versionNewFragment;
  }

  public static void injectVersionUpgradingFragment(UpgradeActivity instance,
      VersionUpgradingFragment versionUpgradingFragment) {
    instance.versionUpgradingFragment = versionUpgradingFragment;
  }
}
