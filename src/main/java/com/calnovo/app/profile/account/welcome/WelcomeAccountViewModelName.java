package com.calnovo.app.profile.account.welcome;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class WelcomeAccountViewModelName {
  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel}.
   */
  public static String provide() {
    // Must match the ViewModel's fully qualified name exactly, since it is used as a lookup key.
    return "com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel";
  }

  private WelcomeAccountViewModelName() {
  }
}
