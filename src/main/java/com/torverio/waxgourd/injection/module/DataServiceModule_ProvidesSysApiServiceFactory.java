/*
 * Supplies the SysApiService binding. On each get(), an SysApiServiceImpl is taken from the
 * provider and handed to DataServiceModule.providesSysApiService on the held module instance. That
 * method's return value is passed back as the interface.
 */
package com.torverio.waxgourd.injection.module;

import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceModule_ProvidesSysApiServiceFactory implements Factory<SysApiService> {
  private final DataServiceModule module;

  private final Provider<SysApiServiceImpl> serviceProvider;

  public DataServiceModule_ProvidesSysApiServiceFactory(DataServiceModule module,
      Provider<SysApiServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SysApiService get() {
    // No value is stored here, so every call asks the provider again.
    return providesSysApiService(module, serviceProvider.get());
  }

  public static DataServiceModule_ProvidesSysApiServiceFactory create(DataServiceModule module,
      Provider<SysApiServiceImpl> serviceProvider) {
    return new DataServiceModule_ProvidesSysApiServiceFactory(module, serviceProvider);
  }

  /**
   * checkNotNull makes a null return from the module method throw NullPointerException with the
   * given message; otherwise the value passes through unchanged.
   */
  public static SysApiService providesSysApiService(DataServiceModule instance,
      SysApiServiceImpl service) {
    return Preconditions.checkNotNull(instance.providesSysApiService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
