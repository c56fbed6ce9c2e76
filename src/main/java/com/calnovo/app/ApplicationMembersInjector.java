/*
 * Dagger members injector that fills the two injectable fields of CalnovoApplication, its
 * configuration repository and its application presenter, from providers given at construction.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * which writes it straight into the field. The static setters can also be called on their own with
 * values already in hand.
 */
package com.calnovo.app;

import com.calnovo.app.initialization.presentation.ApplicationPresenter;
import configuration.ConfigurationRepository;

import javax.inject.Provider;

public final class ApplicationMembersInjector implements dagger.MembersInjector<CalnovoApplication> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ApplicationPresenter> applicationPresenterProvider;

  public ApplicationMembersInjector(Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationPresenter> applicationPresenterProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationPresenterProvider = applicationPresenterProvider;
  }

  public static dagger.MembersInjector<CalnovoApplication> create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ApplicationPresenter> applicationPresenterProvider) {
    return new ApplicationMembersInjector(configurationRepositoryProvider, applicationPresenterProvider);
  }

  @Override
  public void injectMembers(CalnovoApplication instance) {
    // The providers are queried in this order on every call, so the repository is obtained before
    // the presenter. A second call asks both providers again rather than reusing values from an
    // earlier injection.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectApplicationPresenter(instance, applicationPresenterProvider.get());
  }

  public static void injectConfigurationRepository(CalnovoApplication instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectApplicationPresenter(CalnovoApplication instance,
      ApplicationPresenter applicationPresenter) {
    instance.applicationPresenter = applicationPresenter;
  }
}
