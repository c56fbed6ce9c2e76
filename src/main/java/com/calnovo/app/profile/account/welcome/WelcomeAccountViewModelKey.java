package com.calnovo.app.profile.account.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The fully qualified class name of the specified ViewModel.
 */
public final class WelcomeAccountViewModelKey implements Factory<String> {
  /**
   * Holder idiom: the single instance is built on first use of create(), and class loading makes
   * that thread safe.
   */
  private static final class InstanceHolder {
    private static final WelcomeAccountViewModelKey INSTANCE = new WelcomeAccountViewModelKey();
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the fully qualified class name for {@code com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel}.
   */
  public static String provide() {
    // The name is passed through a Dagger precondition before it is handed out as the key.
    return Preconditions.checkNotNullFromProvides(WelcomeAccountViewModelName.provide());
  }

  public static WelcomeAccountViewModelKey create() {
    return InstanceHolder.INSTANCE;
  }
}
