/*
 * Injects the base-presenter members, the system API service and the user service into an existing
 * DownloadTipPresenter, in that order. DownloadTipPresenter_Factory.get() shares its two static
 * setters, so the field writes for this presenter live in one place. Providers are stored at
 * construction and queried on each injectMembers call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadTipPresenter_MembersInjector implements MembersInjector<DownloadTipPresenter> {
  /**
   * The wildcard lets a lifecycle provider of any event type be injected.
   */
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public DownloadTipPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<DownloadTipPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new DownloadTipPresenter_MembersInjector(providerProvider, contextProvider, sysApiServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(DownloadTipPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectSysApiService(instance, sysApiServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes the field directly. This works only while the field stays non-private in this package,
   * and a null argument is stored unchanged.
   */
  public static void injectSysApiService(DownloadTipPresenter instance,
      SysApiService sysApiService) {
    instance.sysApiService = sysApiService;
  }

  /**
   * The same rule as injectSysApiService applies. Both injectMembers and the factory call this
   * after the system API setter.
   */
  public static void injectUserService(DownloadTipPresenter instance,
      UserService userService) {
    instance.userService = userService;
  }
}
