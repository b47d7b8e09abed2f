/*
 * Fills an existing SearchRecommendPresenter: the lifecycle provider and Context are passed to the
 * base-presenter setters, then a VodApiService from its Provider is stored in the presenter's own
 * field. The static injectVodApiService is shared with SearchRecommendPresenter_Factory, so both
 * construction paths depend on it.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecommendPresenter_MembersInjector implements MembersInjector<SearchRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public SearchRecommendPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  public static MembersInjector<SearchRecommendPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new SearchRecommendPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Order is base class first, then subclass field. A repeated call asks all three Providers again
   * rather than reusing earlier values.
   */
  @Override
  public void injectMembers(SearchRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Public static setter so the factory can assign the field without an injector instance. It
   * writes the field directly from this package, which requires that field not to be private.
   */
  public static void injectVodApiService(SearchRecommendPresenter instance,
      VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
