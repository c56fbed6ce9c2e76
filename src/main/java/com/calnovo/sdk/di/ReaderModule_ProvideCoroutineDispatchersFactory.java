/*
 * Supplies CoroutineDispatchers by delegating to ReaderModule.provideCoroutineDispatchers, with no
 * other dependencies. Each get() goes to the module again, so whether callers share one set of
 * dispatchers is decided by the module or by the graph's scoping, not here.
 */
package com.calnovo.sdk.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCoroutineDispatchersFactory implements Factory<CoroutineDispatchers> {
  private final ReaderModule module;

  public ReaderModule_ProvideCoroutineDispatchersFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatchers get() {
    return provideCoroutineDispatchers(module);
  }

  public static ReaderModule_ProvideCoroutineDispatchersFactory create(ReaderModule module) {
    return new ReaderModule_ProvideCoroutineDispatchersFactory(module);
  }

  /**
   * The dispatchers come from the module and go through Preconditions.checkNotNullFromProvides before they are returned.
   */
  public static CoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatchers());
  }
}
