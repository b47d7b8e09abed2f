/*
 * Injects the lifecycle provider, context and three services into a DetailPresenter that already
 * exists. injectMembers writes the base-presenter members first and then calls the three static
 * setters. DetailPresenter_Factory.get() calls the same setters after constructing a presenter, so
 * both paths set the same fields in the same order. The providers are stored at construction and
 * queried on each call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPresenter_MembersInjector implements MembersInjector<DetailPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<AdvertApiService> advertApiServiceProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public DetailPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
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

  public static MembersInjector<DetailPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new DetailPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider, advertApiServiceProvider, mLocalDBServiceProvider);
  }

  @Override
  public void injectMembers(DetailPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
    injectAdvertApiService(instance, advertApiServiceProvider.get());
    injectMLocalDBService(instance, mLocalDBServiceProvider.get());
  }

  /**
   * Static, so the factory can reuse it without an injector instance. It assigns the field
   * directly, so the field must stay non-private and in this package.
   */
  public static void injectVodApiService(DetailPresenter instance, VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }

  public static void injectAdvertApiService(DetailPresenter instance,
      AdvertApiService advertApiService) {
    // Like the VOD setter, this stores the argument as given, including null.
    instance.advertApiService = advertApiService;
  }

  public static void injectMLocalDBService(DetailPresenter instance,
      LocalDBService mLocalDBService) {
    // Called from injectMembers here and from DetailPresenter_Factory.get(); both callers rely on
    // the field staying reachable from this package.
    instance.mLocalDBService = mLocalDBService;
  }
}
