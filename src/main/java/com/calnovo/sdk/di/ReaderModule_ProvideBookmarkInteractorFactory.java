/*
 * Builds a BookmarkInteractor from six dependencies: four repositories, the CalnovoProPreferences
 * instance and the CalnovoApiConfiguration. The constructor and create only keep the providers.
 * Resolution happens in get(), which calls each provider once per call and passes the results by
 * position to ReaderModule.provideBookmarkInteractor. Nothing is cached here, so every get() asks
 * the module for a new result.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideBookmarkInteractorFactory implements Factory<BookmarkInteractor> {
  private final ReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * The field name says preferences manager, but its type is CalnovoProPreferences. It is passed as
   * the fifth module argument.
   */
  private final Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider;

  /**
   * Last argument passed to the module. In every signature here, the two dependencies that are not
   * repositories come after the four repositories.
   */
  private final Provider<CalnovoApiConfiguration> apiConfigurationProvider;

  /**
   * Stores the seven references without calling any provider, so building the factory never
   * triggers creation of a dependency.
   */
  public ReaderModule_ProvideBookmarkInteractorFactory(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bookmarkNetworkRepositoryProvider = bookmarkNetworkRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.calnovoPreferencesManagerProvider = calnovoPreferencesManagerProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
  }

  @Override
  public BookmarkInteractor get() {
    // Providers are resolved left to right, from the user repository through the API
    // configuration, and an exception from any one stops the rest and leaves the module uncalled.
    // For example, if the database provider throws, the network, file system, preferences and
    // configuration providers are never called.
    return provideBookmarkInteractor(module, userRepositoryProvider.get(), databaseRepositoryProvider.get(), bookmarkNetworkRepositoryProvider.get(), fileSystemRepositoryProvider.get(), calnovoPreferencesManagerProvider.get(), apiConfigurationProvider.get());
  }

  public static ReaderModule_ProvideBookmarkInteractorFactory create(ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CalnovoProPreferences> calnovoPreferencesManagerProvider,
      Provider<CalnovoApiConfiguration> apiConfigurationProvider) {
    // Passes the arguments straight through in constructor order. The six Provider types all
    // differ, so a reorder here fails to compile rather than swapping dependencies silently.
    return new ReaderModule_ProvideBookmarkInteractorFactory(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkNetworkRepositoryProvider, fileSystemRepositoryProvider, calnovoPreferencesManagerProvider, apiConfigurationProvider);
  }

  /**
   * Static path for callers that already hold all six dependencies. The module result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BookmarkInteractor provideBookmarkInteractor(ReaderModule instance,
      UserRepository userRepository, DatabaseRepository databaseRepository,
      BookmarkNetworkRepository bookmarkNetworkRepository,
      FileSystemRepository fileSystemRepository, CalnovoProPreferences calnovoPreferencesManager,
      CalnovoApiConfiguration apiConfiguration) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it, so a null BookmarkInteractor never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkInteractor(userRepository, databaseRepository, bookmarkNetworkRepository, fileSystemRepository, calnovoPreferencesManager, apiConfiguration));
  }
}
