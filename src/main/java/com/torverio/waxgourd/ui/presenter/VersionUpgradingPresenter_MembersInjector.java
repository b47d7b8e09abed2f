/*
 * Writes the lifecycle provider and Context into a VersionUpgradingPresenter that someone else
 * constructed. Each value is fetched from its Provider at the moment injectMembers runs, so the
 * result reflects how each Provider is bound.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionUpgradingPresenter_MembersInjector implements MembersInjector<VersionUpgradingPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public VersionUpgradingPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VersionUpgradingPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new VersionUpgradingPresenter_MembersInjector(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(VersionUpgradingPresenter instance) {
    // Same setters, in the same order, as VersionUpgradingPresenter_Factory.get(), so a presenter
    // built by either route ends up in the same state.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
