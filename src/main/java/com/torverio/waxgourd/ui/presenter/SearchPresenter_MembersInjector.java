/*
 * Injects a SearchPresenter built elsewhere: it takes the lifecycle provider and Context from
 * their Providers and passes each to the base-presenter setter. It matches the factory's get()
 * except that it does not construct the presenter.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public SearchPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new SearchPresenter_MembersInjector(providerProvider, contextProvider);
  }

  /**
   * Both Providers are asked again on every call, lifecycle provider before Context, matching the
   * factory's order.
   */
  @Override
  public void injectMembers(SearchPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
