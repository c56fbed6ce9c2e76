/*
 * Supplies a SignUpRepository by delegating to AuthModule. get() resolves the
 * ConfigurationRepository immediately and passes the two sign-up interactor providers unresolved.
 * This class builds neither interactor; the one returned depends on AuthModule.
 */
package com.calnovo.app.profile.account.base.di;

import configuration.ConfigurationRepository;
import app.signup.domain.SignUpRepository;

import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor;

import javax.inject.Provider;

public final class SignUpInteractorProvider implements dagger.internal.Factory<SignUpRepository> {
  private final Provider<ConfigurationRepository> configurationProvider;

  /**
   * Stored as a provider and passed on without get(), so nothing here constructs this interactor.
   */
  private final Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;

  private final Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

  public SignUpInteractorProvider(Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider) {
    this.configurationProvider = configurationProvider;
    this.zenithSignUpInteractorProvider = zenithSignUpInteractorProvider;
    this.gigyaSignUpInteractorProvider = gigyaSignUpInteractorProvider;
  }

  @Override
  public SignUpRepository get() {
    // The configuration is fetched again on each call, so each result reflects the repository as
    // it is at that moment.
    return provideSignUpInteractor(configurationProvider.get(), zenithSignUpInteractorProvider, gigyaSignUpInteractorProvider);
  }

  public static SignUpInteractorProvider create(
      Provider<ConfigurationRepository> configurationProvider,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider) {
    // Returns a new factory per call; callers decide whether to keep it.
    return new SignUpInteractorProvider(configurationProvider, zenithSignUpInteractorProvider, gigyaSignUpInteractorProvider);
  }

  public static SignUpRepository provideSignUpInteractor(ConfigurationRepository configuration,
      Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider,
      Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider) {
    // checkNotNullFromProvides throws a NullPointerException if AuthModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthModule.Companion.provideSignUpInteractor(configuration, zenithSignUpInteractorProvider, gigyaSignUpInteractorProvider));
  }
}
