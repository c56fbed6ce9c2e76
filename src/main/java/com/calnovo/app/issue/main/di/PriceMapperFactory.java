/*
 * Supplies a PriceMapper by handing a ConfigurationRepository and a GoogleIapRepository provider
 * to IssueMapperModule's providesPriceMapper, and rejects a null result. The two dependencies are
 * treated differently: the configuration is resolved when get() runs, while the billing repository
 * stays behind its Provider, so it is not obtained when the mapper is built.
 */
package com.calnovo.app.issue.main.di;

import billing.GoogleIapRepository;

import com.calnovo.payments.domain.mapper.PriceMapper;

import configuration.ConfigurationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceMapperFactory implements Factory<PriceMapper> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Kept as a Provider and never resolved anywhere in this class.
   */
  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public PriceMapperFactory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public PriceMapper get() {
    return providesPriceMapper(configurationRepositoryProvider.get(), googleIapRepositoryProvider);
  }

  public static PriceMapperFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new PriceMapperFactory(configurationRepositoryProvider, googleIapRepositoryProvider);
  }

  public static PriceMapper providesPriceMapper(
      ConfigurationRepository configurationRepository,
      Provider<GoogleIapRepository> googleIapRepository) {
    // Throws NullPointerException if the module returns no mapper.
    return Preconditions.checkNotNullFromProvides(IssueMapperModule.Companion.providesPriceMapper(configurationRepository, googleIapRepository));
  }
}
