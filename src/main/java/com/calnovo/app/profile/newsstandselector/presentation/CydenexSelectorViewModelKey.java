package com.calnovo.app.profile.newsstandselector.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class CydenexSelectorViewModelKey implements Factory<String> {
  /**
   * Holder idiom: one shared instance, created lazily and thread safely when the holder class
   * loads.
   */
  private static final class InstanceHolder {
    private static final CydenexSelectorViewModelKey INSTANCE = new CydenexSelectorViewModelKey();
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel}.
   */
  public static String provide() {
    // The name goes through a Dagger precondition before it is handed out as the key.
    return Preconditions.checkNotNullFromProvides(CydenexSelectorViewModelName.provide());
  }

  public static CydenexSelectorViewModelKey create() {
    return InstanceHolder.INSTANCE;
  }
}
