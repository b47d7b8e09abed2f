/*
 * Creates HistoryManagePresenter instances for Dagger. get() constructs the presenter and passes
 * the lifecycle provider and context to the base-presenter injector. It then sets the local
 * database service through HistoryManagePresenter_MembersInjector's static setter. Each get()
 * builds a new presenter and asks all three providers again.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryManagePresenter_Factory implements Factory<HistoryManagePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public HistoryManagePresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  @Override
  public HistoryManagePresenter get() {
    // A presenter from newInstance() alone has none of the three members set; only get() returns
    // one that is fully injected.
    HistoryManagePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HistoryManagePresenter_MembersInjector.injectMLocalDBService(instance, mLocalDBServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so a provider that fails does so at get(), not here.
   */
  public static HistoryManagePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new HistoryManagePresenter_Factory(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  public static HistoryManagePresenter newInstance() {
    return new HistoryManagePresenter();
  }
}
