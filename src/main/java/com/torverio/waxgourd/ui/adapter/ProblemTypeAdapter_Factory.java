/*
 * Creates ProblemTypeAdapter objects for Dagger. Because no dependencies are needed, one shared
 * factory from create serves every request.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class ProblemTypeAdapter_Factory implements Factory<ProblemTypeAdapter> {
  @Override
  public ProblemTypeAdapter get() {
    return newInstance();
  }

  /**
   * Always returns the same holder-owned factory instead of allocating one.
   */
  public static ProblemTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProblemTypeAdapter newInstance() {
    return new ProblemTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final ProblemTypeAdapter_Factory INSTANCE = new ProblemTypeAdapter_Factory();
  }
}
