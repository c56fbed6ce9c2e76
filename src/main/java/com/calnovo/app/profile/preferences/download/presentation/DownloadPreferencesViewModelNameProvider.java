/*
 * Supplies the view-model class name through Dagger's Factory interface. create() returns one
 * shared instance, built on first use through the holder class. get() and the static provide()
 * return the same name.
 */
package com.calnovo.app.profile.preferences.download.presentation;

public final class DownloadPreferencesViewModelNameProvider implements dagger.internal.Factory<String> {

  public static DownloadPreferencesViewModelNameProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    // The name is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DownloadPreferencesViewModelName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final DownloadPreferencesViewModelNameProvider INSTANCE = new DownloadPreferencesViewModelNameProvider();
  }
}
