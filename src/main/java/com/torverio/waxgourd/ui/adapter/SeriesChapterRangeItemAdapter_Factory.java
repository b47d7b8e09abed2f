/*
 * Produces SeriesChapterRangeItemAdapter instances with no dependencies. Every get() call
 * constructs a new adapter through newInstance, while create() always yields the same factory
 * object, held in a nested class that loads only when first touched.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class SeriesChapterRangeItemAdapter_Factory implements Factory<SeriesChapterRangeItemAdapter> {
  @Override
  public SeriesChapterRangeItemAdapter get() {
    return newInstance();
  }

  public static SeriesChapterRangeItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeriesChapterRangeItemAdapter newInstance() {
    return new SeriesChapterRangeItemAdapter();
  }

  private static final class InstanceHolder {
    private static final SeriesChapterRangeItemAdapter_Factory INSTANCE = new SeriesChapterRangeItemAdapter_Factory();
  }
}
