/*
 * Writes the three dependency fields of an already built VodApiServiceImpl. injectMembers takes a
 * Context, a VodApiRepository and a CategoryDBRepository from providers given at construction, and
 * passes each to its own static setter. VodApiServiceImpl_Factory also calls these setters right
 * after it creates an instance. The setters assign the fields directly, so those fields must be
 * reachable from this package.
 */
package com.torverio.waxgourd.data.service.impl;

import android.content.Context;

import com.torverio.waxgourd.data.db.repository.CategoryDBRepository;
import com.torverio.waxgourd.data.net.repository.VodApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodApiServiceImpl_MembersInjector implements MembersInjector<VodApiServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<VodApiRepository> vodApiRepositoryProvider;

  private final Provider<CategoryDBRepository> dbRepositoryProvider;

  public VodApiServiceImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<VodApiRepository> vodApiRepositoryProvider,
      Provider<CategoryDBRepository> dbRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.vodApiRepositoryProvider = vodApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<VodApiServiceImpl> create(Provider<Context> contextProvider,
      Provider<VodApiRepository> vodApiRepositoryProvider,
      Provider<CategoryDBRepository> dbRepositoryProvider) {
    return new VodApiServiceImpl_MembersInjector(contextProvider, vodApiRepositoryProvider, dbRepositoryProvider);
  }

  @Override
  public void injectMembers(VodApiServiceImpl instance) {
    // Each get() runs just before its own setter, so if a provider throws, the fields set earlier
    // keep their new values and the later ones stay untouched.
    injectContext(instance, contextProvider.get());
    injectVodApiRepository(instance, vodApiRepositoryProvider.get());
    injectDbRepository(instance, dbRepositoryProvider.get());
  }

  /**
   * Each static setter stores whatever it is given, null included, and replaces any earlier value
   * without checking it.
   */
  public static void injectContext(VodApiServiceImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectVodApiRepository(VodApiServiceImpl instance,
      VodApiRepository vodApiRepository) {
    instance.vodApiRepository = vodApiRepository;
  }

  public static void injectDbRepository(VodApiServiceImpl instance,
      CategoryDBRepository dbRepository) {
    instance.dbRepository = dbRepository;
  }
}
