/*
 * Dagger factory that builds an Auth0LoginView by handing the Activity from its provider to
 * Auth0Module's provideView. The static provideView can be called without a factory instance. If
 * the module returns null, checkNotNullFromProvides throws a NullPointerException instead of
 * passing the null on.
 */
package com.calnovo.app.profile.account.loginservices.auth0.di;

import android.app.Activity;

import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Relay factory to delegate view creation to Module. */
public final class Auth0ViewFactory implements Factory<Auth0LoginView> {
  private final Provider<Activity> activityProvider;

  public Auth0ViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static Auth0ViewFactory create(Provider<Activity> view) {
    return new Auth0ViewFactory(view);
  }

  public static Auth0LoginView provideView(Activity view) {
    return Preconditions.checkNotNullFromProvides(Auth0Module.Companion.provideView(view));
  }

  @Override
  public Auth0LoginView get() {
    return provideView(activityProvider.get());
  }
}
