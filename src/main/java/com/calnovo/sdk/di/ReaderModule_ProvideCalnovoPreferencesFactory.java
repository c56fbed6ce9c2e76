/*
 * Supplies CalnovoProPreferences, which ReaderModule.provideCalnovoPreferences builds from the
 * user and connectivity repositories, the engine, the analytics repository and the configuration.
 * The five providers are stored at construction and resolved only inside get, in parameter order.
 * get then passes the values to the static provideCalnovoPreferences, which calls the module and
 * null-checks the result. The engine arrives through its own provider, so building preferences
 * first requires that provider to yield an engine.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import analytics.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoPreferencesFactory implements Factory<CalnovoProPreferences> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Yields the engine passed to the module. Its get runs inside this factory's get, so any failure
   * to build the engine surfaces as a failure to provide preferences.
   */
  private final Provider<CalnovoProEngine> calnovoProEngineProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<CalnovoConfiguration> configurationProvider;

  public ReaderModule_ProvideCalnovoPreferencesFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoConfiguration> configurationProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoProEngineProvider = calnovoProEngineProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public CalnovoProPreferences get() {
    // Each provider is asked once per call, the user repository first and the configuration last.
    // Nothing is cached, so two calls mean two runs of the module method.
    return provideCalnovoPreferences(module, userRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoProEngineProvider.get(), calnovoAnalyticsRepositoryProvider.get(), configurationProvider.get());
  }

  /**
   * Returns a new factory wrapping the given module and providers; calling it twice gives two
   * factories that share those providers.
   */
  public static ReaderModule_ProvideCalnovoPreferencesFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<CalnovoConfiguration> configurationProvider) {
    return new ReaderModule_ProvideCalnovoPreferencesFactory(module, userRepositoryProvider, connectivityRepositoryProvider, calnovoProEngineProvider, calnovoAnalyticsRepositoryProvider, configurationProvider);
  }

  public static CalnovoProPreferences provideCalnovoPreferences(ReaderModule instance,
      UserRepository userRepository, ConnectivityRepository connectivityRepository,
      CalnovoProEngine calnovoProEngine, CalnovoAnalyticsRepository calnovoAnalyticsRepository,
      CalnovoConfiguration configuration) {
    // A null from the module's provideCalnovoPreferences fails here with NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoPreferences(userRepository, connectivityRepository, calnovoProEngine, calnovoAnalyticsRepository, configuration));
  }
}
