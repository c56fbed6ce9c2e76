/*
 * Builds SdkContentProviderImpl objects for dependency injection from three repository providers:
 * one for the database, one for the file system and one for search. On every call, get() pulls a
 * value from each provider and passes them to newInstance in constructor order. The factory keeps
 * no result between calls, so whether objects are shared depends on the providers handed in.
 */
package com.calnovo.sdk.data.content;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SdkContentProviderImpl_Factory implements Factory<SdkContentProviderImpl> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public SdkContentProviderImpl_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SdkContentProviderImpl get() {
    // Each call draws fresh values from the providers. The argument order must match the
    // SdkContentProviderImpl constructor: database first, then file system, then search.
    return newInstance(
        databaseRepositoryProvider.get(),
        fileSystemRepositoryProvider.get(),
        searchRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; they are stored, not queried, until
   * get() runs.
   */
  public static SdkContentProviderImpl_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new SdkContentProviderImpl_Factory(
        databaseRepositoryProvider,
        fileSystemRepositoryProvider,
        searchRepositoryProvider);
  }

  public static SdkContentProviderImpl newInstance(
      DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    return new SdkContentProviderImpl(
        databaseRepository,
        fileSystemRepository,
        searchRepository);
  }
}
