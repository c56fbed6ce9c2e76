/*
 * Sets the presenter field of an FhPartialSignInButton from a provider of
 * FhPartialSignInPresenter. injectMembers takes one presenter per call, and the static helpers let
 * generated components run the step directly.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FhSignUpButtonMembersInjector implements MembersInjector<FhPartialSignInButton> {
  private final Provider<FhPartialSignInPresenter> presenterProvider;

  public FhSignUpButtonMembersInjector(Provider<FhPartialSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FhPartialSignInButton> create(
      Provider<FhPartialSignInPresenter> presenterProvider) {
    return new FhSignUpButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FhPartialSignInButton instance) {
    // The provider is called once per injected button.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FhPartialSignInButton instance,
      FhPartialSignInPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
