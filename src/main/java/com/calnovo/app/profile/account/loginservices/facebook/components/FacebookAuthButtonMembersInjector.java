/*
 * Fills the presenter field of a FacebookLoginButtonView with a FacebookAuthContract taken from
 * the provider. injectMembers requests a value on every call and passes it to the static
 * injectPresenter. That method does only the plain field write and can be used without an injector
 * instance.
 */
package com.calnovo.app.profile.account.loginservices.facebook.components;

import javax.inject.Provider;

import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthContract;

import dagger.MembersInjector;

public final class FacebookAuthButtonMembersInjector implements MembersInjector<FacebookLoginButtonView> {
  private final Provider<FacebookAuthContract> presenterProvider;

  public FacebookAuthButtonMembersInjector(Provider<FacebookAuthContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FacebookLoginButtonView> create(
      Provider<FacebookAuthContract> presenterProvider) {
    return new FacebookAuthButtonMembersInjector(presenterProvider);
  }

  public static void injectPresenter(FacebookLoginButtonView instance,
      FacebookAuthContract presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FacebookLoginButtonView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
