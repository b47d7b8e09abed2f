/*
 * Injects the lifecycle provider and Context into an existing MinePresenter by passing them to
 * BasePresenter_MembersInjector, in the same order as MinePresenter_Factory.get(). Unlike the
 * other presenters' injectors it has no setters of its own.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public MinePresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new MinePresenter_MembersInjector(providerProvider, contextProvider);
  }

  /**
   * Reads both providers once per call, so repeated calls replace the earlier values.
   */
  @Override
  public void injectMembers(MinePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
