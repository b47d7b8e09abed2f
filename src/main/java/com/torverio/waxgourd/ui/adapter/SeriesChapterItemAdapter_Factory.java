/*
 * Supplies SeriesChapterItemAdapter objects that take no dependencies. get() builds a fresh
 * adapter per call through newInstance, and create() returns the single factory that the holder
 * class creates on first access.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class SeriesChapterItemAdapter_Factory implements Factory<SeriesChapterItemAdapter> {
  @Override
  public SeriesChapterItemAdapter get() {
    return newInstance();
  }

  public static SeriesChapterItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeriesChapterItemAdapter newInstance() {
    return new SeriesChapterItemAdapter();
  }

  private static final class InstanceHolder {
    private static final SeriesChapterItemAdapter_Factory INSTANCE = new SeriesChapterItemAdapter_Factory();
  }
}
