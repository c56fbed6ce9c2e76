package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;

import yj.c_2;
import yj.e_2;

/**
 * Factory for DownloaderListenerInteractor. Only the module is needed, and each get() asks it
 * again.
 */
public final class ReaderModule_ProvideDownloaderListenerInteractorFactory implements c_2<DownloaderListenerInteractor> {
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
   * The module's listener interactor goes through e_2.e before it is returned.
   */
  public static DownloaderListenerInteractor provideDownloaderListenerInteractor(
      ReaderModule instance) {
    return e_2.e(instance.provideDownloaderListenerInteractor());
  }
}
