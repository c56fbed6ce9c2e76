/*
 * Holds the fully qualified name of RegisterViewModel as a constant string, with no instances
 * allowed.
 */
package com.calnovo.app.profile.account.register.presentation;

public final class RegisterViewModelName {
  private RegisterViewModelName() {
  }

  public static String provide() {
    return "com.calnovo.app.profile.account.register.presentation.RegisterViewModel";
  }
}
