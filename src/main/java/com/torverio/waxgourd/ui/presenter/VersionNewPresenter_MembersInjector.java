/*
 * Fills the lifecycle provider and Context of a VersionNewPresenter that already exists. The
 * values come from the two Providers, read again on each injectMembers call, so a new call can
 * replace earlier values.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionNewPresenter_MembersInjector implements MembersInjector<VersionNewPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public VersionNewPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VersionNewPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new VersionNewPresenter_MembersInjector(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(VersionNewPresenter instance) {
    // Matches the factory's own injection step, so the two ways of obtaining a VersionNewPresenter
    // leave the same base fields set.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
