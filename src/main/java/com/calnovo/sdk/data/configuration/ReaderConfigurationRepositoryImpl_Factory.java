/*
 * Supplies ReaderConfigurationRepositoryImpl, which takes no dependencies, so one shared factory
 * serves every caller while each get still builds a new repository.
 */
package com.calnovo.sdk.data.configuration;

import dagger.internal.Factory;

public final class ReaderConfigurationRepositoryImpl_Factory implements Factory<ReaderConfigurationRepositoryImpl> {
  @Override
  public ReaderConfigurationRepositoryImpl get() {
    return newInstance();
  }

  public static ReaderConfigurationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderConfigurationRepositoryImpl newInstance() {
    return new ReaderConfigurationRepositoryImpl();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE, relying
   * on the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ReaderConfigurationRepositoryImpl_Factory INSTANCE = new ReaderConfigurationRepositoryImpl_Factory();
  }
}
