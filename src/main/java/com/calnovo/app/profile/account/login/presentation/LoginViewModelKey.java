/*
 * Holds the LoginViewModel class name as a string key and is never instantiated.
 */
package com.calnovo.app.profile.account.login.presentation;

public final class LoginViewModelKey {
  public static String provide() {
    return "com.calnovo.app.profile.account.login.presentation.LoginViewModel";
  }

  private LoginViewModelKey() {
  }
}
