/*
 * Creates a VodFilterPresenter on every get() call and fills three fields from Providers: the
 * lifecycle provider and Context on the base presenter, then the VodApiService. The service field
 * is set through the static setter in VodFilterPresenter_MembersInjector, so both classes write
 * that field through the same single method.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodFilterPresenter_Factory implements Factory<VodFilterPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public VodFilterPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  @Override
  public VodFilterPresenter get() {
    // The order is base fields first, then the service; each provider is read only at its own
    // step, so a failing get() leaves the later fields unset.
    VodFilterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the setter from the members injector rather than writing the field itself, so any
    // change to how the field is assigned affects both classes.
    VodFilterPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  public static VodFilterPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    return new VodFilterPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Only runs the no-argument constructor; all three fields are left for get() to set.
   */
  public static VodFilterPresenter newInstance() {
    return new VodFilterPresenter();
  }
}
