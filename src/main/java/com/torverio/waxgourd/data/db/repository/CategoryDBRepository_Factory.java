/*
 * Supplies CategoryDBRepository objects to Dagger. The one shared factory comes from create(), and
 * each get() builds a new repository with the no-argument constructor and injects nothing into it.
 */
package com.torverio.waxgourd.data.db.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryDBRepository_Factory implements Factory<CategoryDBRepository> {
  @Override
  public CategoryDBRepository get() {
    return newInstance();
  }

  public static CategoryDBRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryDBRepository newInstance() {
    return new CategoryDBRepository();
  }

  // The holder class creates the shared factory on the first call to create(), through class
  // initialisation.
  private static final class InstanceHolder {
    private static final CategoryDBRepository_Factory INSTANCE = new CategoryDBRepository_Factory();
  }
}
