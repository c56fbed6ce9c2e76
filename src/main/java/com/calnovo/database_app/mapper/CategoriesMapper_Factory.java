/*
 * A factory with one shared instance, reached through create, whose get builds a new
 * CategoriesMapper on every call. The holder class is initialized on the first create call, so the
 * factory is built then and only once.
 */
package com.calnovo.database_app.mapper;

import dagger.internal.Factory;

public final class CategoriesMapper_Factory implements Factory<CategoriesMapper> {
  @Override
  public CategoriesMapper get() {
    return newInstance();
  }

  public static CategoriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesMapper newInstance() {
    return new CategoriesMapper();
  }

  private static final class InstanceHolder {
    private static final CategoriesMapper_Factory INSTANCE = new CategoriesMapper_Factory();
  }
}
