/*
 * Produces RecommendFragment objects: get() builds a fresh fragment and then assigns it a context
 * and a MainRecommendPresenter through BaseMVPFragment_MembersInjector. The presenter type is
 * MainRecommendPresenter, not one named after the fragment, and both providers are queried anew on
 * every get() call.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MainRecommendPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendFragment_Factory implements Factory<RecommendFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MainRecommendPresenter> mPresenterProvider;

  /**
   * Holds the providers as passed; they are first used inside get().
   */
  public RecommendFragment_Factory(Provider<Context> mContextProvider,
      Provider<MainRecommendPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public RecommendFragment get() {
    // The fragment is constructed before injection, so its constructor cannot rely on the context
    // or MainRecommendPresenter.
    RecommendFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * A new factory is created on each call; none is reused.
   */
  public static RecommendFragment_Factory create(Provider<Context> mContextProvider,
      Provider<MainRecommendPresenter> mPresenterProvider) {
    return new RecommendFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Returns an uninjected fragment; callers must supply the fields themselves.
   */
  public static RecommendFragment newInstance() {
    return new RecommendFragment();
  }
}
