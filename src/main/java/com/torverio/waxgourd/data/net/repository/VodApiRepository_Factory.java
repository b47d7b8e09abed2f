/*
 * Hands VodApiRepository instances to Dagger. create() returns one shared factory, and each get()
 * makes a new repository with the no-argument constructor.
 */
package com.torverio.waxgourd.data.net.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VodApiRepository_Factory implements Factory<VodApiRepository> {
  @Override
  public VodApiRepository get() {
    return newInstance();
  }

  public static VodApiRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodApiRepository newInstance() {
    return new VodApiRepository();
  }

  // This holder builds the single factory lazily, when create() is first called.
  private static final class InstanceHolder {
    private static final VodApiRepository_Factory INSTANCE = new VodApiRepository_Factory();
  }
}
