/*
 * Builds a RemoteIdInteractor for Dagger from a ConfigurationRepository and four remote id
 * formatters (Auth0, Fh, Gigya and Unknown), each taken from its own provider. get() resolves all
 * five providers and hands the values to provideRemoteIdInteractor, which delegates to
 * SplashModule.Companion.provideRemoteIdInteractor. Nothing is cached in this class, so each get()
 * call repeats the module call.
 */
package com.calnovo.app.splash.di;

import com.calnovo.app.splash.domain.RemoteIdInteractor;

import configuration.ConfigurationRepository;

import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteIdInteractorFactory implements Factory<RemoteIdInteractor> {
  /**
   * The five provider fields are set only by the constructor and read only in get(). None is
   * checked for null, so a null provider throws on the first get() rather than at construction.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;

  private final Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

  private final Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

  private final Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;

  public RemoteIdInteractorFactory(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider,
      Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider,
      Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.auth0RemoteIdFormatterProvider = auth0RemoteIdFormatterProvider;
    this.fhRemoteIdFormatterProvider = fhRemoteIdFormatterProvider;
    this.gigyaRemoteIdFormatterProvider = gigyaRemoteIdFormatterProvider;
    this.unknownRemoteIdFormatterProvider = unknownRemoteIdFormatterProvider;
  }

  @Override
  public RemoteIdInteractor get() {
    // Each provider is read once per call, in declaration order, before the module method runs. If
    // any provider throws, the module is never called and the remaining providers are not read.
    return provideRemoteIdInteractor(configurationRepositoryProvider.get(), auth0RemoteIdFormatterProvider.get(), fhRemoteIdFormatterProvider.get(), gigyaRemoteIdFormatterProvider.get(), unknownRemoteIdFormatterProvider.get());
  }

  public static RemoteIdInteractorFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider,
      Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider,
      Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider,
      Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider) {
    return new RemoteIdInteractorFactory(configurationRepositoryProvider, auth0RemoteIdFormatterProvider, fhRemoteIdFormatterProvider, gigyaRemoteIdFormatterProvider, unknownRemoteIdFormatterProvider);
  }

  /**
   * Static so a component that already holds the five values can build the interactor without
   * creating this factory or its providers.
   */
  public static RemoteIdInteractor provideRemoteIdInteractor(
      ConfigurationRepository configurationRepository,
      Auth0RemoteIdFormatter auth0RemoteIdFormatter, FhRemoteIdFormatter fhRemoteIdFormatter,
      GigyaRemoteIdFormatter gigyaRemoteIdFormatter,
      UnknownRemoteIdFormatter unknownRemoteIdFormatter) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideRemoteIdInteractor(configurationRepository, auth0RemoteIdFormatter, fhRemoteIdFormatter, gigyaRemoteIdFormatter, unknownRemoteIdFormatter));
  }
}
