/*
 * Sets the AuthPresenter field of a GigyaSignInComponent from a provider. injectMembers takes one
 * presenter per call, and the static create and injectPresenter let generated components run the
 * step without an instance of their own.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

import javax.inject.Provider;

import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter;
import dagger.MembersInjector;

public final class GigyaLoginButtonMembersInjector implements MembersInjector<GigyaSignInComponent> {
  private final Provider<AuthPresenter> presenterProvider;

  public GigyaLoginButtonMembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GigyaSignInComponent> create(
      Provider<AuthPresenter> presenterProvider) {
    return new GigyaLoginButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GigyaSignInComponent instance) {
    // The provider is called once per injected button.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GigyaSignInComponent instance, AuthPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
