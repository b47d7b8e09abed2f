/*
 * Hands HistoryDBRepository objects to Dagger. One shared factory is returned by create(), and
 * every get() makes a separate repository with its no-argument constructor.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryDBRepository_Factory implements Factory<HistoryDBRepository> {
  @Override
  public HistoryDBRepository get() {
    return newInstance();
  }

  public static HistoryDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryDBRepository newInstance() {
    return new HistoryDBRepository();
  }

  // The holder class makes the shared factory lazily, when create() is first called.
  private static final class InstanceHolder {
    private static final HistoryDBRepository_Factory INSTANCE = new HistoryDBRepository_Factory();
  }
}
