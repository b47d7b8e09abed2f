/*
 * Makes a new VersionUpgradingPresenter for each get() call and gives it the lifecycle provider
 * and Context taken from the two Providers held since construction. No other field is set.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionUpgradingPresenter_Factory implements Factory<VersionUpgradingPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public VersionUpgradingPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionUpgradingPresenter get() {
    // Construction and injection are separate steps: newInstance leaves the base fields empty, and
    // the two setters fill them before the presenter is handed back.
    VersionUpgradingPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the two providers in a new factory; it reads neither of
   * them.
   */
  public static VersionUpgradingPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new VersionUpgradingPresenter_Factory(providerProvider, contextProvider);
  }

  public static VersionUpgradingPresenter newInstance() {
    return new VersionUpgradingPresenter();
  }
}
