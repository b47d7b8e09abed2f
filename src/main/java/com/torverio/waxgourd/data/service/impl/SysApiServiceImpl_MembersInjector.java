/*
 * Sets the context, system API repository and weather database repository fields of an already
 * constructed SysApiServiceImpl. injectMembers fetches each value from its stored provider on
 * every call and writes the fields in a fixed order. The three static setters assign given values
 * directly, and the factory's get() uses these same setters, so both paths fill the fields
 * identically.
 */
package com.torverio.waxgourd.data.service.impl;

import android.content.Context;

import com.torverio.waxgourd.data.db.repository.WeatherDBRepository;
import com.torverio.waxgourd.data.net.repository.SysApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SysApiServiceImpl_MembersInjector implements MembersInjector<SysApiServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SysApiRepository> sysApiRepositoryProvider;

  private final Provider<WeatherDBRepository> weatherDBRepositoryProvider;

  public SysApiServiceImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<SysApiRepository> sysApiRepositoryProvider,
      Provider<WeatherDBRepository> weatherDBRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sysApiRepositoryProvider = sysApiRepositoryProvider;
    this.weatherDBRepositoryProvider = weatherDBRepositoryProvider;
  }

  public static MembersInjector<SysApiServiceImpl> create(Provider<Context> contextProvider,
      Provider<SysApiRepository> sysApiRepositoryProvider,
      Provider<WeatherDBRepository> weatherDBRepositoryProvider) {
    return new SysApiServiceImpl_MembersInjector(contextProvider, sysApiRepositoryProvider, weatherDBRepositoryProvider);
  }

  @Override
  public void injectMembers(SysApiServiceImpl instance) {
    // The context is written first, then the API repository, then the weather repository, and each
    // provider is called once per injection.
    injectContext(instance, contextProvider.get());
    injectSysApiRepository(instance, sysApiRepositoryProvider.get());
    injectWeatherDBRepository(instance, weatherDBRepositoryProvider.get());
  }

  public static void injectContext(SysApiServiceImpl instance, Context context) {
    // This is a direct field assignment with no null check; the field must be reachable from this
    // package for it to compile.
    instance.context = context;
  }

  public static void injectSysApiRepository(SysApiServiceImpl instance,
      SysApiRepository sysApiRepository) {
    instance.sysApiRepository = sysApiRepository;
  }

  public static void injectWeatherDBRepository(SysApiServiceImpl instance,
      WeatherDBRepository weatherDBRepository) {
    instance.weatherDBRepository = weatherDBRepository;
  }
}
