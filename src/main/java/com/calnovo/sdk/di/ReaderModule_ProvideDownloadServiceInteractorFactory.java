/*
 * Supplies a DownloadServiceInteractor that ReaderModule builds from a ConnectivityRepository, a
 * DownloaderLauncher and a ReaderConfigurationRepository. Construction only records the three
 * providers. get() resolves them in that order and hands the results to the module by position.
 * Every get() repeats the resolution and the module call, so the factory keeps no interactor
 * between calls.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadServiceInteractorFactory implements Factory<DownloadServiceInteractor> {
  private final ReaderModule module;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<DownloaderLauncher> downloaderLauncherProvider;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadServiceInteractorFactory(ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    // Nothing is resolved in the constructor, so a failing provider only fails once get() is
    // called.
    this.module = module;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.downloaderLauncherProvider = downloaderLauncherProvider;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public DownloadServiceInteractor get() {
    // Java evaluates the arguments left to right: connectivity, then launcher, then configuration.
    // If, say, the launcher provider throws, the configuration provider is never called and the
    // module is skipped.
    return provideDownloadServiceInteractor(module, connectivityRepositoryProvider.get(), downloaderLauncherProvider.get(), readerConfigurationRepositoryProvider.get());
  }

  public static ReaderModule_ProvideDownloadServiceInteractorFactory create(ReaderModule module,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<DownloaderLauncher> downloaderLauncherProvider,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    // Same argument order as the constructor. The three Provider types differ, so a reorder does
    // not compile.
    return new ReaderModule_ProvideDownloadServiceInteractorFactory(module, connectivityRepositoryProvider, downloaderLauncherProvider, readerConfigurationRepositoryProvider);
  }

  /**
   * Static entry for dependencies that are already resolved. The module result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static DownloadServiceInteractor provideDownloadServiceInteractor(ReaderModule instance,
      ConnectivityRepository connectivityRepository, DownloaderLauncher downloaderLauncher,
      ReaderConfigurationRepository readerConfigurationRepository) {
    // A null interactor makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadServiceInteractor(connectivityRepository, downloaderLauncher, readerConfigurationRepository));
  }
}
