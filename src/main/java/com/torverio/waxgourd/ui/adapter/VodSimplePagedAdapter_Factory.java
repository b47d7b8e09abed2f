/*
 * Dagger factory for VodSimplePagedAdapter, the adapter injected into VodFilterActivity. The
 * factory is one shared instance, and each get() yields a new adapter.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class VodSimplePagedAdapter_Factory implements Factory<VodSimplePagedAdapter> {
  @Override
  public VodSimplePagedAdapter get() {
    return newInstance();
  }

  /**
   * Returns the holder's instance and never creates a new factory.
   */
  public static VodSimplePagedAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VodSimplePagedAdapter newInstance() {
    return new VodSimplePagedAdapter();
  }

  private static final class InstanceHolder {
    private static final VodSimplePagedAdapter_Factory INSTANCE = new VodSimplePagedAdapter_Factory();
  }
}
