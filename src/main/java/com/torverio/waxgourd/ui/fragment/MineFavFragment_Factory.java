/*
 * Produces MineFavFragment objects: get() constructs a fresh fragment, then assigns its context
 * and its MineFavPresenter through the shared BaseMVPFragment_MembersInjector helpers. The
 * providers are held unchanged and queried once per get() call, so repeated calls can hand out
 * different presenter objects if the provider does.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineFavPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFavFragment_Factory implements Factory<MineFavFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MineFavPresenter> mPresenterProvider;

  /**
   * Keeps both providers as given; they are not invoked here.
   */
  public MineFavFragment_Factory(Provider<Context> mContextProvider,
      Provider<MineFavPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public MineFavFragment get() {
    // Construction precedes injection, so code in the MineFavFragment constructor sees both fields
    // still unset.
    MineFavFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory each time.
   */
  public static MineFavFragment_Factory create(Provider<Context> mContextProvider,
      Provider<MineFavPresenter> mPresenterProvider) {
    return new MineFavFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Creates the fragment only; callers of this path must inject its fields themselves.
   */
  public static MineFavFragment newInstance() {
    return new MineFavFragment();
  }
}
