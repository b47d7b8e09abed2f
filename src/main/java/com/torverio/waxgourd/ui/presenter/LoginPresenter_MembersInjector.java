/*
 * Injects dependencies into a LoginPresenter that already exists, for example one constructed
 * outside Dagger. injectMembers reads one value from each of its four providers and writes them in
 * the same order as LoginPresenter_Factory.get(): the base-class lifecycle provider and Context
 * first, then the SysApiService and UserService fields. The static setters assign the fields
 * directly, which needs those fields to be visible within this package, and the factory calls them
 * too.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Does no null checks; a null provider only surfaces as a NullPointerException once
   * injectMembers calls its get().
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new LoginPresenter_MembersInjector(providerProvider, contextProvider, sysApiServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectSysApiService(instance, sysApiServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Stores the argument as is, so a null service would overwrite any earlier value.
   */
  public static void injectSysApiService(LoginPresenter instance, SysApiService sysApiService) {
    instance.sysApiService = sysApiService;
  }

  public static void injectUserService(LoginPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
