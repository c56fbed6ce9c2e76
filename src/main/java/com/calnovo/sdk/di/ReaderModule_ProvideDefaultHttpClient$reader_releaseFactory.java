/*
 * Supplies an OkHttpClient by calling ReaderModule.provideDefaultHttpClient$reader_release each
 * time get() runs. It needs no other dependency and keeps no client itself.
 */
package com.calnovo.sdk.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory implements Factory<OkHttpClient> {
  private final ReaderModule module;

  public ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultHttpClient$reader_release(module);
  }

  public static ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory create(
      ReaderModule module) {
    return new ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory(module);
  }

  /**
   * Static path that needs no factory instance. A null client from the module makes
   * checkNotNullFromProvides throw a NullPointerException instead of returning it.
   */
  public static OkHttpClient provideDefaultHttpClient$reader_release(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultHttpClient$reader_release());
  }
}
