/*
 * Supplies a SubscriptionMapper from three dependencies through IssueMapperModule's
 * provideSubscriptionMapper. When get() runs, the ConfigurationRepository and the PriceMapper are
 * resolved from their providers. The GoogleIapRepository is passed on still wrapped in its
 * Provider, so this class never obtains a billing repository itself. The PriceMapper comes through
 * its own Provider, so whatever binding backs PriceMapper is consulted on each get().
 */
package com.calnovo.app.issue.main.di;

import billing.GoogleIapRepository;

import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;

import configuration.ConfigurationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionMapperFactory implements Factory<SubscriptionMapper> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  /**
   * Passed to the module as is; get() is never called on it in this class.
   */
  private final Provider<GoogleIapRepository> googleIapRepositoryProvider;

  public SubscriptionMapperFactory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
  }

  @Override
  public SubscriptionMapper get() {
    return provideSubscriptionMapper(configurationRepositoryProvider.get(), priceMapperProvider.get(), googleIapRepositoryProvider);
  }

  public static SubscriptionMapperFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GoogleIapRepository> googleIapRepositoryProvider) {
    return new SubscriptionMapperFactory(configurationRepositoryProvider, priceMapperProvider, googleIapRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the resolved configuration and price mapper;
   * the billing repository still arrives as a Provider.
   */
  public static SubscriptionMapper provideSubscriptionMapper(
      ConfigurationRepository configurationRepository, PriceMapper priceMapper,
      Provider<GoogleIapRepository> googleIapRepository) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(IssueMapperModule.Companion.provideSubscriptionMapper(configurationRepository, priceMapper, googleIapRepository));
  }
}
