/*
 * Makes SearchRecommendItemAdapter objects for Dagger. The factory itself is a single shared
 * instance, reached through create and the nested holder.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class SearchRecommendItemAdapter_Factory implements Factory<SearchRecommendItemAdapter> {
  @Override
  public SearchRecommendItemAdapter get() {
    return newInstance();
  }

  public static SearchRecommendItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call constructs a separate adapter; get() delegates here.
   */
  public static SearchRecommendItemAdapter newInstance() {
    return new SearchRecommendItemAdapter();
  }

  private static final class InstanceHolder {
    private static final SearchRecommendItemAdapter_Factory INSTANCE = new SearchRecommendItemAdapter_Factory();
  }
}
