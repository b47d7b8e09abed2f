/*
 * Builds UserServiceImpl objects for Dagger. get() constructs the service with its no-argument
 * constructor, then fills its API repository and database repository fields through the members
 * injector's static setters. Each repository is fetched from its stored provider on every get()
 * call.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.db.repository.TvUserDBRepository;
import com.torverio.waxgourd.data.net.repository.UserApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final Provider<UserApiRepository> userApiRepositoryProvider;

  private final Provider<TvUserDBRepository> userDBRepositoryProvider;

  public UserServiceImpl_Factory(Provider<UserApiRepository> userApiRepositoryProvider,
      Provider<TvUserDBRepository> userDBRepositoryProvider) {
    this.userApiRepositoryProvider = userApiRepositoryProvider;
    this.userDBRepositoryProvider = userDBRepositoryProvider;
  }

  @Override
  public UserServiceImpl get() {
    UserServiceImpl instance = newInstance();
    // The API repository is set before the database repository, and both are set before the
    // instance is returned.
    UserServiceImpl_MembersInjector.injectUserApiRepository(instance, userApiRepositoryProvider.get());
    UserServiceImpl_MembersInjector.injectUserDBRepository(instance, userDBRepositoryProvider.get());
    return instance;
  }

  public static UserServiceImpl_Factory create(
      Provider<UserApiRepository> userApiRepositoryProvider,
      Provider<TvUserDBRepository> userDBRepositoryProvider) {
    return new UserServiceImpl_Factory(userApiRepositoryProvider, userDBRepositoryProvider);
  }

  public static UserServiceImpl newInstance() {
    return new UserServiceImpl();
  }
}
