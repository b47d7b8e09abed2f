/*
 * Supplies the AdvertApiService binding. get() takes an AdvertApiServiceImpl from its provider and
 * passes it to DataServiceModule.providesADApiService, then returns that result typed as the
 * interface. The module instance is kept so the call goes through that particular object.
 */
package com.torverio.waxgourd.injection.module;

import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.impl.AdvertApiServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceModule_ProvidesADApiServiceFactory implements Factory<AdvertApiService> {
  private final DataServiceModule module;

  private final Provider<AdvertApiServiceImpl> serviceProvider;

  public DataServiceModule_ProvidesADApiServiceFactory(DataServiceModule module,
      Provider<AdvertApiServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AdvertApiService get() {
    // A new request goes to the implementation provider on every get(); this factory keeps no
    // result of its own.
    return providesADApiService(module, serviceProvider.get());
  }

  public static DataServiceModule_ProvidesADApiServiceFactory create(DataServiceModule module,
      Provider<AdvertApiServiceImpl> serviceProvider) {
    return new DataServiceModule_ProvidesADApiServiceFactory(module, serviceProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * with the message shown. A missing binding therefore fails at lookup rather than at first use.
   */
  public static AdvertApiService providesADApiService(DataServiceModule instance,
      AdvertApiServiceImpl service) {
    return Preconditions.checkNotNull(instance.providesADApiService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
