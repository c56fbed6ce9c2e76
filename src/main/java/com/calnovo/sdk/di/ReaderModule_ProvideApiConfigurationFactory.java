package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CalnovoApiConfiguration binding. Each get() asks the module again, so this class
 * adds no caching of its own.
 */
public final class ReaderModule_ProvideApiConfigurationFactory implements Factory<CalnovoApiConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideApiConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CalnovoApiConfiguration get() {
    return provideApiConfiguration(module);
  }

  public static ReaderModule_ProvideApiConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideApiConfigurationFactory(module);
  }

  /**
   * Static entry so callers can build the value without a factory instance. The module result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CalnovoApiConfiguration provideApiConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfiguration());
  }
}
