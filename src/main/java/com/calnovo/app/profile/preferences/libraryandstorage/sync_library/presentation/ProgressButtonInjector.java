package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation;

/**
 * Implemented by the component that injects {@link ProgressButton}.
 *
 * @see ProgressButtonBase
 */
public interface ProgressButtonInjector {

  /**
   * Called once per view instance, from the ProgressButtonBase constructor.
   */
  void injectProgressButton(ProgressButton progressButton);
}
