/*
 * Fills the Context and presenter of a SettingFragment that already exists, using two Dagger
 * providers. create() and the constructor only store the providers. Each injectMembers call asks
 * both providers again, so how the providers are scoped decides whether fragments share one
 * presenter.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<Context> mContextProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // SettingFragment injects nothing of its own here. Both values go through the base-fragment
    // injector, context first and presenter second.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
