/*
 * Supplies CalnovoProEngine by resolving the download service interactor and passing it to
 * ReaderModule.provideCalnovoEngine, rejecting a null result.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoEngineFactory implements Factory<CalnovoProEngine> {
  private final ReaderModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  public ReaderModule_ProvideCalnovoEngineFactory(ReaderModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
  }

  @Override
  public CalnovoProEngine get() {
    // The provider is asked on every call, and the module method runs again each time because this
    // factory stores no result.
    return provideCalnovoEngine(module, downloadServiceInteractorProvider.get());
  }

  public static ReaderModule_ProvideCalnovoEngineFactory create(ReaderModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider) {
    return new ReaderModule_ProvideCalnovoEngineFactory(module, downloadServiceInteractorProvider);
  }

  public static CalnovoProEngine provideCalnovoEngine(ReaderModule instance,
      DownloadServiceInteractor downloadServiceInteractor) {
    // A null engine from the module throws NullPointerException here rather than reaching the
    // caller. This static form can also be called directly by code that already holds an
    // interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoEngine(downloadServiceInteractor));
  }
}
