/*
 * Supplies the SdkContentProvider interface for injection by calling getSdkContentProvider on a
 * held ReaderModule with a database, a file system and a search repository. Each get() fetches all
 * three from their providers in that order and passes them to the module, which chooses the
 * implementation. The result is checked for null before it is returned. The factory keeps no
 * earlier result, so each call asks the module again.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_GetSdkContentProviderFactory implements Factory<SdkContentProvider> {
  /**
   * Module instance that decides which SdkContentProvider to return; fixed for the factory's life.
   */
  private final ReaderModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  public ReaderModule_GetSdkContentProviderFactory(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SdkContentProvider get() {
    // The three provider calls follow the parameter order of getSdkContentProvider: database, file
    // system, search.
    return getSdkContentProvider(module, databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static ReaderModule_GetSdkContentProviderFactory create(ReaderModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider) {
    return new ReaderModule_GetSdkContentProviderFactory(module, databaseRepositoryProvider, fileSystemRepositoryProvider, searchRepositoryProvider);
  }

  public static SdkContentProvider getSdkContentProvider(ReaderModule instance,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSdkContentProvider(databaseRepository, fileSystemRepository, searchRepository));
  }
}
