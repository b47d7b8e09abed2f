/*
 * Builds SysApiServiceImpl objects for Dagger. get() creates the service with its no-argument
 * constructor, then fills three fields in a fixed order: the Android Context, the system API
 * repository and the weather database repository. Each value comes from its provider at the moment
 * get() runs, and the static setters of the members injector write the fields.
 */
package com.torverio.waxgourd.data.service.impl;

import android.content.Context;

import com.torverio.waxgourd.data.db.repository.WeatherDBRepository;
import com.torverio.waxgourd.data.net.repository.SysApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SysApiServiceImpl_Factory implements Factory<SysApiServiceImpl> {
  // The factory stores providers, not values, so every get() call asks each of them again.
  private final Provider<Context> contextProvider;

  private final Provider<SysApiRepository> sysApiRepositoryProvider;

  private final Provider<WeatherDBRepository> weatherDBRepositoryProvider;

  public SysApiServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<SysApiRepository> sysApiRepositoryProvider,
      Provider<WeatherDBRepository> weatherDBRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sysApiRepositoryProvider = sysApiRepositoryProvider;
    this.weatherDBRepositoryProvider = weatherDBRepositoryProvider;
  }

  @Override
  public SysApiServiceImpl get() {
    SysApiServiceImpl instance = newInstance();
    // All three fields are set before the instance is returned, in the order context, API
    // repository, weather repository.
    SysApiServiceImpl_MembersInjector.injectContext(instance, contextProvider.get());
    SysApiServiceImpl_MembersInjector.injectSysApiRepository(instance, sysApiRepositoryProvider.get());
    SysApiServiceImpl_MembersInjector.injectWeatherDBRepository(instance, weatherDBRepositoryProvider.get());
    return instance;
  }

  public static SysApiServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<SysApiRepository> sysApiRepositoryProvider,
      Provider<WeatherDBRepository> weatherDBRepositoryProvider) {
    return new SysApiServiceImpl_Factory(contextProvider, sysApiRepositoryProvider, weatherDBRepositoryProvider);
  }

  public static SysApiServiceImpl newInstance() {
    return new SysApiServiceImpl();
  }
}
