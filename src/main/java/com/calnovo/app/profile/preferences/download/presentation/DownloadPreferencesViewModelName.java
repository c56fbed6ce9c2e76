package com.calnovo.app.profile.preferences.download.presentation;

/**
 * Provides the class name of {@link DownloadPreferencesViewModel}.
 *
 * @see DownloadPreferencesViewModelNameProvider
 */
public final class DownloadPreferencesViewModelName {

  private DownloadPreferencesViewModelName() {}

  public static String provide() {
    // This must match the fully qualified name of the view model class, or lookups by name will
    // not find it.
    return "com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel";
  }
}
