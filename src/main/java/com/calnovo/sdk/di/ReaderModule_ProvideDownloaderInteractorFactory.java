/*
 * Supplies a DownloaderInteractor that ReaderModule builds from a DatabaseRepository and a
 * DownloaderEngine. The two providers are stored at construction and resolved in get(), database
 * first, each time get() runs, so every request reaches the module again.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderInteractorFactory implements Factory<DownloaderInteractor> {
  private final ReaderModule module;

  private final Provider<DatabaseRepository> repositoryProvider;

  /**
   * Provides the engine handed to the module. Whether it is the same engine that other consumers
   * get depends on how this provider is bound.
   */
  private final Provider<DownloaderEngine> engineProvider;

  public ReaderModule_ProvideDownloaderInteractorFactory(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public DownloaderInteractor get() {
    // The database provider is called before the engine provider, so if it throws, the engine is
    // never requested.
    return provideDownloaderInteractor(module, repositoryProvider.get(), engineProvider.get());
  }

  public static ReaderModule_ProvideDownloaderInteractorFactory create(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider, Provider<DownloaderEngine> engineProvider) {
    return new ReaderModule_ProvideDownloaderInteractorFactory(module, repositoryProvider, engineProvider);
  }

  /**
   * Static form taking resolved dependencies. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static DownloaderInteractor provideDownloaderInteractor(ReaderModule instance,
      DatabaseRepository repository, DownloaderEngine engine) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderInteractor(repository, engine));
  }
}
