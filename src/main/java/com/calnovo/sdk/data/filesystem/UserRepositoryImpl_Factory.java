/*
 * Creates UserRepositoryImpl objects for injection from a SharedPreferences provider and a
 * CalnovoConfiguration provider. On each call, get() asks both providers and passes the
 * preferences first and the configuration second to newInstance, which calls the constructor.
 */
package com.calnovo.sdk.data.filesystem;

import android.content.SharedPreferences;

import com.calnovo.sdk.CalnovoConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CalnovoConfiguration> calnovoConfigurationProvider;

  public UserRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.calnovoConfigurationProvider = calnovoConfigurationProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Each call builds a new repository; whether two repositories share the same preferences
    // depends on what the providers return.
    return newInstance(sharedPreferencesProvider.get(), calnovoConfigurationProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static UserRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    return new UserRepositoryImpl_Factory(sharedPreferencesProvider, calnovoConfigurationProvider);
  }

  public static UserRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      CalnovoConfiguration calnovoConfiguration) {
    return new UserRepositoryImpl(sharedPreferences, calnovoConfiguration);
  }
}
