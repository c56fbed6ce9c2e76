/*
 * Holds the fully qualified name of UserIdViewModel as a constant string; it cannot be
 * instantiated.
 */
package com.calnovo.app.profile.account.userId;

public final class UserIdViewModelName {
  private UserIdViewModelName() {
  }

  public static String provide() {
    return "com.calnovo.app.profile.account.userId.UserIdViewModel";
  }
}
