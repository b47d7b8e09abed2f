/*
 * Fills the context, SearchByLetterPresenter and VodItemAdapter fields of an existing
 * SearchByLetterFragment. The first two go through BaseMVPFragment_MembersInjector, while the
 * adapter goes through this class's own static setter, which SearchByLetterFragment_Factory also
 * calls. Because that setter writes the field directly from outside the fragment, mVodItemAdapter
 * must stay reachable from this package, which means it cannot be declared private.
 */
package com.torverio.waxgourd.ui.fragment;

import android.content.Context;

import com.torverio.baselibrary.ui.fragment.BaseMVPFragment_MembersInjector;
import com.torverio.waxgourd.ui.adapter.VodItemAdapter;
import com.torverio.waxgourd.ui.presenter.SearchByLetterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByLetterFragment_MembersInjector implements MembersInjector<SearchByLetterFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<SearchByLetterPresenter> mPresenterProvider;

  private final Provider<VodItemAdapter> mVodItemAdapterProvider;

  public SearchByLetterFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<SearchByLetterPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodItemAdapterProvider) {
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVodItemAdapterProvider = mVodItemAdapterProvider;
  }

  /**
   * Returns a new injector per call, exposed only as the MembersInjector interface.
   */
  public static MembersInjector<SearchByLetterFragment> create(
      Provider<Context> mContextProvider, Provider<SearchByLetterPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodItemAdapterProvider) {
    return new SearchByLetterFragment_MembersInjector(mContextProvider, mPresenterProvider, mVodItemAdapterProvider);
  }

  @Override
  public void injectMembers(SearchByLetterFragment instance) {
    // The order is context, then presenter, then adapter; each provider is queried on every call,
    // so re-injection replaces all three references.
    BaseMVPFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMVodItemAdapter(instance, mVodItemAdapterProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves the fragment with no adapter.
   * SearchByLetterFragment_Factory.get() relies on this method as well.
   */
  public static void injectMVodItemAdapter(SearchByLetterFragment instance,
      VodItemAdapter mVodItemAdapter) {
    instance.mVodItemAdapter = mVodItemAdapter;
  }
}
