/*
 * Supplies a DownloaderListenerInteractor from ReaderModule.provideDownloaderListenerInteractor,
 * which takes no arguments, so the module is the only dependency. Each get() calls the module
 * again, and whether callers share one listener interactor is decided outside this class.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderListenerInteractorFactory implements Factory<DownloaderListenerInteractor> {
  private final ReaderModule module;

  public ReaderModule_ProvideDownloaderListenerInteractorFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public DownloaderListenerInteractor get() {
    return provideDownloaderListenerInteractor(module);
  }

  public static ReaderModule_ProvideDownloaderListenerInteractorFactory create(
      ReaderModule module) {
    return new ReaderModule_ProvideDownloaderListenerInteractorFactory(module);
  }

  /**
   * The module's listener interactor goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(
      ReaderModule instance) {
    // Callers get the value only if it is non-null, since a null from the module raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderListenerInteractor());
  }
}
