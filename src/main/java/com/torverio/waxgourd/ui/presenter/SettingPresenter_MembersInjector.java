/*
 * Injects an existing SettingPresenter: the lifecycle provider and Context from their Providers go
 * to the base-presenter setters, then a SysApiService is stored in the presenter's own field.
 * injectSysApiService is static and also used by SettingPresenter_Factory, so the field is written
 * the same way whether the presenter was made by the factory or elsewhere.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  public SettingPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SysApiService> sysApiServiceProvider) {
    return new SettingPresenter_MembersInjector(providerProvider, contextProvider, sysApiServiceProvider);
  }

  /**
   * Base-class values are filled before the subclass field. Each call asks all three Providers
   * again.
   */
  @Override
  public void injectMembers(SettingPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectSysApiService(instance, sysApiServiceProvider.get());
  }

  /**
   * Public static so the factory can call it without an injector instance. The direct field write
   * from this package means the field must stay non-private.
   */
  public static void injectSysApiService(SettingPresenter instance, SysApiService sysApiService) {
    instance.sysApiService = sysApiService;
  }
}
