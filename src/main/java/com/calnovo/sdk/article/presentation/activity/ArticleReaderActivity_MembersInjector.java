/*
 * Fills the injectable fields of an ArticleReaderActivity after the object exists. injectMembers
 * asks each of four providers for a value and passes it to the static setter that owns the field:
 * the event manager and reader analytics go through the BaseReaderActivity injector, article
 * analytics through the BaseHtmlReaderActivity injector, and the main presenter through this
 * class's own setter. Fields declared in those base classes are set by their own injectors, so
 * mainPresenter is the only field written in this file.
 */
package com.calnovo.sdk.article.presentation.activity;

import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.base.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.view.activity.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticleReaderActivity_MembersInjector implements MembersInjector<ArticleReaderActivity> {
  private final Provider<EventManager> eventManagerProvider;

  private final Provider<ReaderAnalytics> readerAnalyticsProvider;

  private final Provider<ArticleAnalytics> articleAnalyticsProvider;

  private final Provider<ArticleReaderContract.Presenter> mainPresenterProvider;

  public ArticleReaderActivity_MembersInjector(Provider<EventManager> eventManagerProvider,
      Provider<ReaderAnalytics> readerAnalyticsProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.readerAnalyticsProvider = readerAnalyticsProvider;
    this.articleAnalyticsProvider = articleAnalyticsProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<ArticleReaderActivity> create(
      Provider<EventManager> eventManagerProvider, Provider<ReaderAnalytics> readerAnalyticsProvider,
      Provider<ArticleAnalytics> articleAnalyticsProvider,
      Provider<ArticleReaderContract.Presenter> mainPresenterProvider) {
    return new ArticleReaderActivity_MembersInjector(eventManagerProvider, readerAnalyticsProvider, articleAnalyticsProvider, mainPresenterProvider);
  }

  /**
   * Each provider is queried exactly once per call, and the shared base-class fields are set
   * before mainPresenter. A provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(ArticleReaderActivity instance) {
    BaseReaderActivity_MembersInjector.injectEventManager(instance, eventManagerProvider.get());
    BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalyticsProvider.get());
    BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalyticsProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mainPresenter cannot be private. A later assignment by the
   * activity itself would replace this value.
   */
  public static void injectMainPresenter(ArticleReaderActivity instance,
      ArticleReaderContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
