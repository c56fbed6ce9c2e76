/*
 * Supplies a PasswordLoginInteractor by delegating to AuthModule. get() resolves the
 * ConfigurationRepository immediately and passes the two login interactor providers unresolved.
 * This class never instantiates either interactor; what AuthModule builds and returns decides
 * which is used.
 */
package com.calnovo.app.profile.account.base.di;

import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor;

import javax.inject.Provider;

import configuration.ConfigurationRepository;

public final class PasswordLoginInteractorProvider implements dagger.internal.Factory<PasswordLoginInteractor> {
  private final Provider<ConfigurationRepository> configurationProvider;

  /**
   * Held as a provider and handed on unresolved, so it is resolved only if AuthModule calls get().
   */
  private final Provider<ZenithLoginInteractor> zenithLoginInteractorProvider;

  private final Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider;

  public PasswordLoginInteractorProvider(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithLoginInteractor> zenithLoginInteractorProvider,
      Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithLoginInteractorProvider = zenithLoginInteractorProvider;
    this.gigyaLoginInteractorProvider = gigyaLoginInteractorProvider;
  }

  @Override
  public PasswordLoginInteractor get() {
    // Every get() reads the configuration again, so a new call can pick differently if the
    // repository returns something else.
    return provideSignInInteractor(configurationProvider.get(), zenithLoginInteractorProvider, gigyaLoginInteractorProvider);
  }

  public static PasswordLoginInteractorProvider create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithLoginInteractor> zenithLoginInteractorProvider,
      Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider) {
    // Builds a new factory around the supplied providers; no instance is cached.
    return new PasswordLoginInteractorProvider(configurationProvider, zenithLoginInteractorProvider, gigyaLoginInteractorProvider);
  }

  public static PasswordLoginInteractor provideSignInInteractor(
      ConfigurationRepository configuration,
      Provider<ZenithLoginInteractor> zenithLoginInteractorProvider,
      Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider) {
    // checkNotNullFromProvides throws a NullPointerException when AuthModule returns null, so null
    // is never injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSignInInteractor(configuration, zenithLoginInteractorProvider, gigyaLoginInteractorProvider));
  }
}
