/*
 * Builds LocalDBServiceImpl objects for Dagger. get() constructs the service with its no-argument
 * constructor, then fills its favourite and history repository fields through the members
 * injector's static setters. The factory holds both providers rather than their values, so each
 * get() asks them again for fresh instances.
 */
package com.torverio.waxgourd.data.service.impl;

import com.torverio.waxgourd.data.db.repository.FavouriteDBRepository;
import com.torverio.waxgourd.data.db.repository.HistoryDBRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDBServiceImpl_Factory implements Factory<LocalDBServiceImpl> {
  private final Provider<FavouriteDBRepository> mFavRepositoryProvider;

  private final Provider<HistoryDBRepository> mHisRepositoryProvider;

  public LocalDBServiceImpl_Factory(Provider<FavouriteDBRepository> mFavRepositoryProvider,
      Provider<HistoryDBRepository> mHisRepositoryProvider) {
    this.mFavRepositoryProvider = mFavRepositoryProvider;
    this.mHisRepositoryProvider = mHisRepositoryProvider;
  }

  @Override
  public LocalDBServiceImpl get() {
    LocalDBServiceImpl instance = newInstance();
    // The favourite repository is set first and the history repository second, and both are set
    // before the instance is handed back; each provider is called exactly once per get().
    LocalDBServiceImpl_MembersInjector.injectMFavRepository(instance, mFavRepositoryProvider.get());
    LocalDBServiceImpl_MembersInjector.injectMHisRepository(instance, mHisRepositoryProvider.get());
    return instance;
  }

  public static LocalDBServiceImpl_Factory create(
      Provider<FavouriteDBRepository> mFavRepositoryProvider,
      Provider<HistoryDBRepository> mHisRepositoryProvider) {
    return new LocalDBServiceImpl_Factory(mFavRepositoryProvider, mHisRepositoryProvider);
  }

  public static LocalDBServiceImpl newInstance() {
    return new LocalDBServiceImpl();
  }
}
