/*
 * Produces SearchRecommendFragment objects with three injected values: a context, a
 * SearchRecommendPresenter and a SearchRecommendItemAdapter. get() builds the fragment, fills the
 * context and presenter through BaseMVPFragment_MembersInjector, and then sets the adapter through
 * the static setter on SearchRecommendFragment_MembersInjector. The adapter travels through
 * members named mVodNameItemAdapter even though their type is SearchRecommendItemAdapter, so any
 * renaming has to stay in step across both classes and the fragment.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.SearchRecommendItemAdapter;
import com.torverio.waxgourd.ui.presenter.SearchRecommendPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRecommendFragment_Factory implements Factory<SearchRecommendFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SearchRecommendPresenter> mPresenterProvider;

  /**
   * Supplies the SearchRecommendItemAdapter that ends up in the fragment's mVodNameItemAdapter
   * field.
   */
  private final Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider;

  public SearchRecommendFragment_Factory(Provider<Context> mContextProvider,
      Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVodNameItemAdapterProvider = mVodNameItemAdapterProvider;
  }

  @Override
  public SearchRecommendFragment get() {
    // The fragment is constructed before any of the three fields is assigned, so its constructor
    // sees all of them unset.
    SearchRecommendFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Reuses the injector's static setter, so both the factory path and the injector path assign
    // the adapter field in the same way.
    SearchRecommendFragment_MembersInjector.injectMVodNameItemAdapter(instance, mVodNameItemAdapterProvider.get());
    return instance;
  }

  /**
   * Always returns a new factory; the three providers are stored, not invoked.
   */
  public static SearchRecommendFragment_Factory create(Provider<Context> mContextProvider,
      Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendItemAdapter> mVodNameItemAdapterProvider) {
    return new SearchRecommendFragment_Factory(mContextProvider, mPresenterProvider, mVodNameItemAdapterProvider);
  }

  /**
   * Constructs without injection; the context, presenter and adapter all stay unset.
   */
  public static SearchRecommendFragment newInstance() {
    return new SearchRecommendFragment();
  }
}
