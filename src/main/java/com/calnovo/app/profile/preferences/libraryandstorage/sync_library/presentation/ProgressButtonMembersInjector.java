/*
 * Sets the presenter field of a ProgressButton. injectMembers takes a value from the provider on
 * each call and passes it to the static injectPresenter, which writes the field directly. That
 * field must therefore stay visible within this package.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation;

import javax.inject.Provider;

public final class ProgressButtonMembersInjector implements dagger.MembersInjector<ProgressButton> {
  private final Provider<SyncStatePresenter> presenterProvider;

  public ProgressButtonMembersInjector(Provider<SyncStatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProgressButton instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static dagger.MembersInjector<ProgressButton> create(
      Provider<SyncStatePresenter> presenterProvider) {
    return new ProgressButtonMembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProgressButton instance, SyncStatePresenter presenter) {
    // Overwrites any presenter already set; a null argument is stored as it is.
    instance.presenter = presenter;
  }
}
