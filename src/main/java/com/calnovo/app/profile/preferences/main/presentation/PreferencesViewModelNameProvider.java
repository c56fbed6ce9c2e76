/*
 * Hands out the main preferences view-model class name as a Factory. get() and provide() return
 * the same null-checked string, and create() returns a single instance held by SingletonHolder.
 */
package com.calnovo.app.profile.preferences.main.presentation;

public final class PreferencesViewModelNameProvider implements dagger.internal.Factory<String> {

  public static PreferencesViewModelNameProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PreferencesViewModelName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final PreferencesViewModelNameProvider INSTANCE = new PreferencesViewModelNameProvider();
  }
}
