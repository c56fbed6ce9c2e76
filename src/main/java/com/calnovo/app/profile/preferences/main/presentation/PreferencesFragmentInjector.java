package com.calnovo.app.profile.preferences.main.presentation;

/**
 * Implemented by the component that injects {@link PreferencesFragment}.
 *
 * @see PreferencesFragmentBase
 */
public interface PreferencesFragmentInjector {

  /**
   * Called once per fragment instance from the base class, the first time it attaches.
   */
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
