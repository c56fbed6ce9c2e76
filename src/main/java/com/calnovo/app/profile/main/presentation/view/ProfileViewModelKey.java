package com.calnovo.app.profile.main.presentation.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class ProfileViewModelKey implements Factory<String> {
  /**
   * Holder idiom: the single instance is built lazily and thread safely on first create().
   */
  private static final class InstanceHolder {
    private static final ProfileViewModelKey INSTANCE = new ProfileViewModelKey();
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.main.presentation.view.ProfileViewModel}.
   */
  public static String provide() {
    // The name goes through a Dagger precondition before it is returned as the key.
    return Preconditions.checkNotNullFromProvides(ProfileViewModelName.provide());
  }

  public static ProfileViewModelKey create() {
    return InstanceHolder.INSTANCE;
  }
}
