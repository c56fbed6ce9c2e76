/*
 * create returns one shared factory held in InstanceHolder, built when that class is first
 * initialized. get simply delegates to newInstance, which callers can also invoke directly without
 * going through a factory.
 */
package com.calnovo.database_app.mapper;

import dagger.internal.Factory;

/**
 * Stateless provider; each get returns a new CydenexDatabaseConverter instead of caching one.
 */
public final class CydenexDatabaseConverter_Factory implements Factory<CydenexDatabaseConverter> {
  @Override
  public CydenexDatabaseConverter get() {
    return newInstance();
  }

  public static CydenexDatabaseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CydenexDatabaseConverter newInstance() {
    return new CydenexDatabaseConverter();
  }

  private static final class InstanceHolder {
    private static final CydenexDatabaseConverter_Factory INSTANCE = new CydenexDatabaseConverter_Factory();
  }
}
