/*
 * Exposes the library preferences view-model class name as a Dagger Factory. get() delegates to
 * the static provide(), which fails on a null name. create() returns the lazily built shared
 * instance.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

public final class LibraryPreferencesViewModelNameProvider implements dagger.internal.Factory<String> {

  public static LibraryPreferencesViewModelNameProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LibraryPreferencesViewModelName.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  private static final class SingletonHolder {
    private static final LibraryPreferencesViewModelNameProvider INSTANCE = new LibraryPreferencesViewModelNameProvider();
  }
}
