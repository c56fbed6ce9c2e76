/*
 * Supplies a CalnovoProAuth by taking a user repository, a download service interactor, an
 * analytics repository, a bookmark interactor and coroutine dispatchers from their Providers and
 * passing them to ReaderModule.provideCalnovoAuth. The constructor or create() stores the module
 * and the five Providers. get() resolves each Provider and forwards the results to the static
 * provideCalnovoAuth, which wraps the module call in a null check. Callers that already hold the
 * resolved dependencies can call the static method directly and skip the Providers.
 */
package com.calnovo.sdk.di;

import analytics.CalnovoAnalyticsRepository;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the CalnovoProAuth instance from user, download, analytics, bookmark and dispatcher
 * dependencies.
 */
public final class ReaderModule_ProvideCalnovoAuthFactory implements Factory<CalnovoProAuth> {
  /**
   * The module's provideCalnovoAuth does the actual construction. Nothing here rejects a null
   * module, so a null module only shows up as a NullPointerException on the first get().
   */
  private final ReaderModule module;

  /**
   * Each Provider is held unresolved and is queried only inside get(), so building this factory
   * constructs none of the dependencies.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Stores references only. The argument order matches create() and the static provideCalnovoAuth,
   * with the user repository first and the dispatchers last.
   */
  public ReaderModule_ProvideCalnovoAuthFactory(
      ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public CalnovoProAuth get() {
    // Resolves the five Providers in field order on every call. Nothing is memoised here, so a
    // single shared CalnovoProAuth depends on component scoping.
    return provideCalnovoAuth(
        module,
        userRepositoryProvider.get(),
        downloadServiceInteractorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        bookmarkInteractorProvider.get(),
        coroutineDispatchersProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; it returns a new factory on each call instead of
   * reusing one.
   */
  public static ReaderModule_ProvideCalnovoAuthFactory create(
      ReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new ReaderModule_ProvideCalnovoAuthFactory(
        module,
        userRepositoryProvider,
        downloadServiceInteractorProvider,
        calnovoAnalyticsRepositoryProvider,
        bookmarkInteractorProvider,
        coroutineDispatchersProvider);
  }

  /**
   * Static form of get(). Parameter order has to mirror the module's provideCalnovoAuth signature.
   */
  public static CalnovoProAuth provideCalnovoAuth(
      ReaderModule instance,
      UserRepository userRepository,
      DownloadServiceInteractor downloadServiceInteractor,
      CalnovoAnalyticsRepository calnovoAnalyticsRepository,
      BookmarkInteractor bookmarkInteractor,
      CoroutineDispatchers coroutineDispatchers) {
    // Throws if the module returns null, so injection sites never see a null CalnovoProAuth.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCalnovoAuth(
            userRepository,
            downloadServiceInteractor,
            calnovoAnalyticsRepository,
            bookmarkInteractor,
            coroutineDispatchers));
  }
}
