/*
 * Fills an existing SearchByLetterPresenter in three steps: the lifecycle provider and Context go
 * to the base-presenter setters, then a VodApiService is stored in the presenter's own field. The
 * static injectVodApiService is also called by SearchByLetterPresenter_Factory, so changing how
 * that field is set changes both paths.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByLetterPresenter_MembersInjector implements MembersInjector<SearchByLetterPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public SearchByLetterPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  public static MembersInjector<SearchByLetterPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new SearchByLetterPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  /**
   * Base-class values come first and the subclass field last. Each of the three Providers is asked
   * once per call, so a second call fetches all three again.
   */
  @Override
  public void injectMembers(SearchByLetterPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Static and public so the factory can set the field without creating an injector. The direct
   * write from this package means the field cannot be made private without breaking this line.
   */
  public static void injectVodApiService(SearchByLetterPresenter instance,
      VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
