/*
 * Supplies AdvertDBRepository objects that need no dependencies. get() builds a new one on every
 * call, while create() returns one shared factory kept in a holder class that loads on first use.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

public final class AdvertDBRepository_Factory implements Factory<AdvertDBRepository> {
  @Override
  public AdvertDBRepository get() {
    return newInstance();
  }

  public static AdvertDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertDBRepository newInstance() {
    return new AdvertDBRepository();
  }

  private static final class InstanceHolder {
    private static final AdvertDBRepository_Factory INSTANCE = new AdvertDBRepository_Factory();
  }
}
