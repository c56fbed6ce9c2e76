/*
 * Creates ReaderAnalytics objects for Dagger by combining the analytics repository and the
 * Application, both taken from providers when get is called.
 */
package com.calnovo.sdk.base.domain.analytics;

import android.app.Application;

import javax.inject.Provider;

import analytics.CalnovoAnalyticsRepository;

import dagger.internal.Factory;

public final class ReaderAnalytics_Factory implements Factory<ReaderAnalytics> {
  private final Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ReaderAnalytics_Factory(Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReaderAnalytics get() {
    // The repository is resolved before the application, matching the constructor's parameter
    // order, and each call builds a new ReaderAnalytics.
    return newInstance(analyticsRepositoryProvider.get(), applicationProvider.get());
  }

  public static ReaderAnalytics_Factory create(
      Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ReaderAnalytics_Factory(analyticsRepositoryProvider, applicationProvider);
  }

  /**
   * Static builder for callers that already hold both values, which skips the providers.
   */
  public static ReaderAnalytics newInstance(CalnovoAnalyticsRepository analyticsRepository,
      Application application) {
    return new ReaderAnalytics(analyticsRepository, application);
  }
}
