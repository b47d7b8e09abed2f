/*
 * Injects the context and MineFavPresenter into a MineFavFragment that was created elsewhere. It
 * performs the same two assignments as MineFavFragment_Factory.get() but skips construction, which
 * lets an existing fragment end up in the same injected state.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.MineFavPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFavFragment_MembersInjector implements MembersInjector<MineFavFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<MineFavPresenter> mPresenterProvider;

  public MineFavFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<MineFavPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector per call, typed as the MembersInjector interface.
   */
  public static MembersInjector<MineFavFragment> create(Provider<Context> mContextProvider,
      Provider<MineFavPresenter> mPresenterProvider) {
    return new MineFavFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFavFragment instance) {
    // Context is assigned first and the presenter second; both providers are queried on every
    // call, so a second injection replaces the earlier values.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
