/*
 * Produces ChapterItemAdapter instances without dependencies. get() constructs a new adapter each
 * time, and create() always returns the same factory, held in a lazily initialised nested class.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class ChapterItemAdapter_Factory implements Factory<ChapterItemAdapter> {
  @Override
  public ChapterItemAdapter get() {
    return newInstance();
  }

  public static ChapterItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChapterItemAdapter newInstance() {
    return new ChapterItemAdapter();
  }

  private static final class InstanceHolder {
    private static final ChapterItemAdapter_Factory INSTANCE = new ChapterItemAdapter_Factory();
  }
}
