/*
 * Supplies the VodApiService binding. On each get(), a VodApiServiceImpl comes from its provider
 * and is passed to DataServiceModule.providesVodApiService on the held module. Whatever that
 * method returns is handed on as the interface type.
 */
package com.torverio.waxgourd.injection.module;

import com.torverio.waxgourd.data.service.VodApiService;
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceModule_ProvidesVodApiServiceFactory implements Factory<VodApiService> {
  private final DataServiceModule module;

  private final Provider<VodApiServiceImpl> serviceProvider;

  public DataServiceModule_ProvidesVodApiServiceFactory(DataServiceModule module,
      Provider<VodApiServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VodApiService get() {
    // The provider is asked again on every call, and this class keeps nothing between calls.
    return providesVodApiService(module, serviceProvider.get());
  }

  public static DataServiceModule_ProvidesVodApiServiceFactory create(DataServiceModule module,
      Provider<VodApiServiceImpl> serviceProvider) {
    return new DataServiceModule_ProvidesVodApiServiceFactory(module, serviceProvider);
  }

  /**
   * If the module method yields null, checkNotNull throws NullPointerException with the message
   * below instead of returning it.
   */
  public static VodApiService providesVodApiService(DataServiceModule instance,
      VodApiServiceImpl service) {
    return Preconditions.checkNotNull(instance.providesVodApiService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
