/*
 * Makes VodHistoryItemAdapter objects that need no inputs. get() returns a new adapter on each
 * call, and create() gives out one shared factory created lazily inside the holder class.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class VodHistoryItemAdapter_Factory implements Factory<VodHistoryItemAdapter> {
  @Override
  public VodHistoryItemAdapter get() {
    return newInstance();
  }

  public static VodHistoryItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodHistoryItemAdapter newInstance() {
    return new VodHistoryItemAdapter();
  }

  private static final class InstanceHolder {
    private static final VodHistoryItemAdapter_Factory INSTANCE = new VodHistoryItemAdapter_Factory();
  }
}
