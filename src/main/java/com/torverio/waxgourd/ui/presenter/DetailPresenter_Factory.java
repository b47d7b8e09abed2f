/*
 * Creates DetailPresenter instances for Dagger from five providers. get() constructs the presenter
 * and hands the lifecycle provider and context to the base-presenter injector. It then sets the
 * VOD API, advert API and local database services through DetailPresenter_MembersInjector's static
 * setters. The factory keeps no presenter; every get() builds a new one and asks each provider
 * again, so scoping decides whether services are shared.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<AdvertApiService> advertApiServiceProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public DetailPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
    this.advertApiServiceProvider = advertApiServiceProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  @Override
  public DetailPresenter get() {
    // Follows the same order as DetailPresenter_MembersInjector.injectMembers: base members, then
    // the VOD, advert and local database services. A presenter from newInstance() alone has none
    // of these fields set.
    DetailPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DetailPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    DetailPresenter_MembersInjector.injectAdvertApiService(instance, advertApiServiceProvider.get());
    DetailPresenter_MembersInjector.injectMLocalDBService(instance, mLocalDBServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers. The argument order must match the
   * constructor, and type checking rejects a swapped pair because all five types differ.
   */
  public static DetailPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider, Provider<AdvertApiService> advertApiServiceProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    return new DetailPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider, advertApiServiceProvider, mLocalDBServiceProvider);
  }

  public static DetailPresenter newInstance() {
    return new DetailPresenter();
  }
}
