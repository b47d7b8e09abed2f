/*
 * Supplies SysApiRepository instances to Dagger. A single factory is shared through create(), and
 * every get() builds a separate repository and injects nothing into it.
 */
package com.torverio.waxgourd.data.net.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SysApiRepository_Factory implements Factory<SysApiRepository> {
  @Override
  public SysApiRepository get() {
    return newInstance();
  }

  public static SysApiRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SysApiRepository newInstance() {
    return new SysApiRepository();
  }

  // Loading this holder on the first create() call builds the shared factory.
  private static final class InstanceHolder {
    private static final SysApiRepository_Factory INSTANCE = new SysApiRepository_Factory();
  }
}
