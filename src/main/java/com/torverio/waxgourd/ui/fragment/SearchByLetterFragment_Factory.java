/*
 * Produces SearchByLetterFragment objects with three injected values: a context, a
 * SearchByLetterPresenter and a VodItemAdapter. get() constructs the fragment, lets
 * BaseMVPFragment_MembersInjector set the first two, and then delegates the adapter to the static
 * setter on SearchByLetterFragment_MembersInjector. That setter is therefore shared by both
 * classes, so changing how the adapter field is assigned affects the factory and the injector
 * alike.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.VodItemAdapter;
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchByLetterFragment_Factory implements Factory<SearchByLetterFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SearchByLetterPresenter> mPresenterProvider;

  private final Provider<VodItemAdapter> mVodItemAdapterProvider;

  /**
   * Stores all three providers; none is consulted until get() runs.
   */
  public SearchByLetterFragment_Factory(Provider<Context> mContextProvider,
      Provider<SearchByLetterPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodItemAdapterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVodItemAdapterProvider = mVodItemAdapterProvider;
  }

  @Override
  public SearchByLetterFragment get() {
    // Construction precedes all three assignments, so the fragment constructor sees the context,
    // presenter and adapter still unset.
    SearchByLetterFragment instance = newInstance();
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The adapter is set last through the injector's static method, the same one
    // SearchByLetterFragment_MembersInjector.injectMembers uses, so the field is assigned in
    // exactly one place.
    SearchByLetterFragment_MembersInjector.injectMVodItemAdapter(instance, mVodItemAdapterProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers in a newly allocated factory on every call.
   */
  public static SearchByLetterFragment_Factory create(Provider<Context> mContextProvider,
      Provider<SearchByLetterPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodItemAdapterProvider) {
    return new SearchByLetterFragment_Factory(mContextProvider, mPresenterProvider, mVodItemAdapterProvider);
  }

  /**
   * Plain construction; none of the three fields is filled on this path.
   */
  public static SearchByLetterFragment newInstance() {
    return new SearchByLetterFragment();
  }
}
