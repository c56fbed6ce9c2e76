/*
 * Sets the presenter field of a LibrarySyncService. injectMembers calls get() on the provider once
 * per injection. The static injectPresenter sets the field without an injector instance.
 */
package com.calnovo.app.library.presentation.service;

import com.calnovo.app.library.presentation.view.LibrarySyncPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LibrarySyncServiceMembersInjector implements MembersInjector<LibrarySyncService> {
  private final Provider<LibrarySyncPresenter> presenterProvider;

  public LibrarySyncServiceMembersInjector(Provider<LibrarySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySyncService> create(
      Provider<LibrarySyncPresenter> presenterProvider) {
    return new LibrarySyncServiceMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibrarySyncService instance,
      LibrarySyncPresenter presenter) {
    // Assigns the field directly, so LibrarySyncService.presenter must stay visible to this
    // package.
    instance.presenter = presenter;
  }
}
