/*
 * Constructs a SettingPresenter on each get() and injects it in three steps. The lifecycle
 * provider and Context go to the base-presenter setters, then a SysApiService is set through
 * SettingPresenter_MembersInjector.injectSysApiService. That static setter is the one shared place
 * where the service field is written, and each get() asks all three Providers again.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.SysApiService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SysApiService> sysApiServiceProvider;

  public SettingPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.sysApiServiceProvider = sysApiServiceProvider;
  }

  /**
   * Base-class values first, then the subclass's SysApiService, the same order as
   * SettingPresenter_MembersInjector.injectMembers. A presenter from either path ends with the
   * same three values set.
   */
  @Override
  public SettingPresenter get() {
    SettingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SettingPresenter_MembersInjector.injectSysApiService(instance, sysApiServiceProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SysApiService> sysApiServiceProvider) {
    return new SettingPresenter_Factory(providerProvider, contextProvider, sysApiServiceProvider);
  }

  /**
   * Uninjected construction; the result has neither base-class values nor a SysApiService.
   */
  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
