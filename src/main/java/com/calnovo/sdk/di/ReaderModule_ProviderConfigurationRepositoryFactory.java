/*
 * Supplies ReaderConfigurationRepository from ReaderModule.providerConfigurationRepository. That
 * method takes no arguments, so the factory holds only the module.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProviderConfigurationRepositoryFactory implements Factory<ReaderConfigurationRepository> {
  private final ReaderModule module;

  public ReaderModule_ProviderConfigurationRepositoryFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public ReaderConfigurationRepository get() {
    // Runs the module method on every call and keeps nothing between calls.
    return providerConfigurationRepository(module);
  }

  public static ReaderModule_ProviderConfigurationRepositoryFactory create(ReaderModule module) {
    return new ReaderModule_ProviderConfigurationRepositoryFactory(module);
  }

  public static ReaderConfigurationRepository providerConfigurationRepository(
      ReaderModule instance) {
    // A null repository from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providerConfigurationRepository());
  }
}
