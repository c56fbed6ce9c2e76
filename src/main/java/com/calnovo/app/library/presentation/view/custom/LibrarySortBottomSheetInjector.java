package com.calnovo.app.library.presentation.view.custom;

/**
 * Component entry point that injects {@link LibrarySortBottomSheet}.
 */
public interface LibrarySortBottomSheetInjector {
  /**
   * Implemented by the generated component; the base fragment casts its component to this type.
   */
  void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet);
}
