package com.calnovo.sdk.base.domain.analytics;

import android.app.Application;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

/**
 * Needs both the analytics repository and the Application; each get() resolves both and returns a
 * new ReaderAnalytics.
 */
public final class ReaderAnalytics_Factory implements Factory<ReaderAnalytics> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ReaderAnalytics_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReaderAnalytics get() {
    return newInstance(analyticsRepositoryProvider.get(), applicationProvider.get());
  }

  public static ReaderAnalytics_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ReaderAnalytics_Factory(analyticsRepositoryProvider, applicationProvider);
  }

  /**
   * Argument order follows the constructor: repository first, then application.
   */
  public static ReaderAnalytics newInstance(AnalyticsRepository analyticsRepository,
      Application application) {
    return new ReaderAnalytics(analyticsRepository, application);
  }
}
