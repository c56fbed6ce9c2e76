package com.calnovo.app.profile.preferences.main.presentation;

/**
 * Provides the class name of {@link PreferencesViewModel}.
 *
 * @see PreferencesViewModelNameProvider
 */
public final class PreferencesViewModelName {

  private PreferencesViewModelName() {}

  public static String provide() {
    // This must match the fully qualified name of the view model class, or lookups by name will
    // not find it.
    return "com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel";
  }
}
