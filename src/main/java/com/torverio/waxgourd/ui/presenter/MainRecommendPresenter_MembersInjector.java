/*
 * Injects the lifecycle provider, Context and VodApiService into a MainRecommendPresenter that was
 * created elsewhere. The three providers are kept in final fields, and injectMembers reads each
 * once per call in the same order the factory uses, with the base-class values first.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRecommendPresenter_MembersInjector implements MembersInjector<MainRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  public MainRecommendPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
  }

  /**
   * Only stores the providers; a null provider fails with a NullPointerException later, inside
   * injectMembers.
   */
  public static MembersInjector<MainRecommendPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider) {
    return new MainRecommendPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider);
  }

  @Override
  public void injectMembers(MainRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
  }

  /**
   * Also called by MainRecommendPresenter_Factory.get(), so both injection paths write the field
   * through this one method; a null argument is stored as is.
   */
  public static void injectVodApiService(MainRecommendPresenter instance,
      VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }
}
