/*
 * Supplies MainRecommendPresenter objects: get() calls the no-argument constructor, passes the
 * lifecycle provider and Context to BasePresenter_MembersInjector, and then sets the presenter's
 * VodApiService through MainRecommendPresenter_MembersInjector. The three providers are stored
 * once, by the constructor or by create(), and read on each get().
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRecommendPresenter_Factory implements Factory<MainRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public MainRecommendPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  /**
   * A new presenter is built on every call, so two calls give two distinct objects even if the
   * providers hand back the same service.
   */
  @Override
  public MainRecommendPresenter get() {
    MainRecommendPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MainRecommendPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  public static MainRecommendPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new MainRecommendPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Fields stay unset here; use get() for a ready presenter.
   */
  public static MainRecommendPresenter newInstance() {
    return new MainRecommendPresenter();
  }
}
