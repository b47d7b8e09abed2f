/*
 * Injects the lifecycle provider, context and local database service into an existing
 * HistoryManagePresenter, base members first. HistoryManagePresenter_Factory.get() calls the same
 * static setter, so both creation paths set the field identically. Providers are stored at
 * construction and queried on each injectMembers call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryManagePresenter_MembersInjector implements MembersInjector<HistoryManagePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public HistoryManagePresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  public static MembersInjector<HistoryManagePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new HistoryManagePresenter_MembersInjector(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  @Override
  public void injectMembers(HistoryManagePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMLocalDBService(instance, mLocalDBServiceProvider.get());
  }

  /**
   * Static and public so the factory can use it without an injector instance. The direct field
   * write needs the field to stay non-private in this package, and null is stored as given.
   */
  public static void injectMLocalDBService(HistoryManagePresenter instance,
      LocalDBService mLocalDBService) {
    instance.mLocalDBService = mLocalDBService;
  }
}
