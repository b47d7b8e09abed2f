/*
 * Fills the API repository and database repository fields of an already constructed
 * UserServiceImpl. injectMembers asks both stored providers for values on every call and writes
 * them in a fixed order. The static setters assign given values directly; the factory's get() uses
 * these same setters, so construction and later injection set the fields the same way.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.db.repository.TvUserDBRepository;
import com.torverio.waxgourd.data.net.repository.UserApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<UserApiRepository> userApiRepositoryProvider;

  private final Provider<TvUserDBRepository> userDBRepositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserApiRepository> userApiRepositoryProvider,
      Provider<TvUserDBRepository> userDBRepositoryProvider) {
    this.userApiRepositoryProvider = userApiRepositoryProvider;
    this.userDBRepositoryProvider = userDBRepositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(
      Provider<UserApiRepository> userApiRepositoryProvider,
      Provider<TvUserDBRepository> userDBRepositoryProvider) {
    return new UserServiceImpl_MembersInjector(userApiRepositoryProvider, userDBRepositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // The API repository is written before the database repository, and each provider is queried
    // once per call.
    injectUserApiRepository(instance, userApiRepositoryProvider.get());
    injectUserDBRepository(instance, userDBRepositoryProvider.get());
  }

  public static void injectUserApiRepository(UserServiceImpl instance,
      UserApiRepository userApiRepository) {
    // Plain field assignment with no null check, which needs the field to be accessible from this
    // package.
    instance.userApiRepository = userApiRepository;
  }

  public static void injectUserDBRepository(UserServiceImpl instance,
      TvUserDBRepository userDBRepository) {
    instance.userDBRepository = userDBRepository;
  }
}
