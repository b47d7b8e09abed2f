package com.torverio.baselibrary.ui.activity;

import com.torverio.baselibrary.ui.presenter.BasePresenter;

/**
 * Fills the field that BaseMVPActivity declares; the generated components call this.
 */
public final class BaseMVPActivity_MembersInjector {
  private BaseMVPActivity_MembersInjector() {
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMVPActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
