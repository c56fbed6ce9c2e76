/*
 * Builds ArticleReaderPresenter objects for Dagger from seven dependencies: the reader contract's
 * view, the article reader interactor, the SDK navigator, the article interactor, article
 * analytics, coroutine dispatchers and the network cache. One Provider is stored per dependency,
 * and none is resolved until get is called. get then passes all seven values, in constructor
 * order, to newInstance, which calls the presenter constructor. Because each get queries every
 * provider again, each call returns a new presenter; a caller that needs one instance must keep
 * it.
 */
package com.calnovo.sdk.article.presentation.viewmodel;

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleReaderPresenter_Factory implements Factory<ArticleReaderPresenter> {
  /**
   * Providers are stored instead of values so that nothing is built while the factory is being set
   * up.
   */
  private final Provider<ArticleReaderContract.View> viewProvider;

  private final Provider<ArticleReaderInteractor> readerInteractorProvider;

  private final Provider<SdkNavigator> sdkNavigatorProvider;

  private final Provider<ArticleInteractor> articleInteractorProvider;

  private final Provider<ArticleAnalytics> articleAnalyticsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  public ArticleReaderPresenter_Factory(Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.viewProvider = viewProvider;
    this.readerInteractorProvider = readerInteractorProvider;
    this.sdkNavigatorProvider = sdkNavigatorProvider;
    this.articleInteractorProvider = articleInteractorProvider;
    this.articleAnalyticsProvider = articleAnalyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public ArticleReaderPresenter get() {
    // Arguments are evaluated left to right in the same order as newInstance's parameters. Each
    // provider is asked once, so one get call builds one presenter from one value of each
    // dependency, and a provider that throws stops construction before the presenter exists.
    return newInstance(viewProvider.get(), readerInteractorProvider.get(), sdkNavigatorProvider.get(), articleInteractorProvider.get(), articleAnalyticsProvider.get(), dispatchersProvider.get(), networkCacheProvider.get());
  }

  public static ArticleReaderPresenter_Factory create(Provider<ArticleReaderContract.View> viewProvider,
      Provider<ArticleReaderInteractor> readerInteractorProvider,
      Provider<SdkNavigator> sdkNavigatorProvider,
      Provider<ArticleInteractor> articleInteractorProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new ArticleReaderPresenter_Factory(viewProvider, readerInteractorProvider, sdkNavigatorProvider, articleInteractorProvider, articleAnalyticsProvider, dispatchersProvider, networkCacheProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build a presenter directly, bypassing
   * the providers.
   */
  public static ArticleReaderPresenter newInstance(ArticleReaderContract.View view,
      ArticleReaderInteractor readerInteractor, SdkNavigator sdkNavigator,
      ArticleInteractor articleInteractor, ArticleAnalytics articleAnalytics,
      CoroutineDispatchers dispatchers, NetworkCache networkCache) {
    return new ArticleReaderPresenter(view, readerInteractor, sdkNavigator, articleInteractor, articleAnalytics, dispatchers, networkCache);
  }
}
