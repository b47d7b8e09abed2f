/*
 * Injects a context, a SearchRecommendPresenter and a SearchRecommendItemAdapter into an existing
 * SearchRecommendFragment. The context and presenter go through BaseMVPFragment_MembersInjector;
 * the adapter is written by this class's static setter into the field mVodNameItemAdapter.
 * SearchRecommendFragment_Factory calls the same setter, so this one method decides how that field
 * is assigned for both paths, and the field must remain accessible from this package.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.SearchRecommendItemAdapter;
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecommendFragment_MembersInjector implements MembersInjector<SearchRecommendFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SearchRecommendPresenter> mPresenterProvider;

  private final Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider;

  public SearchRecommendFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVodNameItemAdapterProvider = mVodNameItemAdapterProvider;
  }

  /**
   * Creates a new injector on each call and exposes it as the MembersInjector interface.
   */
  public static MembersInjector<SearchRecommendFragment> create(
      Provider<Context> mContextProvider, Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider) {
    return new SearchRecommendFragment_MembersInjector(mContextProvider, mPresenterProvider, mVodNameItemAdapterProvider);
  }

  @Override
  public void injectMembers(SearchRecommendFragment instance) {
    // Assignment order is context, presenter, adapter; every call fetches fresh values, so a
    // repeated injection overwrites all three.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMVodNameItemAdapter(instance, mVodNameItemAdapterProvider.get());
  }

  /**
   * Stores the argument directly, with no null check, so a null adapter leaves the field null; the
   * factory's get() uses this same method.
   */
  public static void injectMVodNameItemAdapter(SearchRecommendFragment instance,
      SearchRecommendItemAdapter mVodNameItemAdapter) {
    instance.mVodNameItemAdapter = mVodNameItemAdapter;
  }
}
