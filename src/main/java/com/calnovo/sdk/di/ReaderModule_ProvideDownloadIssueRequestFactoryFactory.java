/*
 * Supplies a DownloadIssueRequestFactory by resolving a ReaderConfigurationRepository and passing
 * it to ReaderModule.provideDownloadIssueRequestFactory. The constructor and create only store the
 * module and the provider. The repository is resolved inside get(), once per call, and the module
 * is asked again each time, so this class keeps no instance between calls.
 */
package com.calnovo.sdk.di;

import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideDownloadIssueRequestFactoryFactory implements Factory<DownloadIssueRequestFactory> {
  private final ReaderModule module;

  private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

  public ReaderModule_ProvideDownloadIssueRequestFactoryFactory(ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    this.module = module;
    this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
  }

  @Override
  public DownloadIssueRequestFactory get() {
    // The repository is resolved before the module runs, so if its provider throws, the module is
    // not called.
    return provideDownloadIssueRequestFactory(module, readerConfigurationRepositoryProvider.get());
  }

  public static ReaderModule_ProvideDownloadIssueRequestFactoryFactory create(ReaderModule module,
      Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
    return new ReaderModule_ProvideDownloadIssueRequestFactoryFactory(module, readerConfigurationRepositoryProvider);
  }

  /**
   * Static form taking a repository that is already resolved. The module's
   * DownloadIssueRequestFactory is passed through Preconditions.checkNotNullFromProvides.
   */
  public static DownloadIssueRequestFactory provideDownloadIssueRequestFactory(
      ReaderModule instance,
      ReaderConfigurationRepository readerConfigurationRepository) {
    // A null result ends in a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadIssueRequestFactory(readerConfigurationRepository));
  }
}
