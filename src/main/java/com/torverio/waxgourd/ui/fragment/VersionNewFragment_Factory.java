/*
 * Supplies VersionNewFragment instances to Dagger with no dependencies to inject; get() constructs
 * a new fragment on each call.
 */
package com.torverio.waxgourd.ui.fragment;

import dagger.internal.Factory;

public final class VersionNewFragment_Factory implements Factory<VersionNewFragment> {
  @Override
  public VersionNewFragment get() {
    return newInstance();
  }

  public static VersionNewFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionNewFragment newInstance() {
    return new VersionNewFragment();
  }

  /**
   * This holder class is initialized only on the first create() call, so the one shared, stateless
   * factory is built lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final VersionNewFragment_Factory INSTANCE = new VersionNewFragment_Factory();
  }
}
