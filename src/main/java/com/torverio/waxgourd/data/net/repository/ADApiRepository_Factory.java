/*
 * Creates ADApiRepository objects for Dagger. create() hands out one shared factory, and each
 * get() returns a new repository built with its no-argument constructor.
 */
package com.torverio.waxgourd.data.net.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ADApiRepository_Factory implements Factory<ADApiRepository> {
  @Override
  public ADApiRepository get() {
    return newInstance();
  }

  public static ADApiRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ADApiRepository newInstance() {
    return new ADApiRepository();
  }

  // The holder defers creating the shared factory until the first create() call.
  private static final class InstanceHolder {
    private static final ADApiRepository_Factory INSTANCE = new ADApiRepository_Factory();
  }
}
