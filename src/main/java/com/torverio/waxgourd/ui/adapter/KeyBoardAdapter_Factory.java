/*
 * Supplies the KeyBoardAdapter that SearchActivity receives. create returns one shared factory
 * with no state, and each get() builds a new adapter.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class KeyBoardAdapter_Factory implements Factory<KeyBoardAdapter> {
  @Override
  public KeyBoardAdapter get() {
    return newInstance();
  }

  public static KeyBoardAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyBoardAdapter newInstance() {
    return new KeyBoardAdapter();
  }

  /**
   * The holder class is initialized, and the factory built, only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final KeyBoardAdapter_Factory INSTANCE = new KeyBoardAdapter_Factory();
  }
}
