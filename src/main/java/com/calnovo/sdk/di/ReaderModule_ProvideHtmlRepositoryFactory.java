/*
 * Supplies the HtmlRepository from ReaderModule with no other inputs. get() simply delegates to
 * the static provideHtmlRepository, which refuses a null module result.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.HtmlRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlRepositoryFactory
    implements Factory<HtmlRepository> {
  /**
   * This is the only state. If it is null, every get() fails with a NullPointerException on the
   * module call.
   */
  private final ReaderModule module;

  public ReaderModule_ProvideHtmlRepositoryFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public HtmlRepository get() {
    return provideHtmlRepository(module);
  }

  public static ReaderModule_ProvideHtmlRepositoryFactory create(ReaderModule module) {
    return new ReaderModule_ProvideHtmlRepositoryFactory(module);
  }

  public static HtmlRepository provideHtmlRepository(ReaderModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHtmlRepository());
  }
}
