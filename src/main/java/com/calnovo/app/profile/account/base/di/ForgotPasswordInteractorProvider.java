/*
 * Supplies AccountValidationRules by delegating to AuthModule with the configuration and two
 * validator providers. get() resolves the ConfigurationRepository at once but passes both
 * validator providers unresolved, so this class builds neither validator itself. Which validator,
 * if any, gets built depends on AuthModule.
 */
package com.calnovo.app.profile.account.base.di;

import javax.inject.Provider;

import configuration.ConfigurationRepository;
import app.auth.AccountValidationRules;
import app.auth.GigyaAccountValidator;
import app.auth.DefaultAccountValidator;

public final class ForgotPasswordInteractorProvider implements dagger.internal.Factory<AccountValidationRules> {
  private final Provider<ConfigurationRepository> configurationProvider;

  /**
   * Kept as a provider and never resolved here; only AuthModule can call get() on it.
   */
  private final Provider<DefaultAccountValidator> zenithForgotPasswordInteractorProvider;

  private final Provider<GigyaAccountValidator> gigyaForgotPasswordInteractorProvider;

  public ForgotPasswordInteractorProvider(Provider<ConfigurationRepository> configurationProvider,
      Provider<DefaultAccountValidator> zenithForgotPasswordInteractorProvider,
      Provider<GigyaAccountValidator> gigyaForgotPasswordInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithForgotPasswordInteractorProvider = zenithForgotPasswordInteractorProvider;
    this.gigyaForgotPasswordInteractorProvider = gigyaForgotPasswordInteractorProvider;
  }

  @Override
  public AccountValidationRules get() {
    // Only the configuration is resolved eagerly, because the choice in AuthModule takes a ready
    // ConfigurationRepository.
    return provideForgotPasswordInteractor(configurationProvider.get(), zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }

  public static ForgotPasswordInteractorProvider create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<DefaultAccountValidator> zenithForgotPasswordInteractorProvider,
      Provider<GigyaAccountValidator> gigyaForgotPasswordInteractorProvider) {
    // Returns a new factory on each call; nothing is shared between factories.
    return new ForgotPasswordInteractorProvider(configurationProvider, zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }

  public static AccountValidationRules provideForgotPasswordInteractor(
      ConfigurationRepository configuration,
      Provider<DefaultAccountValidator> zenithForgotPasswordInteractorProvider,
      Provider<GigyaAccountValidator> gigyaForgotPasswordInteractorProvider) {
    // checkNotNullFromProvides throws a NullPointerException if AuthModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideForgotPasswordInteractor(configuration, zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider));
  }
}
