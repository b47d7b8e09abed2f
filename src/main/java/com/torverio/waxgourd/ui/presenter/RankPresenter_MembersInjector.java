/*
 * Fills the dependencies of a RankPresenter that already exists. injectMembers takes the lifecycle
 * provider and the Context from their Providers and passes each to the base-presenter setters. It
 * then takes a VodApiService and stores it in the presenter's own field. Each Provider is asked
 * once per injectMembers call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankPresenter_MembersInjector implements MembersInjector<RankPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public RankPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  public static MembersInjector<RankPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new RankPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Base-class members are filled before the subclass field, so the inherited part is set first.
   * Calling this again on the same presenter repeats all three Provider fetches.
   */
  @Override
  public void injectMembers(RankPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Public and static, so callers can set this one field without building an injector. It writes
   * the field directly from this package, so that field cannot be private.
   */
  public static void injectVodApiService(RankPresenter instance, VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
