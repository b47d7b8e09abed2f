/*
 * Fills the fields of a SplashPresenter that already exists with six dependencies, each read from
 * its own Provider. The lifecycle provider and the Context are base presenter fields, so they are
 * set through the static helpers in BasePresenter_MembersInjector. The four service fields are set
 * by this class's own static inject methods. injectMembers calls get() on every provider once per
 * call, so whether presenters share a service object depends on how each Provider is bound, not on
 * this class.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.AdvertApiService;
import com.torverio.waxgourd.data.service.SysApiService;
import com.torverio.waxgourd.data.service.UserService;
import com.torverio.waxgourd.data.service.VodApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Supplies the LifecycleProvider that goes to the base presenter; the wildcard type accepts a
   * provider for any lifecycle event type.
   */
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<VodApiService> vodApiServiceProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  private final Provider<AdvertApiService> advertApiServiceProvider;

  public SplashPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.vodApiServiceProvider = vodApiServiceProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
    this.advertApiServiceProvider = advertApiServiceProvider;
  }

  /**
   * Static entry point that hands back the injector as the MembersInjector interface; it only
   * forwards its six arguments to the constructor, in the same order.
   */
  public static MembersInjector<SplashPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<VodApiService> vodApiServiceProvider,
      Provider<SysApiService> sysApiServiceProvider,
      Provider<AdvertApiService> advertApiServiceProvider) {
    return new SplashPresenter_MembersInjector(providerProvider,
				contextProvider,
				userServiceProvider,
				vodApiServiceProvider,
				sysApiServiceProvider,
				advertApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The base fields are written before the presenter's own services. Each get() runs only at its
    // own step, so a provider that throws partway through leaves the earlier fields set and the
    // later ones unset.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectVodApiService(instance, vodApiServiceProvider.get());
    injectSysApiService(instance, sysApiServiceProvider.get());
    injectAdvertApiService(instance, advertApiServiceProvider.get());
  }

  /**
   * Each static setter writes the field directly, so that field must be visible from this package.
   * These setters can also be called on their own with a ready-made service, without any of the
   * Provider fields.
   */
  public static void injectUserService(SplashPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectVodApiService(SplashPresenter instance, VodApiService vodApiService) {
    instance.vodApiService = vodApiService;
  }

  public static void injectSysApiService(SplashPresenter instance, SysApiService sysApiService) {
    instance.sysApiService = sysApiService;
  }

  public static void injectAdvertApiService(SplashPresenter instance,
      AdvertApiService advertApiService) {
    instance.advertApiService = advertApiService;
  }
}
