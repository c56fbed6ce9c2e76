/*
 * Supplies the ML Kit LanguageIdentifier directly from ReaderModule. get() delegates to the static
 * provideLanguageIdentifier, which takes no other inputs.
 */
package com.calnovo.sdk.di;

import com.google.mlkit.nl.languageid.LanguageIdentifier;

import dagger.internal.Factory;

public final class ReaderModule_ProvideLanguageIdentifierFactory
    implements Factory<LanguageIdentifier> {
  private final ReaderModule module;

  public ReaderModule_ProvideLanguageIdentifierFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public LanguageIdentifier get() {
    return provideLanguageIdentifier(module);
  }

  public static ReaderModule_ProvideLanguageIdentifierFactory create(ReaderModule module) {
    return new ReaderModule_ProvideLanguageIdentifierFactory(module);
  }

  public static LanguageIdentifier provideLanguageIdentifier(ReaderModule instance) {
    // Unlike the other provide methods here, this one returns the module's result without a null
    // check, so a null from the module reaches the caller.
    return instance.provideLanguageIdentifier();
  }
}
