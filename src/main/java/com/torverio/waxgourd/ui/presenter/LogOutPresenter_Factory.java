/*
 * Creates LogOutPresenter instances for Dagger. LogOutPresenter receives only the base-presenter
 * members, so get() constructs it and passes the lifecycle provider and context to the
 * base-presenter injector, querying both providers on every call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutPresenter_Factory implements Factory<LogOutPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public LogOutPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogOutPresenter get() {
    // Unlike the other presenter factories here, no own setter follows. Adding an injected field
    // would need a matching step here and in LogOutPresenter_MembersInjector.
    LogOutPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LogOutPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new LogOutPresenter_Factory(providerProvider, contextProvider);
  }

  public static LogOutPresenter newInstance() {
    return new LogOutPresenter();
  }
}
