/*
 * Injects the context and presenter into a VersionUpgradingFragment that already exists. It uses
 * the same two providers and the same order as VersionUpgradingFragment_Factory.get(), which also
 * constructs the fragment. Each injectMembers call asks the providers again.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.VersionUpgradingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionUpgradingFragment_MembersInjector implements MembersInjector<VersionUpgradingFragment> {
  /**
   * Held but not resolved until injectMembers runs, so building this injector needs no Context
   * yet.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<VersionUpgradingPresenter> mPresenterProvider;

  public VersionUpgradingFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<VersionUpgradingPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VersionUpgradingFragment> create(Provider<Context> mContextProvider,
      Provider<VersionUpgradingPresenter> mPresenterProvider) {
    return new VersionUpgradingFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VersionUpgradingFragment instance) {
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
