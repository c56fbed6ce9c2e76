/*
 * Builds NetworkChangeReceiver objects for Dagger from the download service interactor, the
 * bookmark interactor and the coroutine dispatchers. Each dependency is held as a Provider and
 * resolved only inside get, and the three values pass through newInstance to the receiver's
 * constructor. Since get queries the providers on every call, each call returns a separate
 * receiver, so a caller that needs a single instance must keep it.
 */
package com.calnovo.sdk.data.connectivity;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkChangeReceiver_Factory implements Factory<NetworkChangeReceiver> {
  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public NetworkChangeReceiver_Factory(
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    // Providers are resolved left to right: the download service interactor first, then the
    // bookmark interactor, then the dispatchers. A provider that throws ends the call before any
    // receiver is created.
    return newInstance(downloadServiceInteractorProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  public static NetworkChangeReceiver_Factory create(
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new NetworkChangeReceiver_Factory(downloadServiceInteractorProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  public static NetworkChangeReceiver newInstance(
      DownloadServiceInteractor downloadServiceInteractor, BookmarkInteractor bookmarkInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    return new NetworkChangeReceiver(downloadServiceInteractor, bookmarkInteractor, coroutineDispatchers);
  }
}
