/*
 * Builds MinePresenter objects that need nothing beyond the base-class lifecycle provider and
 * Context, both passed to BasePresenter_MembersInjector after the no-argument constructor runs.
 * Each get() returns a new presenter and reads each provider once.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public MinePresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Only wraps the two providers; nothing is requested from them until get().
   */
  public static MinePresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new MinePresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * The result has neither base-class value set.
   */
  public static MinePresenter newInstance() {
    return new MinePresenter();
  }
}
