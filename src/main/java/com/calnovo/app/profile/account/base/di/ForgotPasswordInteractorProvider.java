package com.calnovo.app.profile.account.base.di;

import javax.inject.Provider;

import configuration.ConfigurationRepository;
import forgotpassword.ForgotPasswordInteractor;
import forgotpassword.GigyaForgotPasswordInteractor;
import forgotpassword.ZenithForgotPasswordInteractor;

/**
 * Picks the forgot-password implementation from the configuration; both candidates stay as
 * providers so only the chosen one needs to be built.
 */
public final class ForgotPasswordInteractorProvider implements yj.c_2<ForgotPasswordInteractor> {
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider;

  private final Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;

  public ForgotPasswordInteractorProvider(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithForgotPasswordInteractorProvider = zenithForgotPasswordInteractorProvider;
    this.gigyaForgotPasswordInteractorProvider = gigyaForgotPasswordInteractorProvider;
  }

  @Override
  public ForgotPasswordInteractor get() {
    // Configuration is resolved right away, while the two implementations are handed over as
    // providers, not as instances.
    return provideForgotPasswordInteractor(configurationProvider.get(), zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }

  public static ForgotPasswordInteractorProvider create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider) {
    return new ForgotPasswordInteractorProvider(configurationProvider, zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider);
  }

  public static ForgotPasswordInteractor provideForgotPasswordInteractor(
      ConfigurationRepository configuration,
      Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider,
      Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider) {
    // The module's choice passes through a checking wrapper before it is returned.
    return yj.e_2.e(AccountBaseModule.Companion.provideForgotPasswordInteractor(configuration, zenithForgotPasswordInteractorProvider, gigyaForgotPasswordInteractorProvider));
  }
}
