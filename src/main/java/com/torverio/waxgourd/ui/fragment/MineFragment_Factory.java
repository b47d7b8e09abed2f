/*
 * Builds a MineFragment and fills its seven dependencies in one step. get() creates the fragment
 * with its no-argument constructor. It then sets the context and presenter through the base
 * fragment's injector, and the item adapter and four child fragments through
 * MineFragment_MembersInjector's static setters. Each get() call asks every provider once and
 * returns a new fragment.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.MineItemAdapter;
import com.torverio.waxgourd.ui.presenter.MinePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFragment_Factory implements Factory<MineFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<MineItemAdapter> mItemAdapterProvider;

  private final Provider<MineHistoryFragment> historyFragmentProvider;

  private final Provider<SettingFragment> settingFragmentProvider;

  private final Provider<MineFavFragment> favFragmentProvider;

  private final Provider<MineHelpCenterFragment> helperCenterFragmentProvider;

  public MineFragment_Factory(Provider<Context> mContextProvider,
      Provider<MinePresenter> mPresenterProvider,
      Provider<MineItemAdapter> mItemAdapterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mItemAdapterProvider = mItemAdapterProvider;
    this.historyFragmentProvider = historyFragmentProvider;
    this.settingFragmentProvider = settingFragmentProvider;
    this.favFragmentProvider = favFragmentProvider;
    this.helperCenterFragmentProvider = helperCenterFragmentProvider;
  }

  @Override
  public MineFragment get() {
    // Base-class members are set before MineFragment's own. The setters only assign fields, so
    // none of them depends on another having run first.
    MineFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    MineFragment_MembersInjector.injectMItemAdapter(instance, mItemAdapterProvider.get());
    MineFragment_MembersInjector.injectHistoryFragment(instance, historyFragmentProvider.get());
    MineFragment_MembersInjector.injectSettingFragment(instance, settingFragmentProvider.get());
    MineFragment_MembersInjector.injectFavFragment(instance, favFragmentProvider.get());
    MineFragment_MembersInjector.injectHelperCenterFragment(instance, helperCenterFragmentProvider.get());
    return instance;
  }

  /**
   * Only wraps the seven providers, and none of them is queried until get() runs.
   */
  public static MineFragment_Factory create(Provider<Context> mContextProvider,
      Provider<MinePresenter> mPresenterProvider, Provider<MineItemAdapter> mItemAdapterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    return new MineFragment_Factory(mContextProvider, mPresenterProvider, mItemAdapterProvider, historyFragmentProvider, settingFragmentProvider, favFragmentProvider, helperCenterFragmentProvider);
  }

  /**
   * Returns a fragment with none of the seven members set. A caller that uses this directly must
   * inject them afterwards, for example with MineFragment_MembersInjector.
   */
  public static MineFragment newInstance() {
    return new MineFragment();
  }
}
