/*
 * Creates HistoryMoreItemAdapter instances without dependencies. get() delegates to newInstance,
 * so every call yields a separate adapter, while create() shares one factory stored in a lazily
 * loaded holder class.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class HistoryMoreItemAdapter_Factory implements Factory<HistoryMoreItemAdapter> {
  @Override
  public HistoryMoreItemAdapter get() {
    return newInstance();
  }

  public static HistoryMoreItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryMoreItemAdapter newInstance() {
    return new HistoryMoreItemAdapter();
  }

  private static final class InstanceHolder {
    private static final HistoryMoreItemAdapter_Factory INSTANCE = new HistoryMoreItemAdapter_Factory();
  }
}
