/*
 * Injects into a ReportPresenter built elsewhere, doing the same two steps as the factory's get().
 * It fetches the lifecycle provider and Context from their Providers and passes each to the
 * base-presenter setter. It has no setter of its own, so only base-class values are filled.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ReportPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ReportPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new ReportPresenter_MembersInjector(providerProvider, contextProvider);
  }

  /**
   * Each call fetches both values again from the Providers, in the same order the factory uses:
   * lifecycle provider first, then Context.
   */
  @Override
  public void injectMembers(ReportPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
