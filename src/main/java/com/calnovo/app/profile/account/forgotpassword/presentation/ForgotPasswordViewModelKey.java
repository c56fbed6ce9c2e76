/*
 * Supplies the ForgotPasswordViewModel class name as a string key. The private constructor blocks
 * instances.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation;

public final class ForgotPasswordViewModelKey {
  public static String provide() {
    return "com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel";
  }

  private ForgotPasswordViewModelKey() {
  }
}
