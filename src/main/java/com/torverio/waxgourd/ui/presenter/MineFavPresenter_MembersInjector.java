/*
 * Fills the fields of an existing MineFavPresenter from three providers: the base-class lifecycle
 * provider and Context through BasePresenter_MembersInjector, then mLocalDBService through the
 * static setter below. The order matches MineFavPresenter_Factory.get(), which calls the same
 * setter, so both paths leave the presenter in the same state.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFavPresenter_MembersInjector implements MembersInjector<MineFavPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public MineFavPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  public static MembersInjector<MineFavPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new MineFavPresenter_MembersInjector(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  /**
   * Asks each provider once per call; repeated calls replace the earlier values.
   */
  @Override
  public void injectMembers(MineFavPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMLocalDBService(instance, mLocalDBServiceProvider.get());
  }

  /**
   * Direct field write, which needs mLocalDBService to be visible within this package; null is
   * stored without complaint.
   */
  public static void injectMLocalDBService(MineFavPresenter instance,
      LocalDBService mLocalDBService) {
    instance.mLocalDBService = mLocalDBService;
  }
}
