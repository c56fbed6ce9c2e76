/*
 * Sets the presenter field of a LibrarySortBottomSheet from a Dagger provider of
 * SortOptionSelector; injectMembers takes one value from the provider per call and passes it to
 * the static injectPresenter.
 */
package com.calnovo.app.library.presentation.view.custom;

import javax.inject.Provider;

import com.calnovo.app.library.presentation.view.SortOptionSelector;

import dagger.MembersInjector;

public final class LibrarySortBottomSheetMembersInjector implements MembersInjector<LibrarySortBottomSheet> {
  private final Provider<SortOptionSelector> presenterProvider;

  public LibrarySortBottomSheetMembersInjector(Provider<SortOptionSelector> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySortBottomSheet> create(
      Provider<SortOptionSelector> presenterProvider) {
    return new LibrarySortBottomSheetMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySortBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field on LibrarySortBottomSheet has to stay
   * non-private for this class to compile.
   */
  public static void injectPresenter(LibrarySortBottomSheet instance, SortOptionSelector presenter) {
    instance.presenter = presenter;
  }
}
