/*
 * Supplies DownloaderServiceContract.ServiceActions for injection. Each get() fetches the Service
 * from its provider and passes it to DownloaderServiceModule.Companion.provideActions.
 */
package com.calnovo.sdk.di;

import android.app.Service;

import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderServiceModule_Companion_ProvideActionsFactory implements Factory<DownloaderServiceContract.ServiceActions> {
  private final Provider<Service> serviceProvider;

  public DownloaderServiceModule_Companion_ProvideActionsFactory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DownloaderServiceContract.ServiceActions get() {
    return provideActions(serviceProvider.get());
  }

  /**
   * Wraps the provider; the service is first requested when get() is called, not here.
   */
  public static DownloaderServiceModule_Companion_ProvideActionsFactory create(
      Provider<Service> serviceProvider) {
    return new DownloaderServiceModule_Companion_ProvideActionsFactory(serviceProvider);
  }

  public static DownloaderServiceContract.ServiceActions provideActions(Service service) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(DownloaderServiceModule.Companion.provideActions(service));
  }
}
