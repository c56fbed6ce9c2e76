/*
 * Supplies a DownloaderEngine that ReaderModule builds from database, connectivity, file system
 * and search repositories. The factory stores the four providers at construction and resolves them
 * only inside get(), in that order, before calling the module. Each get() resolves again and asks
 * the module again, so whether callers share one engine depends on the graph's bindings, not on
 * this class.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderEngineFactory implements Factory<DownloaderEngine> {
  private final ReaderModule module;

  /**
   * Named just repository, but it holds the DatabaseRepository provider, and its value is the
   * first module argument.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ReaderModule_ProvideDownloaderEngineFactory(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public DownloaderEngine get() {
    // Providers resolve left to right. An exception from any of them stops the later ones and
    // leaves the module uncalled, so no engine is returned.
    return provideDownloaderEngine(module, repositoryProvider.get(), connectivityRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static ReaderModule_ProvideDownloaderEngineFactory create(ReaderModule module,
      Provider<DatabaseRepository> repositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    // Arguments go to the constructor in the same order. The Provider types are all distinct, so a
    // reorder is a compile error.
    return new ReaderModule_ProvideDownloaderEngineFactory(module, repositoryProvider, connectivityRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Static form. The engine the module builds is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DownloaderEngine provideDownloaderEngine(ReaderModule instance,
      DatabaseRepository repository, ConnectivityRepository connectivityRepository,
      FileSystemRepository fileSystemRepository, ReaderSearchRepository searchRepository) {
    // A null engine from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderEngine(repository, connectivityRepository, fileSystemRepository, searchRepository));
  }
}
