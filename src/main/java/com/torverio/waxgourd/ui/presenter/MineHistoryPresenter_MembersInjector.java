/*
 * Injects dependencies into a MineHistoryPresenter that already exists. injectMembers reads one
 * value from each of three providers. It passes the lifecycle provider and Context to
 * BasePresenter_MembersInjector before writing mLocalDBService, the same sequence
 * MineHistoryPresenter_Factory.get() uses.
 */
package com.torverio.waxgourd.ui.presenter;

import android.content.Context;

import com.torverio.baselibrary.ui.presenter.BasePresenter_MembersInjector;
import com.torverio.waxgourd.data.service.LocalDBService;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineHistoryPresenter_MembersInjector implements MembersInjector<MineHistoryPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalDBService> mLocalDBServiceProvider;

  public MineHistoryPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LocalDBService> mLocalDBServiceProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.mLocalDBServiceProvider = mLocalDBServiceProvider;
  }

  /**
   * Wraps the providers without checking them; nothing is requested until injectMembers runs.
   */
  public static MembersInjector<MineHistoryPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LocalDBService> mLocalDBServiceProvider) {
    return new MineHistoryPresenter_MembersInjector(providerProvider, contextProvider, mLocalDBServiceProvider);
  }

  /**
   * Running this again requests fresh values and overwrites the previous ones.
   */
  @Override
  public void injectMembers(MineHistoryPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectMLocalDBService(instance, mLocalDBServiceProvider.get());
  }

  /**
   * Shared with the factory, so both injection paths write the field through this one method; the
   * value, null included, is stored unchanged.
   */
  public static void injectMLocalDBService(MineHistoryPresenter instance,
      LocalDBService mLocalDBService) {
    instance.mLocalDBService = mLocalDBService;
  }
}
