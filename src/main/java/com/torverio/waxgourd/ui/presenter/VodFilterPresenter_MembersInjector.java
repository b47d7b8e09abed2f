/*
 * Sets three fields on a VodFilterPresenter that already exists: the lifecycle provider and
 * Context through the base presenter helpers, then the VodApiService through this class's own
 * static setter. Every injectMembers call reads all three Providers again.
 * VodFilterPresenter_Factory also calls the static setter, so this class is not limited to
 * injectMembers.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodFilterPresenter_MembersInjector implements MembersInjector<VodFilterPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public VodFilterPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  public static MembersInjector<VodFilterPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    return new VodFilterPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  @Override
  public void injectMembers(VodFilterPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The service is set last, after the base fields, in the same order used by
    // VodFilterPresenter_Factory.get().
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Static so that it can be called without an injector instance, as VodFilterPresenter_Factory
   * does. It writes the field directly, so the field must be visible from this package, and the
   * argument is stored as passed without any check.
   */
  public static void injectVodApiService(VodFilterPresenter instance,
      VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
