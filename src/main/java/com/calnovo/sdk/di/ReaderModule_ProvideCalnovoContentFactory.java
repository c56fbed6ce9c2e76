/*
 * Supplies CalnovoProContent by holding one provider for each of the nine services the reader
 * module needs and, on each request, resolving them and passing them to
 * ReaderModule.provideCalnovoContent. The constructor and create only store the module and
 * providers, and nothing is resolved until get runs. get resolves the providers in parameter
 * order, then hands the values to the static provideCalnovoContent. That static method also serves
 * callers that already hold the resolved objects. The returned content is null-checked before it
 * leaves the class.
 */
package com.calnovo.sdk.di;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoContentFactory implements Factory<CalnovoProContent> {
  /**
   * Module whose provideCalnovoContent builds the result; it is called on this same instance for
   * every get.
   */
  private final ReaderModule module;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<CalnovoProPreferences> preferencesProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<SdkContentProvider> sdkContentProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * Only stores its arguments and calls no provider, so a provider that cannot yet build its
   * object does not fail until get.
   */
  public ReaderModule_ProvideCalnovoContentFactory(ReaderModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<CalnovoProPreferences> preferencesProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public CalnovoProContent get() {
    // Java evaluates these arguments left to right, so the download service provider is asked
    // first and the event manager last. If any provider throws, the later providers and the module
    // method are not reached. No result is kept, so each call runs the module method again with
    // whatever each provider returns at that moment.
    return provideCalnovoContent(module, downloadServiceInteractorProvider.get(), issueDownloaderInteractorProvider.get(), preferencesProvider.get(), bookmarkInteractorProvider.get(), sdkContentProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), coroutineDispatchersProvider.get(), eventManagerProvider.get());
  }

  /**
   * Same as calling the constructor; it returns a new factory on every call rather than a shared
   * one.
   */
  public static ReaderModule_ProvideCalnovoContentFactory create(ReaderModule module,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<CalnovoProPreferences> preferencesProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ReaderModule_ProvideCalnovoContentFactory(module, downloadServiceInteractorProvider, issueDownloaderInteractorProvider, preferencesProvider, bookmarkInteractorProvider, sdkContentProvider, databaseRepositoryProvider, fileSystemRepositoryProvider, coroutineDispatchersProvider, eventManagerProvider);
  }

  public static CalnovoProContent provideCalnovoContent(ReaderModule instance,
      DownloadServiceInteractor downloadServiceInteractor,
      IssueDownloaderInteractor issueDownloaderInteractor, CalnovoProPreferences preferences,
      BookmarkInteractor bookmarkInteractor, SdkContentProvider sdkContentProvider,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
      CoroutineDispatchers coroutineDispatchers, EventManager eventManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get or of this method never receive a null content object.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoContent(downloadServiceInteractor, issueDownloaderInteractor, preferences, bookmarkInteractor, sdkContentProvider, databaseRepository, fileSystemRepository, coroutineDispatchers, eventManager));
  }
}
