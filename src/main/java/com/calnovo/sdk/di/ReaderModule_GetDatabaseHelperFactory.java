/*
 * Supplies DatabaseHelper for injection by calling getDatabaseHelper on a held ReaderModule. It
 * passes the Application and the CalnovoApiConfiguration, both fetched from their providers on
 * each get() call. The factory keeps no result, so each get() asks the module again.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.data.database.DatabaseHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_GetDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  public ReaderModule_GetDatabaseHelperFactory(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public DatabaseHelper get() {
    // The Application is fetched before the configuration, matching the parameter order of
    // getDatabaseHelper.
    return getDatabaseHelper(module, applicationProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_GetDatabaseHelperFactory create(ReaderModule module,
      Provider<Application> applicationProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    return new ReaderModule_GetDatabaseHelperFactory(module, applicationProvider, apiConfigurationProvider);
  }

  public static DatabaseHelper getDatabaseHelper(ReaderModule instance, Application application,
      CalnovoApiConfiguration apiConfiguration) {
    // A null helper from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.getDatabaseHelper(application, apiConfiguration));
  }
}
