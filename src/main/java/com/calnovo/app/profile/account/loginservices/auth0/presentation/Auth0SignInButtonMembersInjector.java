package com.calnovo.app.profile.account.loginservices.auth0.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the presenter field of an Auth0LoginButtonView from the provider on each injectMembers
 * call.
 */
public final class Auth0SignInButtonMembersInjector implements MembersInjector<Auth0LoginButtonView> {
  private final Provider<Auth0AnalyticsPresenter> presenterProvider;

  public Auth0SignInButtonMembersInjector(Provider<Auth0AnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Auth0LoginButtonView> create(
      Provider<Auth0AnalyticsPresenter> presenterProvider) {
    return new Auth0SignInButtonMembersInjector(presenterProvider);
  }

  public static void injectPresenter(Auth0LoginButtonView instance,
      Auth0AnalyticsPresenter presenter) {
    // Writes the field directly, so the field must stay non-private and visible within this
    // package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(Auth0LoginButtonView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
