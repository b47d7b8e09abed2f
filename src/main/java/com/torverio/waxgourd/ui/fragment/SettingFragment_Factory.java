/*
 * Produces SettingFragment objects: get() creates a new fragment and then fills its context and
 * SettingPresenter through BaseMVPFragment_MembersInjector. Both providers are queried again on
 * each get() call, so the factory itself holds no fragment or presenter between calls.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.SettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingFragment_Factory implements Factory<SettingFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SettingPresenter> mPresenterProvider;

  /**
   * Retains the two providers; they are not called until get().
   */
  public SettingFragment_Factory(Provider<Context> mContextProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public SettingFragment get() {
    // Injection happens after construction, so the SettingFragment constructor cannot use the
    // context or presenter.
    SettingFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new factory on every call; nothing is shared.
   */
  public static SettingFragment_Factory create(Provider<Context> mContextProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Returns a fragment with no fields injected.
   */
  public static SettingFragment newInstance() {
    return new SettingFragment();
  }
}
