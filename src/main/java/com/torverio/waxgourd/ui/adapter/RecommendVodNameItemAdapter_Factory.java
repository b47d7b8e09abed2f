/*
 * Dagger factory for RecommendVodNameItemAdapter. create returns one lazily created shared
 * factory, while get() produces a new adapter each time.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class RecommendVodNameItemAdapter_Factory implements Factory<RecommendVodNameItemAdapter> {
  /**
   * Nothing is cached, so two get() calls give two distinct adapters.
   */
  @Override
  public RecommendVodNameItemAdapter get() {
    return newInstance();
  }

  public static RecommendVodNameItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendVodNameItemAdapter newInstance() {
    return new RecommendVodNameItemAdapter();
  }

  private static final class InstanceHolder {
    private static final RecommendVodNameItemAdapter_Factory INSTANCE = new RecommendVodNameItemAdapter_Factory();
  }
}
