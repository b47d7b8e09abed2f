/*
 * Provides FavouriteDBRepository instances for Dagger. create() returns a single shared factory,
 * and every get() call constructs a fresh repository through newInstance without setting any
 * fields.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouriteDBRepository_Factory implements Factory<FavouriteDBRepository> {
  @Override
  public FavouriteDBRepository get() {
    return newInstance();
  }

  public static FavouriteDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavouriteDBRepository newInstance() {
    return new FavouriteDBRepository();
  }

  // The nested holder defers building the shared factory until create() first touches this class.
  private static final class InstanceHolder {
    private static final FavouriteDBRepository_Factory INSTANCE = new FavouriteDBRepository_Factory();
  }
}
