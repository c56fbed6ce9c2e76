/*
 * Supplies the ReaderSearchRepository by passing an HtmlCleanerInteractor, a DatabaseRepository
 * and a FileSystemRepository to ReaderModule.provideSearchRepository. The constructor or create()
 * keeps the module and three Providers. get() resolves them in that order and hands them to the
 * static method, which rejects a null result.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideSearchRepositoryFactory
    implements Factory<ReaderSearchRepository> {
  private final ReaderModule module;

  /**
   * Held unresolved, so the cleaner, the database repository and the file system repository are
   * obtained only when get() runs.
   */
  private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ReaderModule_ProvideSearchRepositoryFactory(
      ReaderModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.htmlCleanerProvider = htmlCleanerProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public ReaderSearchRepository get() {
    // Because arguments evaluate left to right, this resolves the cleaner first, then the database
    // repository, then the file system repository. An exception from one stops the rest from being
    // resolved.
    return provideSearchRepository(
        module,
        htmlCleanerProvider.get(),
        databaseRepositoryProvider.get(),
        fileSystemRepositoryProvider.get());
  }

  public static ReaderModule_ProvideSearchRepositoryFactory create(
      ReaderModule module,
      Provider<HtmlCleanerInteractor> htmlCleanerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ReaderModule_ProvideSearchRepositoryFactory(module, htmlCleanerProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ReaderSearchRepository provideSearchRepository(
      ReaderModule instance,
      HtmlCleanerInteractor htmlCleanerInteractor,
      DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSearchRepository(htmlCleanerInteractor, databaseRepository, fileSystemRepository));
  }
}
