/*
 * Sets the context and RankPresenter on an existing RankFragment without creating it. It mirrors
 * the two assignments in RankFragment_Factory.get(), so both paths produce a fragment with the
 * same fields filled.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.RankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankFragment_MembersInjector implements MembersInjector<RankFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<RankPresenter> mPresenterProvider;

  public RankFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<RankPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Allocates a new injector per call, typed as the MembersInjector interface.
   */
  public static MembersInjector<RankFragment> create(Provider<Context> mContextProvider,
      Provider<RankPresenter> mPresenterProvider) {
    return new RankFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RankFragment instance) {
    // Context is written before the presenter; each call fetches from both providers anew, so
    // repeated injection overwrites earlier values.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
