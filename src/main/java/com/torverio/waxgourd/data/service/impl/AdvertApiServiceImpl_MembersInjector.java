/*
 * Fills the adApiRepository field of an AdvertApiServiceImpl that has already been constructed.
 * injectMembers fetches a repository from the stored provider on each call. The static
 * injectAdApiRepository writes a given value directly, and the factory's get() uses it as well, so
 * both paths set the field the same way.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.net.repository.ADApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertApiServiceImpl_MembersInjector implements MembersInjector<AdvertApiServiceImpl> {
  private final Provider<ADApiRepository> adApiRepositoryProvider;

  public AdvertApiServiceImpl_MembersInjector(
      Provider<ADApiRepository> adApiRepositoryProvider) {
    this.adApiRepositoryProvider = adApiRepositoryProvider;
  }

  public static MembersInjector<AdvertApiServiceImpl> create(
      Provider<ADApiRepository> adApiRepositoryProvider) {
    return new AdvertApiServiceImpl_MembersInjector(adApiRepositoryProvider);
  }

  @Override
  public void injectMembers(AdvertApiServiceImpl instance) {
    injectAdApiRepository(instance, adApiRepositoryProvider.get());
  }

  public static void injectAdApiRepository(AdvertApiServiceImpl instance,
      ADApiRepository adApiRepository) {
    // This is a plain field assignment with no null check, so the field must be accessible from
    // this package.
    instance.adApiRepository = adApiRepository;
  }
}
