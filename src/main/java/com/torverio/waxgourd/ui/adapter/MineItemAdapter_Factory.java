/*
 * Provides MineItemAdapter objects for Dagger injection. The factory has no state, so the single
 * instance returned by create is reused.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class MineItemAdapter_Factory implements Factory<MineItemAdapter> {
  @Override
  public MineItemAdapter get() {
    return newInstance();
  }

  public static MineItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new adapter on every call; get() delegates here.
   */
  public static MineItemAdapter newInstance() {
    return new MineItemAdapter();
  }

  private static final class InstanceHolder {
    private static final MineItemAdapter_Factory INSTANCE = new MineItemAdapter_Factory();
  }
}
