package com.calnovo.app.profile.preferences.download.presentation;

/**
 * Implemented by the component that injects {@link DownloadPreferencesFragment}.
 *
 * @see DownloadPreferencesFragmentBase
 */
public interface DownloadPreferencesFragmentInjector {

  /**
   * Called once per fragment instance from the base class, the first time it attaches.
   */
  void injectDownloadPreferencesFragment(DownloadPreferencesFragment downloadPreferencesFragment);
}
