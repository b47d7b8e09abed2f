/*
 * Fills the injectable fields of an existing MainPresenter from five providers. injectMembers
 * follows the same order as MainPresenter_Factory.get(): the base-class lifecycle provider and
 * Context are passed to BasePresenter_MembersInjector, then VodApiService, SysApiService and
 * UserService are written through the three static setters below. Those setters are shared with
 * the factory, so the two injection paths stay identical; renaming a presenter field means
 * changing its setter here.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MainPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Stores the providers without checking them; a null one fails only when injectMembers calls
   * get() on it.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider, Provider<UserService> userServiceProvider) {
    return new MainPresenter_MembersInjector(providerProvider, contextProvider, vodApiServiceProvider, sysApiServiceProvider, userServiceProvider);
  }

  /**
   * Calling this twice asks every provider again and overwrites the earlier values with whatever
   * the providers now return.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
    injectSysApiService(instance, sysApiServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Plain field writes with no checks; each setter needs its presenter field to be reachable from
   * this package.
   */
  public static void injectVodApiService(MainPresenter instance, VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }

  public static void injectSysApiService(MainPresenter instance, SysApiService sysApiService) {
    instance.sysApiService = sysApiService;
  }

  public static void injectUserService(MainPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
