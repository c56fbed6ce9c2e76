/*
 * Dagger factory for the AboutViewModel class name string, taken from AboutViewModelName.
 */
package com.calnovo.app.profile.about.main.presentation;

public final class AboutViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AboutViewModelNameProvider create() {
    // Returns one shared, stateless instance that the holder class creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the name is null instead of letting it be injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AboutViewModelName.provide());
  }

  private static final class InstanceHolder {
    private static final AboutViewModelNameProvider INSTANCE = new AboutViewModelNameProvider();
  }
}
