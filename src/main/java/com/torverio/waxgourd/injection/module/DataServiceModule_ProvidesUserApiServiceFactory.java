/*
 * Supplies the UserService binding. get() takes a UserServiceImpl from its provider and sends it
 * through DataServiceModule.providesUserApiService on the stored module object. It returns that
 * method's result typed as UserService.
 */
package com.torverio.waxgourd.injection.module;

import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceModule_ProvidesUserApiServiceFactory implements Factory<UserService> {
  private final DataServiceModule module;

  private final Provider<UserServiceImpl> serviceProvider;

  public DataServiceModule_ProvidesUserApiServiceFactory(DataServiceModule module,
      Provider<UserServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserService get() {
    // Each call reaches the provider afresh; this factory holds no cached service.
    return providesUserApiService(module, serviceProvider.get());
  }

  public static DataServiceModule_ProvidesUserApiServiceFactory create(DataServiceModule module,
      Provider<UserServiceImpl> serviceProvider) {
    return new DataServiceModule_ProvidesUserApiServiceFactory(module, serviceProvider);
  }

  /**
   * A null result from the module method raises NullPointerException here with the message shown,
   * so no null ever leaves this factory.
   */
  public static UserService providesUserApiService(DataServiceModule instance,
      UserServiceImpl service) {
    return Preconditions.checkNotNull(instance.providesUserApiService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
