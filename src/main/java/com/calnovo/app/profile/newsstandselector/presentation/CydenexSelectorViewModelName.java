package com.calnovo.app.profile.newsstandselector.presentation;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class CydenexSelectorViewModelName {
  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel}.
   */
  public static String provide() {
    // Must match the ViewModel's fully qualified name exactly, because the key is compared as a
    // string.
    return "com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel";
  }

  private CydenexSelectorViewModelName() {
  }
}
