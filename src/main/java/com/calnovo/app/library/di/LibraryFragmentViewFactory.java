/*
 * Supplies a SortOptionsView for injection. get() takes the current Fragment from its provider and
 * passes it to LibraryFragmentModule's provideView. The static provideView lets the same call be
 * made without a factory instance.
 */
package com.calnovo.app.library.di;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import com.calnovo.app.library.presentation.view.SortOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryFragmentViewFactory implements Factory<SortOptionsView> {
  private final Provider<Fragment> fragmentProvider;

  public LibraryFragmentViewFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SortOptionsView get() {
    // The fragment is fetched from the provider on each get() call, not once when the factory is
    // built.
    return provideView(fragmentProvider.get());
  }

  public static LibraryFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
    return new LibraryFragmentViewFactory(fragmentProvider);
  }

  public static SortOptionsView provideView(Fragment fragment) {
    // The module's result passes through Preconditions.checkNotNullFromProvides, so a null view from the module fails
    // here.
    return Preconditions.checkNotNullFromProvides(LibraryFragmentModule.Companion.provideView(fragment));
  }
}
