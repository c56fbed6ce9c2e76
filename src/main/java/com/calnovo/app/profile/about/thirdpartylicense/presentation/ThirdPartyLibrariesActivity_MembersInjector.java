/*
 * Writes the navigation dispatcher and presenter into a ThirdPartyLibrariesActivity, resolving
 * each provider at the moment injectMembers runs.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class ThirdPartyLibrariesActivity_MembersInjector implements dagger.MembersInjector<ThirdPartyLibrariesActivity> {
  /**
   * Stored as a provider, so the dispatcher is fetched on each injection rather than at
   * construction.
   */
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<ThirdPartyLicenseViewPresenter> presenterProvider;

  public ThirdPartyLibrariesActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<ThirdPartyLicenseViewPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ThirdPartyLibrariesActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<ThirdPartyLicenseViewPresenter> presenterProvider) {
    return new ThirdPartyLibrariesActivity_MembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ThirdPartyLibrariesActivity instance) {
    // The dispatcher is a base-activity field, so the base injector helper sets it before the
    // presenter is assigned.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThirdPartyLibrariesActivity instance,
      ThirdPartyLicenseViewPresenter presenter) {
    // Direct field write: presenter must stay package-visible, and null is stored without a check.
    instance.presenter = presenter;
  }
}
