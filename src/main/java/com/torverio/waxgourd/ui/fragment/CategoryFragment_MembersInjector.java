/*
 * Fills the context and presenter fields of a CategoryFragment that already exists, without
 * constructing it. It uses the same BaseMVPFragment_MembersInjector helpers, in the same order, as
 * CategoryFragment_Factory.get(), so both paths leave a fragment in the same state.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<CategoryPresenter> mPresenterProvider;

  public CategoryFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<CategoryPresenter> mPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Exposes the result only as the MembersInjector interface; a new injector is made per call.
   */
  public static MembersInjector<CategoryFragment> create(
      Provider<Context> mContextProvider, Provider<CategoryPresenter> mPresenterProvider) {
    return new CategoryFragment_MembersInjector(mContextProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Context goes in before the presenter; each call pulls fresh values, so injecting the same
    // fragment twice overwrites the earlier references.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
