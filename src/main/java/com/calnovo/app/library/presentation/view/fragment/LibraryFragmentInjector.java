package com.calnovo.app.library.presentation.view.fragment;

/**
 * Component entry point that injects {@link LibraryFragment}.
 */
public interface LibraryFragmentInjector {
  /**
   * Implemented by the generated component; the base fragment casts its component to this type.
   */
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
