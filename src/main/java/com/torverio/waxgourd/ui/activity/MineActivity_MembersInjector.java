/*
 * Writes the presenter and four fragment fields into a MineActivity that already exists.
 * injectMembers takes one value from each of five providers given to the constructor or create. It
 * sets the presenter through BaseMVPActivity_MembersInjector and the history, setting, favourites
 * and help-centre fragments through the static setters below. MineActivity_Factory calls the same
 * setters after building an instance.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.fragment.MineFavFragment;
import com.torverio.waxgourd.ui.fragment.MineHelpCenterFragment;
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment;
import com.torverio.waxgourd.ui.fragment.SettingFragment;
import com.torverio.waxgourd.ui.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivity_MembersInjector implements MembersInjector<MineActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<MineHistoryFragment> historyFragmentProvider;

  private final Provider<SettingFragment> settingFragmentProvider;

  private final Provider<MineFavFragment> favFragmentProvider;

  private final Provider<MineHelpCenterFragment> helperCenterFragmentProvider;

  public MineActivity_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.historyFragmentProvider = historyFragmentProvider;
    this.settingFragmentProvider = settingFragmentProvider;
    this.favFragmentProvider = favFragmentProvider;
    this.helperCenterFragmentProvider = helperCenterFragmentProvider;
  }

  /**
   * Takes the five providers in the constructor's order and returns the injector as
   * MembersInjector<MineActivity>.
   */
  public static MembersInjector<MineActivity> create(Provider<MinePresenter> mPresenterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    return new MineActivity_MembersInjector(mPresenterProvider, historyFragmentProvider, settingFragmentProvider, favFragmentProvider, helperCenterFragmentProvider);
  }

  @Override
  public void injectMembers(MineActivity instance) {
    // If a provider throws partway through, the fields written before it keep their new values and
    // the rest keep their old ones.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectHistoryFragment(instance, historyFragmentProvider.get());
    injectSettingFragment(instance, settingFragmentProvider.get());
    injectFavFragment(instance, favFragmentProvider.get());
    injectHelperCenterFragment(instance, helperCenterFragmentProvider.get());
  }

  /**
   * Each static setter assigns its field directly, replacing any earlier value without a null
   * check. That is why the fields must be visible within this package.
   */
  public static void injectHistoryFragment(MineActivity instance,
      MineHistoryFragment historyFragment) {
    instance.historyFragment = historyFragment;
  }

  public static void injectSettingFragment(MineActivity instance,
      SettingFragment settingFragment) {
    instance.settingFragment = settingFragment;
  }

  public static void injectFavFragment(MineActivity instance, MineFavFragment favFragment) {
    instance.favFragment = favFragment;
  }

  /**
   * The parameter and field are named helperCenterFragment, while the type is
   * MineHelpCenterFragment; the setter links them only by assignment.
   */
  public static void injectHelperCenterFragment(MineActivity instance,
      MineHelpCenterFragment helperCenterFragment) {
    instance.helperCenterFragment = helperCenterFragment;
  }
}
