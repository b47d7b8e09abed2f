/*
 * Injects seven dependencies into an existing MineFragment. injectMembers takes one value from
 * each provider. It passes the context and presenter to the base fragment's injector, then the
 * adapter and four child fragments to the static setters below. MineFragment_Factory calls the
 * same setters, so both paths fill the same fields in the same order.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.MineItemAdapter;
import com.torverio.waxgourd.ui.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<MineItemAdapter> mItemAdapterProvider;

  private final Provider<MineHistoryFragment> historyFragmentProvider;

  private final Provider<SettingFragment> settingFragmentProvider;

  private final Provider<MineFavFragment> favFragmentProvider;

  private final Provider<MineHelpCenterFragment> helperCenterFragmentProvider;

  public MineFragment_MembersInjector(Provider<Context> mContextProvider,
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

  /**
   * Stores the providers only, and values are requested from them in injectMembers, once per call.
   */
  public static MembersInjector<MineFragment> create(Provider<Context> mContextProvider,
      Provider<MinePresenter> mPresenterProvider, Provider<MineItemAdapter> mItemAdapterProvider,
      Provider<MineHistoryFragment> historyFragmentProvider,
      Provider<SettingFragment> settingFragmentProvider,
      Provider<MineFavFragment> favFragmentProvider,
      Provider<MineHelpCenterFragment> helperCenterFragmentProvider) {
    return new MineFragment_MembersInjector(mContextProvider, mPresenterProvider, mItemAdapterProvider, historyFragmentProvider, settingFragmentProvider, favFragmentProvider, helperCenterFragmentProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMItemAdapter(instance, mItemAdapterProvider.get());
    injectHistoryFragment(instance, historyFragmentProvider.get());
    injectSettingFragment(instance, settingFragmentProvider.get());
    injectFavFragment(instance, favFragmentProvider.get());
    injectHelperCenterFragment(instance, helperCenterFragmentProvider.get());
  }

  /**
   * Each setter here assigns its field directly with no checks, so a null from a provider is
   * stored as is. The target fields must be visible within this package.
   */
  public static void injectMItemAdapter(MineFragment instance, MineItemAdapter mItemAdapter) {
    instance.mItemAdapter = mItemAdapter;
  }

  public static void injectHistoryFragment(MineFragment instance,
      MineHistoryFragment historyFragment) {
    instance.historyFragment = historyFragment;
  }

  public static void injectSettingFragment(MineFragment instance,
      SettingFragment settingFragment) {
    instance.settingFragment = settingFragment;
  }

  public static void injectFavFragment(MineFragment instance, MineFavFragment favFragment) {
    instance.favFragment = favFragment;
  }

  /**
   * The parameter and field are named helperCenterFragment while the type is
   * MineHelpCenterFragment, and the assignment needs the field name exactly as MineFragment
   * declares it.
   */
  public static void injectHelperCenterFragment(MineFragment instance,
      MineHelpCenterFragment helperCenterFragment) {
    instance.helperCenterFragment = helperCenterFragment;
  }
}
