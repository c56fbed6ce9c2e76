/*
 * Builds ArticleAnalytics objects for Dagger, taking the analytics repository from a Provider each
 * time get is called, so every call yields a new ArticleAnalytics.
 */
package com.calnovo.sdk.article.analytics;

import javax.inject.Provider;

import analytics.CalnovoAnalyticsRepository;

import dagger.internal.Factory;

public final class ArticleAnalytics_Factory implements Factory<ArticleAnalytics> {
  private final Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider;

  public ArticleAnalytics_Factory(Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ArticleAnalytics get() {
    // The repository is resolved only here, when get runs, not when the factory is constructed.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static ArticleAnalytics_Factory create(
      Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider) {
    return new ArticleAnalytics_Factory(analyticsRepositoryProvider);
  }

  public static ArticleAnalytics newInstance(CalnovoAnalyticsRepository analyticsRepository) {
    return new ArticleAnalytics(analyticsRepository);
  }
}
