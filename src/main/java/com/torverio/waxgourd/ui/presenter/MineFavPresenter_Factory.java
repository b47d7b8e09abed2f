/*
 * Builds MineFavPresenter objects whose only own dependency is a LocalDBService. get() constructs
 * the presenter, gives the lifecycle provider and Context to BasePresenter_MembersInjector, and
 * sets mLocalDBService through the static setter of MineFavPresenter_MembersInjector.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineFavPresenter_Factory implements Factory<MineFavPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public MineFavPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  /**
   * Each call yields a new presenter; whether the LocalDBService is shared between presenters
   * depends only on what its provider returns.
   */
  @Override
  public MineFavPresenter get() {
    MineFavPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MineFavPresenter_MembersInjector.injectMLocalDBService(instance, mLocalDBServiceProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the providers are neither checked nor called here.
   */
  public static MineFavPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    return new MineFavPresenter_Factory(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  /**
   * Bare instance with mLocalDBService and the base-class values unset.
   */
  public static MineFavPresenter newInstance() {
    return new MineFavPresenter();
  }
}
