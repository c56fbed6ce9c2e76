/*
 * Supplies CalnovoProReader by resolving six collaborators and passing them to
 * ReaderModule.provideCalnovoReader. These include the CalnovoProContent, the search repository
 * and two navigators. Construction only stores the providers, and the work happens in get, which
 * resolves them in parameter order and calls the static provideCalnovoReader. That static method
 * null-checks the result. Because the content arrives through contentManagerProvider, every
 * request for a reader also asks that provider for content.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideCalnovoReaderFactory implements Factory<CalnovoProReader> {
  private final ReaderModule module;

  private final Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider;

  private final Provider<SdkContentProvider> sdkContentProvider;

  /**
   * Yields the CalnovoProContent that is handed to the module as its content manager. Its get is
   * called inside this factory's get, so a failure to build content also fails the reader request.
   */
  private final Provider<CalnovoProContent> contentManagerProvider;

  private final Provider<ReaderSearchRepository> searchRepositoryProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<ArticleNavigator> articleNavigatorProvider;

  public ReaderModule_ProvideCalnovoReaderFactory(ReaderModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider) {
    this.module = module;
    this.issueDownloaderInteractorProvider = issueDownloaderInteractorProvider;
    this.sdkContentProvider = sdkContentProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.articleNavigatorProvider = articleNavigatorProvider;
  }

  @Override
  public CalnovoProReader get() {
    // Providers are asked left to right, once per call, from the issue downloader to the article
    // navigator. The module method runs anew each time because no result is stored here.
    return provideCalnovoReader(module, issueDownloaderInteractorProvider.get(), sdkContentProvider.get(), contentManagerProvider.get(), searchRepositoryProvider.get(), sdkNavigatorProvider.get(), articleNavigatorProvider.get());
  }

  public static ReaderModule_ProvideCalnovoReaderFactory create(ReaderModule module,
      Provider<IssueDownloaderInteractor> issueDownloaderInteractorProvider,
      Provider<SdkContentProvider> sdkContentProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<ReaderSearchRepository> searchRepositoryProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleNavigator> articleNavigatorProvider) {
    return new ReaderModule_ProvideCalnovoReaderFactory(module, issueDownloaderInteractorProvider, sdkContentProvider, contentManagerProvider, searchRepositoryProvider, sdkNavigatorProvider, articleNavigatorProvider);
  }

  public static CalnovoProReader provideCalnovoReader(ReaderModule instance,
      IssueDownloaderInteractor issueDownloaderInteractor,
      SdkContentProvider sdkContentProvider, CalnovoProContent contentManager,
      ReaderSearchRepository searchRepository, SdkNavigator sdkNavigator,
      ArticleNavigator articleNavigator) {
    // NullPointerException is thrown here if the module returns null, so a reader obtained through
    // this class or through this static method is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCalnovoReader(issueDownloaderInteractor, sdkContentProvider, contentManager, searchRepository, sdkNavigator, articleNavigator));
  }
}
