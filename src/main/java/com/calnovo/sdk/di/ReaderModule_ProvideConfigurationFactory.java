package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CalnovoConfiguration. It takes no dependencies besides the module and asks the module
 * again on each get().
 */
public final class ReaderModule_ProvideConfigurationFactory implements Factory<CalnovoConfiguration> {
  private final ReaderModule module;

  public ReaderModule_ProvideConfigurationFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CalnovoConfiguration get() {
    return provideConfiguration(module);
  }

  public static ReaderModule_ProvideConfigurationFactory create(ReaderModule module) {
    return new ReaderModule_ProvideConfigurationFactory(module);
  }

  /**
   * The module's configuration is returned only after passing through Preconditions.checkNotNullFromProvides.
   */
  public static CalnovoConfiguration provideConfiguration(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
