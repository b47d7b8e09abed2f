/*
 * Creates MainPresenter objects with five dependencies supplied through javax.inject providers
 * held in final fields. get() constructs the presenter with its no-argument constructor and hands
 * the lifecycle provider and Context to BasePresenter_MembersInjector. It then sets the video,
 * system and user services through the static setters of MainPresenter_MembersInjector. create()
 * and the constructor only store the providers, so no dependency is requested until get() runs.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MainPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Every call builds a separate MainPresenter and asks each of the five providers exactly once;
   * the presenter is returned only after all five assignments, so callers never see it
   * half-filled.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MainPresenter_MembersInjector.injectVodApiService(instance, vodApiServiceProvider.get());
    MainPresenter_MembersInjector.injectSysApiService(instance, sysApiServiceProvider.get());
    MainPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new MainPresenter_Factory(providerProvider, contextProvider, vodApiServiceProvider, sysApiServiceProvider, userServiceProvider);
  }

  /**
   * Returns a presenter whose injected fields are still unset; callers must inject it themselves.
   */
  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
