/*
 * Creates MineHistoryPresenter objects: get() runs the no-argument constructor, hands the
 * lifecycle provider and Context to BasePresenter_MembersInjector, and sets mLocalDBService with
 * the static setter of MineHistoryPresenter_MembersInjector. The providers are stored once and
 * read on every get().
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineHistoryPresenter_Factory implements Factory<MineHistoryPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public MineHistoryPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  /**
   * Returns a different presenter on each call; the presenter is only handed out after all three
   * values are in place.
   */
  @Override
  public MineHistoryPresenter get() {
    MineHistoryPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MineHistoryPresenter_MembersInjector.injectMLocalDBService(instance, mLocalDBServiceProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling or checking them, so a null provider shows up as a
   * NullPointerException in get().
   */
  public static MineHistoryPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new MineHistoryPresenter_Factory(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  public static MineHistoryPresenter newInstance() {
    return new MineHistoryPresenter();
  }
}
