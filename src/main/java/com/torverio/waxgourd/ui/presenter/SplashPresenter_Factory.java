/*
 * Creates a SplashPresenter on each get() and fills six values. The lifecycle provider and Context
 * go through the base-presenter setters. Then a UserService, VodApiService, SysApiService and
 * AdvertApiService are set, one after another, through the static setters of
 * SplashPresenter_MembersInjector. All six Providers are kept from construction, and each get()
 * asks every one of them once.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<AdvertApiService> advertApiServiceProvider;

  /**
   * Six Providers are kept, one per value the presenter receives. Each has a distinct type, so a
   * misordered argument in create or here fails to compile rather than injecting the wrong
   * service.
   */
  public SplashPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider,
      Provider<VodApiService> vodApiServiceProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.advertApiServiceProvider = advertApiServiceProvider;
  }

  /**
   * The presenter is constructed first, then base-class values, then the four subclass services in
   * the order user, video, system, advert. If any Provider throws, get() stops there and the
   * half-filled presenter is never returned.
   */
  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SplashPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    SplashPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    SplashPresenter_MembersInjector.injectSysApiService(instance, sysApiServiceProvider.get());
    SplashPresenter_MembersInjector.injectAdvertApiService(instance, advertApiServiceProvider.get());
    return instance;
  }

  /**
   * Arguments go to the constructor in the same order they are declared: lifecycle provider,
   * Context, then the four service Providers.
   */
  public static SplashPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserService> userServiceProvider,
      Provider<VodApiService> vodApiServiceProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider) {
    return new SplashPresenter_Factory(providerProvider, contextProvider, userServiceProvider, vodApiServiceProvider, sysApiServiceProvider, advertApiServiceProvider);
  }

  /**
   * Plain construction with all six values unset; only get() injects them.
   */
  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
