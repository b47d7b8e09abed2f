/*
 * Assigns the context and MineHistoryPresenter to a MineHistoryFragment that already exists, using
 * the same helpers and order as MineHistoryFragment_Factory.get(). This keeps an existing fragment
 * consistent with one produced by the factory, without the injector ever constructing anything
 * itself.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineHistoryFragment_MembersInjector implements MembersInjector<MineHistoryFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MineHistoryPresenter> mPresenterProvider;

  public MineHistoryFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<MineHistoryPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Creates a new injector on each call and exposes it only through the MembersInjector interface.
   */
  public static MembersInjector<MineHistoryFragment> create(Provider<Context> mContextProvider,
      Provider<MineHistoryPresenter> mPresenterProvider) {
    return new MineHistoryFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MineHistoryFragment instance) {
    // Context first, presenter second; both providers are asked again on each call, so
    // re-injecting replaces the previous references.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
