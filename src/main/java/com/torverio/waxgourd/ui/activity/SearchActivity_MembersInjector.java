/*
 * Sets a SearchActivity's injected members from four Dagger providers. The presenter goes through
 * the base activity's injector, while the keyboard adapter and the two fragments are written
 * straight into the activity's own fields. The constructor or create stores the providers once.
 * Each injectMembers call then asks every provider for a value, so what the activity receives
 * depends on how each provider is scoped.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.KeyBoardAdapter;
import com.torverio.waxgourd.ui.fragment.SearchByLetterFragment;
import com.torverio.waxgourd.ui.fragment.SearchRecommendFragment;
import com.torverio.waxgourd.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Supplies the presenter, which is handed to the base class's injector rather than assigned
   * here.
   */
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<KeyBoardAdapter> mKeyItemAdapterProvider;

  private final Provider<SearchRecommendFragment> recommendFragmentProvider;

  private final Provider<SearchByLetterFragment> resultFragmentProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<KeyBoardAdapter> mKeyItemAdapterProvider,
      Provider<SearchRecommendFragment> recommendFragmentProvider,
      Provider<SearchByLetterFragment> resultFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mKeyItemAdapterProvider = mKeyItemAdapterProvider;
    this.recommendFragmentProvider = recommendFragmentProvider;
    this.resultFragmentProvider = resultFragmentProvider;
  }

  /**
   * Static alternative to the constructor; it wraps the four providers without calling any of
   * them.
   */
  public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> mPresenterProvider,
      Provider<KeyBoardAdapter> mKeyItemAdapterProvider,
      Provider<SearchRecommendFragment> recommendFragmentProvider,
      Provider<SearchByLetterFragment> resultFragmentProvider) {
    return new SearchActivity_MembersInjector(
        mPresenterProvider, mKeyItemAdapterProvider, recommendFragmentProvider, resultFragmentProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order presenter, adapter, recommend
   * fragment, result fragment; if a provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMKeyItemAdapter(instance, mKeyItemAdapterProvider.get());
    injectRecommendFragment(instance, recommendFragmentProvider.get());
    injectResultFragment(instance, resultFragmentProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so one member can be set on its
   * own without any provider; a null argument is stored as is.
   */
  public static void injectMKeyItemAdapter(SearchActivity instance, KeyBoardAdapter mKeyItemAdapter) {
    instance.mKeyItemAdapter = mKeyItemAdapter;
  }

  public static void injectRecommendFragment(SearchActivity instance, SearchRecommendFragment recommendFragment) {
    instance.recommendFragment = recommendFragment;
  }

  public static void injectResultFragment(SearchActivity instance, SearchByLetterFragment resultFragment) {
    instance.resultFragment = resultFragment;
  }
}
