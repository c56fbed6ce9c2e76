/*
 * Supplies EncryptedPreferences from ReaderModule.provideEncryptedPreferences$reader_release,
 * using the Application resolved from its provider. The provider is stored at construction and
 * queried only inside get(), once per call. Each call reaches the module again, so the factory
 * keeps no preferences instance itself.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.data.database.EncryptedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory implements Factory<EncryptedPreferences> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EncryptedPreferences get() {
    // The Application is resolved first, so a failure there means the module is never reached.
    return provideEncryptedPreferences$reader_release(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory(module, applicationProvider);
  }

  /**
   * Static form taking a resolved Application. The module's result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static EncryptedPreferences provideEncryptedPreferences$reader_release(
      ReaderModule instance, Application application) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences$reader_release(application));
  }
}
