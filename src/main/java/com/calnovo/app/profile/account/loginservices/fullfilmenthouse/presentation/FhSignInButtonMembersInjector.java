/*
 * Sets the presenter field of an FhSignInButton from a provider. injectMembers takes one presenter
 * per call, and the static helpers let a component call the step directly.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FhSignInButtonMembersInjector implements MembersInjector<FhSignInButton> {
  private final Provider<FhSignInPresenter> presenterProvider;

  public FhSignInButtonMembersInjector(Provider<FhSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FhSignInButton> create(
      Provider<FhSignInPresenter> presenterProvider) {
    return new FhSignInButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FhSignInButton instance) {
    // Each injection calls the provider once, so whether buttons share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FhSignInButton instance, FhSignInPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
