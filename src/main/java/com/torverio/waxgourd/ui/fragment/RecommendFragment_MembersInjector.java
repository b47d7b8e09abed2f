/*
 * Injects a context and a MainRecommendPresenter into an existing RecommendFragment. It performs
 * the same assignments, in the same order, as RecommendFragment_Factory.get(), which lets an
 * existing fragment match one produced by the factory, but it never constructs anything itself.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MainRecommendPresenter> mPresenterProvider;

  public RecommendFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<MainRecommendPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Each call yields a new injector exposed as the MembersInjector interface.
   */
  public static MembersInjector<RecommendFragment> create(Provider<Context> mContextProvider,
      Provider<MainRecommendPresenter> mPresenterProvider) {
    return new RecommendFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // Context first, then presenter; values are pulled on every call, so injecting a fragment
    // again replaces both references.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
