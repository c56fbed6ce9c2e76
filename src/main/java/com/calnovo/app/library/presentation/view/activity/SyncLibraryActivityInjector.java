package com.calnovo.app.library.presentation.view.activity;

/**
 * Component entry point that injects {@link SyncLibraryActivity}.
 */
public interface SyncLibraryActivityInjector {
  /**
   * Implemented by the generated component; the base activity casts its component to this type.
   */
  void injectSyncLibraryActivity(SyncLibraryActivity syncLibraryActivity);
}
