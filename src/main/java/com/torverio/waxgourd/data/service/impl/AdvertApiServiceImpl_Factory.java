/*
 * Builds AdvertApiServiceImpl objects for Dagger. get() first constructs the service with its
 * no-argument constructor, then sets its adApiRepository field through the members injector's
 * static setter. The factory keeps the provider rather than a repository, so every get() asks the
 * provider again for the value to inject.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.net.repository.ADApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertApiServiceImpl_Factory implements Factory<AdvertApiServiceImpl> {
  private final Provider<ADApiRepository> adApiRepositoryProvider;

  public AdvertApiServiceImpl_Factory(Provider<ADApiRepository> adApiRepositoryProvider) {
    this.adApiRepositoryProvider = adApiRepositoryProvider;
  }

  @Override
  public AdvertApiServiceImpl get() {
    AdvertApiServiceImpl instance = newInstance();
    // The field is filled before the instance is returned, so callers never see the service
    // without its repository.
    AdvertApiServiceImpl_MembersInjector.injectAdApiRepository(instance, adApiRepositoryProvider.get());
    return instance;
  }

  public static AdvertApiServiceImpl_Factory create(
      Provider<ADApiRepository> adApiRepositoryProvider) {
    return new AdvertApiServiceImpl_Factory(adApiRepositoryProvider);
  }

  public static AdvertApiServiceImpl newInstance() {
    return new AdvertApiServiceImpl();
  }
}
