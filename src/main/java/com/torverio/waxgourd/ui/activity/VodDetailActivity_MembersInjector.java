/*
 * Injects a VodDetailActivity from two Dagger providers. The DetailPresenter goes to the base
 * activity's injector, and a VodItemAdapter is stored in the activity's mVodRecyclerAdapter field.
 */
package com.torverio.waxgourd.ui.activity;

import com.torverio.baselibrary.ui.activity.BaseMVPActivity_MembersInjector;
import com.torverio.waxgourd.ui.adapter.VodItemAdapter;
import com.torverio.waxgourd.ui.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodDetailActivity_MembersInjector implements MembersInjector<VodDetailActivity> {
  private final Provider<DetailPresenter> mPresenterProvider;

  private final Provider<VodItemAdapter> mVodRecyclerAdapterProvider;

  /**
   * Keeps both providers without calling them; values are requested only during injection.
   */
  public VodDetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodRecyclerAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVodRecyclerAdapterProvider = mVodRecyclerAdapterProvider;
  }

  public static MembersInjector<VodDetailActivity> create(
      Provider<DetailPresenter> mPresenterProvider,
      Provider<VodItemAdapter> mVodRecyclerAdapterProvider) {
    return new VodDetailActivity_MembersInjector(mPresenterProvider, mVodRecyclerAdapterProvider);
  }

  /**
   * The presenter is injected before the adapter, and each injectMembers call requests a value
   * from both providers again.
   */
  @Override
  public void injectMembers(VodDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMVodRecyclerAdapter(instance, mVodRecyclerAdapterProvider.get());
  }

  /**
   * Plain assignment to a package-visible field, usable on its own to replace the adapter without
   * a provider.
   */
  public static void injectMVodRecyclerAdapter(VodDetailActivity instance,
      VodItemAdapter mVodRecyclerAdapter) {
    instance.mVodRecyclerAdapter = mVodRecyclerAdapter;
  }
}
