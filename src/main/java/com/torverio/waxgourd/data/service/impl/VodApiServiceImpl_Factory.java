/*
 * Builds a VodApiServiceImpl for the Dagger graph. get() makes the object with its no-argument
 * constructor, then fills its context, VOD API repository and category database repository fields.
 * It does this through the static setters of VodApiServiceImpl_MembersInjector, taking each value
 * from a provider held since construction.
 */
package com.torverio.waxgourd.data.service.impl;

import android.content.Context;

import com.torverio.waxgourd.data.db.repository.CategoryDBRepository;
import com.torverio.waxgourd.data.net.repository.VodApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodApiServiceImpl_Factory implements Factory<VodApiServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<VodApiRepository> vodApiRepositoryProvider;

  private final Provider<CategoryDBRepository> dbRepositoryProvider;

  public VodApiServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<VodApiRepository> vodApiRepositoryProvider,
      Provider<CategoryDBRepository> dbRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.vodApiRepositoryProvider = vodApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public VodApiServiceImpl get() {
    // The constructor takes no arguments, so the dependencies can only arrive after construction.
    // Until the three setters below run, the instance's fields stay unset.
    VodApiServiceImpl instance = newInstance();
    // Each provider is asked again on every get() call, so whether instances share one Context or
    // repository depends on how that provider is bound.
    VodApiServiceImpl_MembersInjector.injectContext(instance, contextProvider.get());
    VodApiServiceImpl_MembersInjector.injectVodApiRepository(instance, vodApiRepositoryProvider.get());
    VodApiServiceImpl_MembersInjector.injectDbRepository(instance, dbRepositoryProvider.get());
    return instance;
  }

  public static VodApiServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<VodApiRepository> vodApiRepositoryProvider,
      Provider<CategoryDBRepository> dbRepositoryProvider) {
    return new VodApiServiceImpl_Factory(contextProvider, vodApiRepositoryProvider, dbRepositoryProvider);
  }

  /**
   * Returns a bare object with none of the three fields set; a caller using it must inject them
   * itself.
   */
  public static VodApiServiceImpl newInstance() {
    return new VodApiServiceImpl();
  }
}
