/*
 * Fills the presenter field of an Auth0LoginServiceView with an Auth0AnalyticsPresenter taken from
 * the provider each time injectMembers runs. The static injectPresenter does only the field write,
 * so a caller can set the same field without building an instance of this class. A new value is
 * requested from the provider on every injection.
 */
package com.calnovo.app.profile.account.loginservices.auth0;

import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AnalyticsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class Auth0SignUpLabelMembersInjector implements MembersInjector<Auth0LoginServiceView> {
  private final Provider<Auth0AnalyticsPresenter> presenterProvider;

  public Auth0SignUpLabelMembersInjector(Provider<Auth0AnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Auth0LoginServiceView> create(
      Provider<Auth0AnalyticsPresenter> presenterProvider) {
    return new Auth0SignUpLabelMembersInjector(presenterProvider);
  }

  public static void injectPresenter(Auth0LoginServiceView instance,
      Auth0AnalyticsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(Auth0LoginServiceView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
