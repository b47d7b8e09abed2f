/*
 * Fills a ReportProblemsActivity with its presenter and a ProblemTypeAdapter. injectMembers sets
 * the presenter through BaseMVPActivity_MembersInjector, since that field belongs to the base
 * activity, then sets mItemAdapter through this class's static setter. Both values come from
 * providers given at construction.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.ProblemTypeAdapter;
import com.torverio.waxgourd.ui.presenter.ReportProblemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportProblemsActivity_MembersInjector implements MembersInjector<ReportProblemsActivity> {
  private final Provider<ReportProblemsPresenter> mPresenterProvider;

  private final Provider<ProblemTypeAdapter> mItemAdapterProvider;

  public ReportProblemsActivity_MembersInjector(
      Provider<ReportProblemsPresenter> mPresenterProvider,
      Provider<ProblemTypeAdapter> mItemAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mItemAdapterProvider = mItemAdapterProvider;
  }

  public static MembersInjector<ReportProblemsActivity> create(
      Provider<ReportProblemsPresenter> mPresenterProvider,
      Provider<ProblemTypeAdapter> mItemAdapterProvider) {
    return new ReportProblemsActivity_MembersInjector(mPresenterProvider, mItemAdapterProvider);
  }

  @Override
  public void injectMembers(ReportProblemsActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // A new request goes to the adapter provider on every injectMembers call, so each injected
    // activity gets whatever object that provider returns at that moment.
    injectMItemAdapter(instance, mItemAdapterProvider.get());
  }

  /**
   * Assigns the field directly and overwrites any earlier adapter, null included.
   */
  public static void injectMItemAdapter(ReportProblemsActivity instance,
      ProblemTypeAdapter mItemAdapter) {
    instance.mItemAdapter = mItemAdapter;
  }
}
