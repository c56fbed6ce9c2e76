package com.calnovo.app.profile.main.presentation.view;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class ProfileViewModelName {
  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.main.presentation.view.ProfileViewModel}.
   */
  public static String provide() {
    // Must match the ViewModel's fully qualified name exactly; it serves as a lookup key.
    return "com.calnovo.app.profile.main.presentation.view.ProfileViewModel";
  }

  private ProfileViewModelName() {
  }
}
