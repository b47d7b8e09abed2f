/*
 * Static setters that store a presenter and a Context into a BaseMVPFragment's injected fields;
 * the class holds only static methods.
 */
package com.torverio.baselibrary.ui.fragment;

import android.content.Context;
import com.torverio.baselibrary.ui.presenter.BasePresenter;

/**
 * Fills the fields that BaseMVPFragment declares; the generated components call these.
 */
public final class BaseMVPFragment_MembersInjector {
  private BaseMVPFragment_MembersInjector() {
  }

  public static <T extends BasePresenter<?>> void injectMContext(BaseMVPFragment<T> instance, Context mContext) {
    // Direct field access works because a Kotlin lateinit property exposes its backing field.
    instance.mContext = mContext;
  }

  public static <T extends BasePresenter<?>> void injectMPresenter(BaseMVPFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
