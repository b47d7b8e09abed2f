/*
 * Supplies MineHelpCenterFragment objects that need no injected fields: get() simply constructs
 * one, and create() returns one factory object shared by all callers.
 */
package com.torverio.waxgourd.ui.fragment;

import dagger.internal.Factory;

public final class MineHelpCenterFragment_Factory implements Factory<MineHelpCenterFragment> {
  @Override
  public MineHelpCenterFragment get() {
    return newInstance();
  }

  public static MineHelpCenterFragment_Factory create() {
    // Every call returns the same factory held by the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static MineHelpCenterFragment newInstance() {
    return new MineHelpCenterFragment();
  }

  /**
   * The holder is initialised only when create() first touches it, so the shared factory is built
   * lazily and once, with JVM class initialisation making that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MineHelpCenterFragment_Factory INSTANCE = new MineHelpCenterFragment_Factory();
  }
}
