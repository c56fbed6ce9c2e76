/*
 * Supplies a NotificationRepository that ReaderModule builds from the Application. get() fetches
 * the Application from its Provider and passes it to the static provideNotificationRepository,
 * which throws if the module returns null.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.NotificationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideNotificationRepositoryFactory
    implements Factory<NotificationRepository> {
  private final ReaderModule module;

  /**
   * Held unresolved, so the Application is requested only when a repository is needed.
   */
  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideNotificationRepositoryFactory(
      ReaderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideNotificationRepositoryFactory create(
      ReaderModule module, Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideNotificationRepositoryFactory(module, applicationProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      ReaderModule instance, Application application) {
    // The null check stops a missing repository from reaching injection sites as null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNotificationRepository(application));
  }
}
