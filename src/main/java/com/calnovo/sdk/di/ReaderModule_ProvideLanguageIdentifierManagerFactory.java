/*
 * Supplies a LanguageIdentifierManager that ReaderModule builds from the Application and an ML Kit
 * LanguageIdentifier. get() resolves both Providers, the Application first. It then passes them to
 * the static method, which wraps the module call in a null check.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.google.mlkit.nl.languageid.LanguageIdentifier;

import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideLanguageIdentifierManagerFactory
    implements Factory<LanguageIdentifierManager> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  /**
   * Resolved on every get(). Whether each manager receives the same identifier depends on how this
   * Provider is bound.
   */
  private final Provider<LanguageIdentifier> languageIdentifierProvider;

  public ReaderModule_ProvideLanguageIdentifierManagerFactory(
      ReaderModule module,
      Provider<Application> appProvider,
      Provider<LanguageIdentifier> languageIdentifierProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.languageIdentifierProvider = languageIdentifierProvider;
  }

  @Override
  public LanguageIdentifierManager get() {
    // The Application is resolved before the identifier because Java evaluates arguments left to
    // right.
    return provideLanguageIdentifierManager(
        module, appProvider.get(), languageIdentifierProvider.get());
  }

  public static ReaderModule_ProvideLanguageIdentifierManagerFactory create(
      ReaderModule module,
      Provider<Application> appProvider,
      Provider<LanguageIdentifier> languageIdentifierProvider) {
    return new ReaderModule_ProvideLanguageIdentifierManagerFactory(
        module, appProvider, languageIdentifierProvider);
  }

  public static LanguageIdentifierManager provideLanguageIdentifierManager(
      ReaderModule instance, Application app, LanguageIdentifier languageIdentifier) {
    // Throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLanguageIdentifierManager(app, languageIdentifier));
  }
}
