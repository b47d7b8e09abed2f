/*
 * Creates a VersionNewPresenter on every get() call and writes the lifecycle provider and Context
 * into it, reading each value from the matching Provider at that moment.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionNewPresenter_Factory implements Factory<VersionNewPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public VersionNewPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionNewPresenter get() {
    // The presenter starts with empty base fields; the two helper calls below must run before it
    // is returned, or the presenter has neither a lifecycle nor a Context.
    VersionNewPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static VersionNewPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new VersionNewPresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * Only calls the no-argument constructor; no field is set here.
   */
  public static VersionNewPresenter newInstance() {
    return new VersionNewPresenter();
  }
}
