/*
 * Exposes the login key string as a Dagger Factory. get() and provide() both return
 * LoginViewModelKey.provide() through a check that throws on null. create() returns the single
 * InstanceHolder instance.
 */
package com.calnovo.app.profile.account.login.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModelNameProvider implements Factory<String> {
  public static LoginViewModelNameProvider create() {
    return LoginViewModelNameProvider.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelKey.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class InstanceHolder {
    private static final LoginViewModelNameProvider INSTANCE = new LoginViewModelNameProvider();
  }
}
