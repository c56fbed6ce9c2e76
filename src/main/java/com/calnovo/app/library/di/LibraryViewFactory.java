/*
 * Supplies a LibraryView for injection. get() takes the current Fragment from its provider and
 * passes it to LibraryModule's provideView. The static provideView allows the same call without
 * building a factory.
 */
package com.calnovo.app.library.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import com.calnovo.app.library.presentation.view.LibraryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryViewFactory implements Factory<LibraryView> {
  private final Provider<Fragment> fragmentProvider;

  public LibraryViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LibraryView get() {
    // The fragment is fetched from the provider on each get() call.
    return provideView(fragmentProvider.get());
  }

  public static LibraryViewFactory create(Provider<Fragment> fragmentProvider) {
    return new LibraryViewFactory(fragmentProvider);
  }

  public static LibraryView provideView(Fragment fragment) {
    // Preconditions.checkNotNullFromProvides checks the provided view, so the module is expected never to return null for
    // a fragment.
    return Preconditions.checkNotNullFromProvides(LibraryModule.Companion.provideView(fragment));
  }
}
