/*
 * Supplies the VodItemAdapter injected into VodDetailActivity. create returns the single shared
 * factory, and get() constructs a new adapter on every call.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class VodItemAdapter_Factory implements Factory<VodItemAdapter> {
  @Override
  public VodItemAdapter get() {
    return newInstance();
  }

  public static VodItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodItemAdapter newInstance() {
    return new VodItemAdapter();
  }

  /**
   * Initialized only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final VodItemAdapter_Factory INSTANCE = new VodItemAdapter_Factory();
  }
}
