/*
 * Creates a ReportProblemsPresenter on each get(): newInstance constructs it with no arguments,
 * then the lifecycle provider and Context taken from the two stored Providers are passed to the
 * base-presenter setters. create wraps the Providers into a factory, and each get() asks both
 * Providers again.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProblemsPresenter_Factory implements Factory<ReportProblemsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ReportProblemsPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction must come first because the setters act on the new object. Only base-class values
   * are injected; this presenter gets no service here.
   */
  @Override
  public ReportProblemsPresenter get() {
    ReportProblemsPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ReportProblemsPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new ReportProblemsPresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * Returns an uninjected presenter; callers that skip get() must supply both base-class values
   * themselves.
   */
  public static ReportProblemsPresenter newInstance() {
    return new ReportProblemsPresenter();
  }
}
