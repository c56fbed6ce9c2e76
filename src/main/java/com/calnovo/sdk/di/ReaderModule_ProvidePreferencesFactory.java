/*
 * Supplies SharedPreferences that ReaderModule derives from the Application. get() resolves the
 * Application Provider and delegates to the static providePreferences, which fails fast on a null
 * result.
 */
package com.calnovo.sdk.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidePreferencesFactory
    implements Factory<SharedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvidePreferencesFactory(
      ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; each call asks the module again, using the Application just
    // resolved.
    return providePreferences(module, applicationProvider.get());
  }

  public static ReaderModule_ProvidePreferencesFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providePreferences(
      ReaderModule instance, Application application) {
    // Throws instead of returning null to the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providePreferences(application));
  }
}
