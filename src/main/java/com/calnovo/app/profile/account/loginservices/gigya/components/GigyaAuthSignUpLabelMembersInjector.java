/*
 * Sets the AuthPresenter field of a GigyaSignUpComponent from a provider. injectMembers takes one
 * presenter per call, and the static create and injectPresenter let generated components use this
 * without keeping their own copy.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

import javax.inject.Provider;

import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter;
import dagger.MembersInjector;

public final class GigyaAuthSignUpLabelMembersInjector implements MembersInjector<GigyaSignUpComponent> {
  private final Provider<AuthPresenter> presenterProvider;

  public GigyaAuthSignUpLabelMembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GigyaSignUpComponent> create(
      Provider<AuthPresenter> presenterProvider) {
    return new GigyaAuthSignUpLabelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GigyaSignUpComponent instance) {
    // The provider is called once per label, so sharing a presenter depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GigyaSignUpComponent instance, AuthPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
