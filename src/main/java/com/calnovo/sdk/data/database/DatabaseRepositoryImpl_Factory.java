/*
 * Supplies DatabaseRepositoryImpl objects for injection from one DatabaseHelper provider. The
 * provider is queried each time get() runs, and the helper goes to the constructor through
 * newInstance.
 */
package com.calnovo.sdk.data.database;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseRepositoryImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DatabaseRepositoryImpl get() {
    return newInstance(databaseHelperProvider.get());
  }

  public static DatabaseRepositoryImpl_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseRepositoryImpl_Factory(databaseHelperProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold a helper.
   */
  public static DatabaseRepositoryImpl newInstance(DatabaseHelper databaseHelper) {
    return new DatabaseRepositoryImpl(databaseHelper);
  }
}
