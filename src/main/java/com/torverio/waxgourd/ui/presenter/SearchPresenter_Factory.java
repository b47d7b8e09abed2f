/*
 * Creates a SearchPresenter on each get() by running the no-argument constructor and then passing
 * the lifecycle provider and Context from the stored Providers to the base-presenter setters.
 * create is the static way to wrap those two Providers, and newInstance gives the presenter with
 * nothing set.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public SearchPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The object is built before the setters run on it. Only the two base-class values are supplied;
   * SearchPresenter receives no service here.
   */
  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SearchPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new SearchPresenter_Factory(providerProvider, contextProvider);
  }

  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }
}
