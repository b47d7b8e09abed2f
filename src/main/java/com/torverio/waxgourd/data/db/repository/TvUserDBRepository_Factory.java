/*
 * Gives Dagger TvUserDBRepository instances. create() returns one shared factory, and each get()
 * builds a separate repository without injecting anything into it.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvUserDBRepository_Factory implements Factory<TvUserDBRepository> {
  @Override
  public TvUserDBRepository get() {
    return newInstance();
  }

  public static TvUserDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvUserDBRepository newInstance() {
    return new TvUserDBRepository();
  }

  // Class initialisation of this holder creates the single factory the first time create() runs.
  private static final class InstanceHolder {
    private static final TvUserDBRepository_Factory INSTANCE = new TvUserDBRepository_Factory();
  }
}
