package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

/**
 * Provides the class name of {@link LibraryPreferencesViewModel}.
 *
 * @see LibraryPreferencesViewModelNameProvider
 */
public final class LibraryPreferencesViewModelName {

  private LibraryPreferencesViewModelName() {}

  public static String provide() {
    // This must match the fully qualified name of the view model class, or lookups by name will
    // not find it.
    return "com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel";
  }
}
