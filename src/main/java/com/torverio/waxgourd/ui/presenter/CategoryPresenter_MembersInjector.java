/*
 * Injects a CategoryPresenter that is already constructed: base-presenter members first, then the
 * VOD API service. CategoryPresenter_Factory.get() also uses the static injectVodApiService
 * setter, so both injection paths write the field identically. Providers are stored at
 * construction and queried on each injectMembers call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public CategoryPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  public static MembersInjector<CategoryPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new CategoryPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because this class sits in CategoryPresenter's
   * package and the field is not private; making the field private would break this setter and the
   * factory. There is no null check, so a null argument is stored as is.
   */
  public static void injectVodApiService(CategoryPresenter instance,
      VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
