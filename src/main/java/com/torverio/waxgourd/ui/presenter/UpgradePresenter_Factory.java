/*
 * Builds a new UpgradePresenter on each get() call and fills its lifecycle provider and Context
 * from the two Providers kept since construction.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenter_Factory implements Factory<UpgradePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public UpgradePresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpgradePresenter get() {
    // newInstance uses the no-argument constructor, so both fields stay unset until the two inject
    // calls below run. A new presenter is returned on every call.
    UpgradePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static UpgradePresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new UpgradePresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * Bare construction with no injection; a caller that uses this directly must set the base fields
   * itself.
   */
  public static UpgradePresenter newInstance() {
    return new UpgradePresenter();
  }
}
