/*
 * Produces a new, injected SearchByLetterPresenter on each get(). newInstance constructs it, the
 * lifecycle provider and Context go through the base-presenter setters, and a VodApiService is set
 * through SearchByLetterPresenter_MembersInjector.injectVodApiService. The factory reuses that
 * injector's static setter rather than writing the field itself, so the field write lives in one
 * place.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchByLetterPresenter_Factory implements Factory<SearchByLetterPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public SearchByLetterPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  /**
   * Same order as the injector's injectMembers: base-class values first, then the subclass's
   * VodApiService. A presenter from here therefore ends up with the same fields set as one
   * injected afterwards.
   */
  @Override
  public SearchByLetterPresenter get() {
    SearchByLetterPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SearchByLetterPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    return instance;
  }

  public static SearchByLetterPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new SearchByLetterPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Bare construction; the result has no lifecycle provider, Context or VodApiService until
   * something injects them.
   */
  public static SearchByLetterPresenter newInstance() {
    return new SearchByLetterPresenter();
  }
}
