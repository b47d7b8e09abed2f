/*
 * Fills the two injectable fields of an existing HistoryManageActivity from providers.
 * injectMembers sets the presenter through the base activity's injector first, then the adapter.
 * Each call asks both providers again, so whether instances are shared depends on how those
 * providers are bound.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.HistoryMoreItemAdapter;
import com.torverio.waxgourd.ui.presenter.HistoryManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryManageActivity_MembersInjector implements MembersInjector<HistoryManageActivity> {
  private final Provider<HistoryManagePresenter> mPresenterProvider;

  private final Provider<HistoryMoreItemAdapter> mMovieItemAdapterProvider;

  public HistoryManageActivity_MembersInjector(
      Provider<HistoryManagePresenter> mPresenterProvider,
      Provider<HistoryMoreItemAdapter> mMovieItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMovieItemAdapterProvider = mMovieItemAdapterProvider;
  }

  public static MembersInjector<HistoryManageActivity> create(Provider<HistoryManagePresenter> mPresenterProvider,
      Provider<HistoryMoreItemAdapter> mMovieItemAdapterProvider) {
    return new HistoryManageActivity_MembersInjector(mPresenterProvider, mMovieItemAdapterProvider);
  }

  @Override
  public void injectMembers(HistoryManageActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMMovieItemAdapter(instance, mMovieItemAdapterProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null adapter is stored as given. The field must
   * stay visible within this package for the assignment to compile.
   */
  public static void injectMMovieItemAdapter(HistoryManageActivity instance,
      HistoryMoreItemAdapter mMovieItemAdapter) {
    instance.mMovieItemAdapter = mMovieItemAdapter;
  }
}
