/*
 * Builds a MineActivity with its no-argument constructor, then fills its presenter and four
 * fragment fields. The presenter is set through BaseMVPActivity_MembersInjector and the fragments
 * through the static setters of MineActivity_MembersInjector. This factory and that injector make
 * the same five writes in the same order, so a new injected field has to be added to both.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.fragment.MineFavFragment;
import com.torverio.waxgourd.ui.fragment.MineHelpCenterFragment;
import com.torverio.waxgourd.ui.fragment.MineHistoryFragment;
import com.torverio.waxgourd.ui.fragment.SettingFragment;
import com.torverio.waxgourd.ui.presenter.MinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineActivity_Factory implements Factory<MineActivity> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<MineHistoryFragment> historyFragmentProvider;

  private final Provider<SettingFragment> settingFragmentProvider;

  private final Provider<MineFavFragment> favFragmentProvider;

  private final Provider<MineHelpCenterFragment> helperCenterFragmentProvider;

  /**
   * Stores the five providers in the order given. Nothing is fetched here; values are requested
   * only when get() runs.
   */
  public MineActivity_Factory(Provider<MinePresenter> mPresenterProvider,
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

  @Override
  public MineActivity get() {
    // The object must exist before any setter can run, so its fields are unset until the five
    // lines below finish.
    MineActivity instance = newInstance();
    // The presenter belongs to the base activity, so it goes through that class's injector rather
    // than MineActivity_MembersInjector.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Every get() call asks each provider again, so two MineActivity objects share a fragment only
    // if that provider returns the same one.
    MineActivity_MembersInjector.injectHistoryFragment(instance, historyFragmentProvider.get());
    MineActivity_MembersInjector.injectSettingFragment(instance, settingFragmentProvider.get());
    MineActivity_MembersInjector.injectFavFragment(instance, favFragmentProvider.get());
    MineActivity_MembersInjector.injectHelperCenterFragment(instance, helperCenterFragmentProvider.get());
    return instance;
  }

  public static MineActivity_Factory create(Provider<MinePresenter> mPresenterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    return new MineActivity_Factory(mPresenterProvider, historyFragmentProvider, settingFragmentProvider, favFragmentProvider, helperCenterFragmentProvider);
  }

  /**
   * Gives an object with no fields injected; any caller using it directly must set the presenter
   * and fragments itself.
   */
  public static MineActivity newInstance() {
    return new MineActivity();
  }
}
