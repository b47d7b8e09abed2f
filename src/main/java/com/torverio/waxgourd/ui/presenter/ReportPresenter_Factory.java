/*
 * Builds a new ReportPresenter on every get() call. newInstance runs the no-argument constructor,
 * then the lifecycle provider and Context from the stored Providers go to the base-presenter
 * setters before the object is returned. create is the static way to wrap the two Providers.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ReportPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The object has to exist before the setters can take it. No setter specific to ReportPresenter
   * is called, so only the two base-class values are injected.
   */
  @Override
  public ReportPresenter get() {
    ReportPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ReportPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    return new ReportPresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * Plain construction with nothing injected; a presenter made here alone lacks both base-class
   * values.
   */
  public static ReportPresenter newInstance() {
    return new ReportPresenter();
  }
}
