/*
 * Supplies an HtmlCleanerInteractor from ReaderModule, feeding it the HtmlRepository obtained from
 * htmlProvider. get() resolves that Provider, and the static method makes the module call behind a
 * null check.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.HtmlRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideHtmlCleanerInteractorFactory
    implements Factory<HtmlCleanerInteractor> {
  private final ReaderModule module;

  /**
   * Queried only in get(), so no HtmlRepository is built until an interactor is requested.
   */
  private final Provider<HtmlRepository> htmlProvider;

  public ReaderModule_ProvideHtmlCleanerInteractorFactory(
      ReaderModule module, Provider<HtmlRepository> htmlProvider) {
    this.module = module;
    this.htmlProvider = htmlProvider;
  }

  @Override
  public HtmlCleanerInteractor get() {
    return provideHtmlCleanerInteractor(module, htmlProvider.get());
  }

  public static ReaderModule_ProvideHtmlCleanerInteractorFactory create(
      ReaderModule module, Provider<HtmlRepository> htmlProvider) {
    return new ReaderModule_ProvideHtmlCleanerInteractorFactory(module, htmlProvider);
  }

  public static HtmlCleanerInteractor provideHtmlCleanerInteractor(
      ReaderModule instance, HtmlRepository htmlRepository) {
    // If the module returns null, this throws instead of passing the null to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHtmlCleanerInteractor(htmlRepository));
  }
}
