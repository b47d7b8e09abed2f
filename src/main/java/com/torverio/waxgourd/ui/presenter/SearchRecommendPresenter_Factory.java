/*
 * Builds a new SearchRecommendPresenter per get(). After newInstance constructs it, the lifecycle
 * provider and Context go to the base-presenter setters, then a VodApiService is set through
 * SearchRecommendPresenter_MembersInjector.injectVodApiService. Using that shared static setter
 * keeps the field write in the injector class, so both creation paths set the field the same way.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRecommendPresenter_Factory implements Factory<SearchRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public SearchRecommendPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  /**
   * Base-class values are set before the subclass service, the same order injectMembers uses. Each
   * of the three Providers is asked once per get(), so every presenter made here gets the values
   * those Providers return at that call.
   */
  @Override
  public SearchRecommendPresenter get() {
    SearchRecommendPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SearchRecommendPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  public static SearchRecommendPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new SearchRecommendPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Returns a presenter with no values injected; only get() supplies them.
   */
  public static SearchRecommendPresenter newInstance() {
    return new SearchRecommendPresenter();
  }
}
