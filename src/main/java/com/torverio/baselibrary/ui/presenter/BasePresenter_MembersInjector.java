package com.torverio.baselibrary.ui.presenter;

import android.content.Context;
import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Fills the fields that BasePresenter declares; the generated components call these.
 */
public final class BasePresenter_MembersInjector {
  private BasePresenter_MembersInjector() {
  }

  public static void injectProvider(BasePresenter<?> instance, LifecycleProvider<?> provider) {
    instance.provider = provider;
  }

  public static void injectContext(BasePresenter<?> instance, Context context) {
    instance.context = context;
  }
}
