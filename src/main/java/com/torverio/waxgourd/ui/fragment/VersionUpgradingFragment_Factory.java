/*
 * Builds VersionUpgradingFragment instances for Dagger. get() constructs a fresh fragment, then
 * fills its context and presenter from the stored providers before returning it. create() only
 * wraps the providers, and each get() call queries them again.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionUpgradingFragment_Factory implements Factory<VersionUpgradingFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<VersionUpgradingPresenter> mPresenterProvider;

  public VersionUpgradingFragment_Factory(Provider<Context> mContextProvider,
      Provider<VersionUpgradingPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public VersionUpgradingFragment get() {
    // newInstance() on its own returns a fragment with no context or presenter set. Only get()
    // completes the injection, so callers that need a ready fragment must use get().
    VersionUpgradingFragment instance = newInstance();
    // Uses the same order as the members injector: context first, then presenter, both through the
    // base-fragment injector.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static VersionUpgradingFragment_Factory create(Provider<Context> mContextProvider,
      Provider<VersionUpgradingPresenter> mPresenterProvider) {
    return new VersionUpgradingFragment_Factory(mContextProvider, mPresenterProvider);
  }

  public static  VersionUpgradingFragment newInstance() {
    return new VersionUpgradingFragment();
  }
}
