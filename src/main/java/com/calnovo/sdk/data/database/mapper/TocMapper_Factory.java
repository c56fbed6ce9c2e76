/*
 * Produces new TocMapper objects, which take no dependencies; create() returns one shared factory.
 */
package com.calnovo.sdk.data.database.mapper;

import dagger.internal.Factory;

public final class TocMapper_Factory implements Factory<TocMapper> {
  @Override
  public TocMapper get() {
    return newInstance();
  }

  public static TocMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TocMapper newInstance() {
    return new TocMapper();
  }

  /**
   * Holder class, so the shared factory is built only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final TocMapper_Factory INSTANCE = new TocMapper_Factory();
  }
}
