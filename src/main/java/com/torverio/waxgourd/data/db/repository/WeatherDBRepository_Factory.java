/*
 * Produces WeatherDBRepository objects for Dagger. The shared factory comes from create(), and
 * each get() call returns a newly constructed repository with no fields set.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherDBRepository_Factory implements Factory<WeatherDBRepository> {
  @Override
  public WeatherDBRepository get() {
    return newInstance();
  }

  public static WeatherDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherDBRepository newInstance() {
    return new WeatherDBRepository();
  }

  // The shared factory is built only when create() first loads this holder class.
  private static final class InstanceHolder {
    private static final WeatherDBRepository_Factory INSTANCE = new WeatherDBRepository_Factory();
  }
}
