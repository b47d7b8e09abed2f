/*
 * Makes FavItemAdapter objects that need no inputs. Each get() call returns a new adapter, and
 * create() hands back one factory kept in a holder class.
 */
package com.torverio.waxgourd.ui.adapter;

import dagger.internal.Factory;

public final class FavItemAdapter_Factory implements Factory<FavItemAdapter> {
  @Override
  public FavItemAdapter get() {
    return newInstance();
  }

  public static FavItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavItemAdapter newInstance() {
    return new FavItemAdapter();
  }

  private static final class InstanceHolder {
    private static final FavItemAdapter_Factory INSTANCE = new FavItemAdapter_Factory();
  }
}
