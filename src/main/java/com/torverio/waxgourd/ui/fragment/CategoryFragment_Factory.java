/*
 * Produces CategoryFragment objects on request: get() builds a fresh fragment with its no-argument
 * constructor, then fills its context and presenter fields through BaseMVPFragment_MembersInjector
 * before returning it. Both providers are consulted again on every get() call, so each fragment
 * receives whatever the providers yield at that moment.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.CategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFragment_Factory implements Factory<CategoryFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<CategoryPresenter> mPresenterProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public CategoryFragment_Factory(Provider<Context> mContextProvider,
      Provider<CategoryPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public CategoryFragment get() {
    // The fragment is created before any field is filled, so its constructor cannot depend on the
    // context or presenter.
    CategoryFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; no instance is shared between callers.
   */
  public static CategoryFragment_Factory create(Provider<Context> mContextProvider,
      Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Bare construction with no injection, so a fragment made this way has neither context nor
   * presenter set.
   */
  public static CategoryFragment newInstance() {
    return new CategoryFragment();
  }
}
