/*
 * Supplies the LocalDBService binding. get() takes a LocalDBServiceImpl from its provider, passes
 * it to DataServiceModule.providesLocalDBService on the stored module object, and returns what
 * that method gives back. Callers receive the interface type, not the implementation.
 */
package com.torverio.waxgourd.injection.module;

import com.torverio.waxgourd.data.service.LocalDBService;
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceModule_ProvidesLocalDBServiceFactory implements Factory<LocalDBService> {
  private final DataServiceModule module;

  private final Provider<LocalDBServiceImpl> serviceProvider;

  public DataServiceModule_ProvidesLocalDBServiceFactory(DataServiceModule module,
      Provider<LocalDBServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocalDBService get() {
    // The provider is queried on each call, and nothing is cached in this factory.
    return providesLocalDBService(module, serviceProvider.get());
  }

  public static DataServiceModule_ProvidesLocalDBServiceFactory create(DataServiceModule module,
      Provider<LocalDBServiceImpl> serviceProvider) {
    return new DataServiceModule_ProvidesLocalDBServiceFactory(module, serviceProvider);
  }

  /**
   * A null from the module method is turned into an immediate NullPointerException carrying the
   * message below, instead of a null binding.
   */
  public static LocalDBService providesLocalDBService(DataServiceModule instance,
      LocalDBServiceImpl service) {
    return Preconditions.checkNotNull(instance.providesLocalDBService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
