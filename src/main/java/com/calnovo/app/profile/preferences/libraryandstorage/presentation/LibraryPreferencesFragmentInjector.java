package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

/**
 * Implemented by the component that injects
 * {@link LibraryPreferencesFragment}.
 *
 * @see LibraryPreferencesFragmentBase
 */
public interface LibraryPreferencesFragmentInjector {

  /**
   * Called once per fragment instance from the base class, the first time it attaches.
   */
  void injectLibraryPreferencesFragment(LibraryPreferencesFragment libraryPreferencesFragment);
}
