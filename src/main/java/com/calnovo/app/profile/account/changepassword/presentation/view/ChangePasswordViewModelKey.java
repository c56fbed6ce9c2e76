/*
 * Supplies the ChangePasswordViewModel class name as a string key. The private constructor blocks
 * instances.
 */
package com.calnovo.app.profile.account.changepassword.presentation.view;

public final class ChangePasswordViewModelKey {
  public static String provide() {
    return "com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel";
  }

  private ChangePasswordViewModelKey() {
  }
}
