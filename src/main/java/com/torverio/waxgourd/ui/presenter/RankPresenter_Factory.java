/*
 * Supplies RankPresenter objects: get() runs the no-argument constructor, passes the lifecycle
 * provider and Context to BasePresenter_MembersInjector, and sets VodApiService via
 * RankPresenter_MembersInjector.injectVodApiService. The three providers are captured by the
 * constructor or create() and read on each call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public RankPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  /**
   * Every call makes a new presenter and queries each provider once; the VodApiService is shared
   * between presenters only if its provider returns the same object.
   */
  @Override
  public RankPresenter get() {
    RankPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RankPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so a null provider only fails once get() runs.
   */
  public static RankPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    return new RankPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * VodApiService and the base-class values remain unset here.
   */
  public static RankPresenter newInstance() {
    return new RankPresenter();
  }
}
