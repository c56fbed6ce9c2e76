/*
 * Supplies a UserRepository through ReaderModule.provideUserRepository. get() resolves the
 * SharedPreferences Provider and then the CalnovoConfiguration Provider. The static method calls
 * the module with both and throws if it returns null.
 */
package com.calnovo.sdk.di;

import android.content.SharedPreferences;

import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the UserRepository from SharedPreferences and the CalnovoConfiguration.
 */
public final class ReaderModule_ProvideUserRepositoryFactory
    implements Factory<UserRepository> {
  private final ReaderModule module;

  /**
   * Queried on each get(). The factory keeps no reference to a resolved SharedPreferences or
   * repository.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CalnovoConfiguration> calnovoConfigurationProvider;

  /**
   * Only stores the arguments. A null module is not caught here; it fails as a
   * NullPointerException only when get() invokes it.
   */
  public ReaderModule_ProvideUserRepositoryFactory(
      ReaderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.calnovoConfigurationProvider = calnovoConfigurationProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(
        module, sharedPreferencesProvider.get(), calnovoConfigurationProvider.get());
  }

  public static ReaderModule_ProvideUserRepositoryFactory create(
      ReaderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CalnovoConfiguration> calnovoConfigurationProvider) {
    return new ReaderModule_ProvideUserRepositoryFactory(module, sharedPreferencesProvider, calnovoConfigurationProvider);
  }

  public static UserRepository provideUserRepository(
      ReaderModule instance,
      SharedPreferences sharedPreferences,
      CalnovoConfiguration calnovoConfiguration) {
    // If the module returns null, this throws instead of passing the null to the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserRepository(sharedPreferences, calnovoConfiguration));
  }
}
