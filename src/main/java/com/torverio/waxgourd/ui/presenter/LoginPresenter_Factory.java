/*
 * Builds LoginPresenter objects for Dagger. The four Provider fields are captured at construction,
 * and every get() call creates a bare presenter through its no-argument constructor and then fills
 * in its dependencies in a fixed order. The lifecycle provider and Context go through
 * BasePresenter_MembersInjector, while the two service fields are set by the static helpers of
 * LoginPresenter_MembersInjector, so both classes must agree on the field names.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Each call returns a new presenter and pulls one value from each provider; whether those values
   * are shared across calls depends on how the providers were bound.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LoginPresenter_MembersInjector.injectSysApiService(instance, sysApiServiceProvider.get());
    LoginPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginPresenter_Factory(providerProvider, contextProvider, sysApiServiceProvider, userServiceProvider);
  }

  /**
   * Leaves every injected field at null; only get() fills them.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
