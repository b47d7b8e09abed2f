/*
 * Produces MineHistoryFragment objects: get() creates a new fragment, then hands it the current
 * context and MineHistoryPresenter from its providers via BaseMVPFragment_MembersInjector. Each
 * get() queries both providers again, so every fragment receives whatever they yield at that
 * moment rather than values captured when the factory was built.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineHistoryFragment_Factory implements Factory<MineHistoryFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MineHistoryPresenter> mPresenterProvider;

  /**
   * Stores the providers without calling them; lookup is deferred to get().
   */
  public MineHistoryFragment_Factory(Provider<Context> mContextProvider,
      Provider<MineHistoryPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public MineHistoryFragment get() {
    // The object exists before injection, so the MineHistoryFragment constructor cannot use the
    // context or presenter.
    MineHistoryFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Always builds a fresh factory; no instance is cached.
   */
  public static MineHistoryFragment_Factory create(Provider<Context> mContextProvider,
      Provider<MineHistoryPresenter> mPresenterProvider) {
    return new MineHistoryFragment_Factory(mContextProvider, mPresenterProvider);
  }

  /**
   * Constructs without injection, leaving the context and presenter unset.
   */
  public static MineHistoryFragment newInstance() {
    return new MineHistoryFragment();
  }
}
