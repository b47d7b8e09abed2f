/*
 * Creates CategoryPresenter instances for Dagger. get() constructs a presenter with no arguments
 * and passes the lifecycle provider and context to the base-presenter injector. It then sets the
 * VOD API service through CategoryPresenter_MembersInjector's static setter, so both classes write
 * that field the same way. All three providers are stored at construction and queried on every
 * get().
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  /**
   * The wildcard accepts a rxlifecycle LifecycleProvider of any lifecycle event type.
   */
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public CategoryPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Base-type members are set before the subclass's own field, matching injectMembers in
    // CategoryPresenter_MembersInjector.
    CategoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    CategoryPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  public static CategoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new CategoryPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }
}
