/*
 * Sets the favourite and history repository fields of an already constructed LocalDBServiceImpl.
 * injectMembers asks both stored providers for values on each call and writes them in a fixed
 * order. The two static setters write given values directly; the factory's get() uses these same
 * setters, so construction and later injection fill the fields the same way.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository;
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDBServiceImpl_MembersInjector implements MembersInjector<LocalDBServiceImpl> {
  private final Provider<FavouriteDBRepository> mFavRepositoryProvider;

  private final Provider<HistoryDBRepository> mHisRepositoryProvider;

  public LocalDBServiceImpl_MembersInjector(
      Provider<FavouriteDBRepository> mFavRepositoryProvider,
      Provider<HistoryDBRepository> mHisRepositoryProvider) {
    this.mFavRepositoryProvider = mFavRepositoryProvider;
    this.mHisRepositoryProvider = mHisRepositoryProvider;
  }

  public static MembersInjector<LocalDBServiceImpl> create(
      Provider<FavouriteDBRepository> mFavRepositoryProvider,
      Provider<HistoryDBRepository> mHisRepositoryProvider) {
    return new LocalDBServiceImpl_MembersInjector(mFavRepositoryProvider, mHisRepositoryProvider);
  }

  @Override
  public void injectMembers(LocalDBServiceImpl instance) {
    // The favourite repository is written before the history repository, and each provider is
    // queried once per call.
    injectMFavRepository(instance, mFavRepositoryProvider.get());
    injectMHisRepository(instance, mHisRepositoryProvider.get());
  }

  public static void injectMFavRepository(LocalDBServiceImpl instance,
      FavouriteDBRepository mFavRepository) {
    // This is a direct field assignment with no null check, so the field must be reachable from
    // this package.
    instance.mFavRepository = mFavRepository;
  }

  public static void injectMHisRepository(LocalDBServiceImpl instance,
      HistoryDBRepository mHisRepository) {
    instance.mHisRepository = mHisRepository;
  }
}
