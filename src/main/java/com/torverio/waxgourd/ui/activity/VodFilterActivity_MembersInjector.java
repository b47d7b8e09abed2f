/*
 * Injects a VodFilterActivity: its VodFilterPresenter is set through the base activity's injector,
 * and a VodSimplePagedAdapter is written into the activity's mVodItemPagedAdapter field. Providers
 * are captured at construction and queried only inside injectMembers.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.VodSimplePagedAdapter;
import com.torverio.waxgourd.ui.presenter.VodFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodFilterActivity_MembersInjector implements MembersInjector<VodFilterActivity> {
  private final Provider<VodFilterPresenter> mPresenterProvider;

  private final Provider<VodSimplePagedAdapter> mVodItemPagedAdapterProvider;

  public VodFilterActivity_MembersInjector(Provider<VodFilterPresenter> mPresenterProvider,
      Provider<VodSimplePagedAdapter> mVodItemPagedAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVodItemPagedAdapterProvider = mVodItemPagedAdapterProvider;
  }

  public static MembersInjector<VodFilterActivity> create(
      Provider<VodFilterPresenter> mPresenterProvider,
      Provider<VodSimplePagedAdapter> mVodItemPagedAdapterProvider) {
    return new VodFilterActivity_MembersInjector(mPresenterProvider, mVodItemPagedAdapterProvider);
  }

  /**
   * Fetches the presenter first, then the paged adapter; a second call on the same activity
   * overwrites both with whatever the providers return then.
   */
  @Override
  public void injectMembers(VodFilterActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMVodItemPagedAdapter(instance, mVodItemPagedAdapterProvider.get());
  }

  /**
   * Sets the field directly, skipping any provider, so a caller can supply its own adapter.
   */
  public static void injectMVodItemPagedAdapter(VodFilterActivity instance,
      VodSimplePagedAdapter mVodItemPagedAdapter) {
    instance.mVodItemPagedAdapter = mVodItemPagedAdapter;
  }
}
