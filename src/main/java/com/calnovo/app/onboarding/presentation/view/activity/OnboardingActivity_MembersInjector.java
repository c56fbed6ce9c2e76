/*
 * Writes the injectable fields of an OnboardingActivity from four providers. injectMembers
 * resolves each provider with get() at injection time. It sets the navigation dispatcher first
 * through the base activity's injector, then the mapper, interactor and home navigator. The public
 * static inject methods each write one field directly, so callers can set a single field without
 * building providers.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

import app.presentation.mapper.OnboardingMapper;
import com.calnovo.app.onboarding.domain.interactor.OnboardingInteractor;
import com.calnovo.app.home.navigation.HomeNavigator;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Providers are stored instead of values, so whether each injectMembers call gets a new or
   * shared object depends on how each binding is scoped.
   */
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<OnboardingMapper> mapperProvider;

  private final Provider<OnboardingInteractor> interactorProvider;

  private final Provider<HomeNavigator> homeNavigatorProvider;

  public OnboardingActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<OnboardingMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider,
      Provider<HomeNavigator> homeNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
  }

  /**
   * Builds a new injector around the given providers on every call; nothing is cached.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<OnboardingMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider,
      Provider<HomeNavigator> homeNavigatorProvider) {
    return new OnboardingActivity_MembersInjector(navigationDispatcherProvider, mapperProvider, interactorProvider, homeNavigatorProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The dispatcher field belongs to the base activity, so the base activity's own injector
    // helper writes it.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectHomeNavigator(instance, homeNavigatorProvider.get());
  }

  public static void injectMapper(OnboardingActivity instance, OnboardingMapper mapper) {
    // The field is assigned directly, so it must stay non-private and visible to this package; a
    // null argument is stored without any check.
    instance.mapper = mapper;
  }

  public static void injectInteractor(OnboardingActivity instance, OnboardingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectHomeNavigator(OnboardingActivity instance, HomeNavigator homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }
}
