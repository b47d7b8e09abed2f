/*
 * Injects only the base-presenter members, lifecycle provider then context, into an existing
 * LogOutPresenter. It has no setters of its own, so LogOutPresenter_Factory.get() calls the
 * base-presenter injector directly. Providers are stored at construction and asked again on each
 * injectMembers call.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutPresenter_MembersInjector implements MembersInjector<LogOutPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public LogOutPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Only wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LogOutPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new LogOutPresenter_MembersInjector(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(LogOutPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
