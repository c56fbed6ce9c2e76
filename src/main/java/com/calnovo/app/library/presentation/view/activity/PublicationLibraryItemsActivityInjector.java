package com.calnovo.app.library.presentation.view.activity;

/**
 * Component entry point that injects {@link PublicationLibraryItemsActivity}.
 */
public interface PublicationLibraryItemsActivityInjector {
  /**
   * Implemented by the generated component; the base activity casts its component to this type.
   */
  void injectPublicationLibraryItemsActivity(
      PublicationLibraryItemsActivity publicationLibraryItemsActivity);
}
