/*
 * Sets the AuthPresenter field of a GigyaAlreadyHaveAccountComponent from a provider.
 * injectMembers takes one presenter per call, and the static create and injectPresenter let
 * generated components call the step directly, the same way the other Gigya label and button
 * injectors do.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

import javax.inject.Provider;

import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter;
import dagger.MembersInjector;

public final class GigyaLoginLabelMembersInjector implements MembersInjector<GigyaAlreadyHaveAccountComponent> {
  private final Provider<AuthPresenter> presenterProvider;

  public GigyaLoginLabelMembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GigyaAlreadyHaveAccountComponent> create(
      Provider<AuthPresenter> presenterProvider) {
    return new GigyaLoginLabelMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GigyaAlreadyHaveAccountComponent instance) {
    // The provider is called once per injected label.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GigyaAlreadyHaveAccountComponent instance,
      AuthPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
