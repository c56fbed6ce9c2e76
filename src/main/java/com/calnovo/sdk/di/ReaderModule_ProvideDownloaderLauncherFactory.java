/*
 * Supplies a DownloaderLauncher that ReaderModule builds from the Application. The Application
 * provider is stored at construction and resolved inside every get(), which then asks the module
 * again, so nothing is kept between calls.
 */
package com.calnovo.sdk.di;

import android.app.Application;

import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloaderLauncherFactory implements Factory<DownloaderLauncher> {
  private final ReaderModule module;

  private final Provider<Application> appProvider;

  public ReaderModule_ProvideDownloaderLauncherFactory(ReaderModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DownloaderLauncher get() {
    // If the Application provider throws, the module is not called.
    return provideDownloaderLauncher(module, appProvider.get());
  }

  public static ReaderModule_ProvideDownloaderLauncherFactory create(ReaderModule module,
      Provider<Application> appProvider) {
    return new ReaderModule_ProvideDownloaderLauncherFactory(module, appProvider);
  }

  /**
   * Static form. The launcher the module builds from the Application is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DownloaderLauncher provideDownloaderLauncher(ReaderModule instance,
      Application app) {
    // A null launcher makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloaderLauncher(app));
  }
}
