package com.calnovo.sdk.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;

import yj.c_2;
import yj.e_2;

/**
 * Factory for CoroutineDispatchers. The module builds the value, and each get() calls it again.
 */
public final class ReaderModule_ProvideCoroutineDispatchersFactory implements c_2<CoroutineDispatchers> {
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
   * The dispatchers come from the module and go through e_2.e before they are returned.
   */
  public static CoroutineDispatchers provideCoroutineDispatchers(ReaderModule instance) {
    return e_2.e(instance.provideCoroutineDispatchers());
  }
}
