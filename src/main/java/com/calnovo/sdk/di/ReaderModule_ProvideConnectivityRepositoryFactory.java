/*
 * Supplies a ConnectivityRepository by resolving the Application from its provider and passing it
 * to ReaderModule.provideConnectivityRepository. Each get() resolves the Application and calls the
 * module again, so this class holds no repository of its own.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideConnectivityRepositoryFactory implements Factory<ConnectivityRepository> {
  private final ReaderModule module;

  private final Provider<Application> applicationProvider;

  public ReaderModule_ProvideConnectivityRepositoryFactory(ReaderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityRepository get() {
    // The Application is fetched on each call rather than stored, and the constructor never calls
    // the provider, so it is resolved only when get() runs.
    return provideConnectivityRepository(module, applicationProvider.get());
  }

  public static ReaderModule_ProvideConnectivityRepositoryFactory create(ReaderModule module,
      Provider<Application> applicationProvider) {
    return new ReaderModule_ProvideConnectivityRepositoryFactory(module, applicationProvider);
  }

  /**
   * Static form taking an Application that is already resolved. The module result is passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static ConnectivityRepository provideConnectivityRepository(ReaderModule instance,
      Application application) {
    // A null from the module ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRepository(application));
  }
}
