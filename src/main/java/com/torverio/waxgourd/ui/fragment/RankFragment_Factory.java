/*
 * Produces RankFragment objects: get() constructs a new fragment, then sets its context and
 * RankPresenter through BaseMVPFragment_MembersInjector. Both providers are read on every get()
 * call rather than once, so any scoping of the presenter depends entirely on the provider passed
 * in.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.RankPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankFragment_Factory implements Factory<RankFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<RankPresenter> mPresenterProvider;

  /**
   * Keeps the providers unchanged; none is called at construction time.
   */
  public RankFragment_Factory(Provider<Context> mContextProvider,
      Provider<RankPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public RankFragment get() {
    // Injection follows construction, so the RankFragment constructor sees both fields still
    // unset.
    RankFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Returns a newly allocated factory each time it is called.
   */
  public static RankFragment_Factory create(Provider<Context> mContextProvider,
      Provider<RankPresenter> mPresenterProvider) {
    return new RankFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Plain construction; no fields are injected on this path.
   */
  public static RankFragment newInstance() {
    return new RankFragment();
  }
}
