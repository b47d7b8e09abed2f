/*
 * Makes UserApiRepository objects for Dagger. The shared factory comes from create(), and each
 * get() constructs a fresh repository through newInstance without setting any fields.
 */
package com.torverio.waxgourd.data.net.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserApiRepository_Factory implements Factory<UserApiRepository> {
  @Override
  public UserApiRepository get() {
    return newInstance();
  }

  public static UserApiRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserApiRepository newInstance() {
    return new UserApiRepository();
  }

  // The shared factory is created by this holder's class initialisation on first use of create().
  private static final class InstanceHolder {
    private static final UserApiRepository_Factory INSTANCE = new UserApiRepository_Factory();
  }
}
