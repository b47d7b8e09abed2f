/*
 * Creates DownloadTipPresenter instances for Dagger. get() constructs the presenter and passes the
 * lifecycle provider and context to the base-presenter injector. It then sets the system API and
 * user services through DownloadTipPresenter_MembersInjector's static setters. No presenter is
 * cached, and every get() asks all four providers again.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTipPresenter_Factory implements Factory<DownloadTipPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DownloadTipPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DownloadTipPresenter get() {
    // Steps run in this order: base members, the system API service, then the user service.
    // injectMembers uses the same order, so both creation paths leave a presenter in the same
    // state.
    DownloadTipPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DownloadTipPresenter_MembersInjector.injectSysApiService(instance, sysApiServiceProvider.get());
    DownloadTipPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get(), so a failing provider fails there
   * rather than here.
   */
  public static DownloadTipPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new DownloadTipPresenter_Factory(providerProvider, contextProvider, sysApiServiceProvider, userServiceProvider);
  }

  public static DownloadTipPresenter newInstance() {
    return new DownloadTipPresenter();
  }
}
