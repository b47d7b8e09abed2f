/*
 * Injects an existing ReportProblemsPresenter by fetching the lifecycle provider and Context from
 * their Providers and handing each to the base-presenter setter. It mirrors the factory's get()
 * minus the construction step, so both paths leave the presenter with the same two values set.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportProblemsPresenter_MembersInjector implements MembersInjector<ReportProblemsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ReportProblemsPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ReportProblemsPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new ReportProblemsPresenter_MembersInjector(providerProvider, contextProvider);
  }

  /**
   * Each call asks both Providers again. There is no subclass setter here, so nothing beyond the
   * base-class values is written.
   */
  @Override
  public void injectMembers(ReportProblemsPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
