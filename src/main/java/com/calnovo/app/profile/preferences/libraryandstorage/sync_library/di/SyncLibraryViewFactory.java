/*
 * Turns a View into a SyncStateView through SyncLibraryViewModule's provideView, rejecting a null
 * result. get() fetches the view from its provider on each call without caching. create() and the
 * constructor are interchangeable.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di;

import android.view.View;

import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncStateView;

import javax.inject.Provider;

public final class SyncLibraryViewFactory implements dagger.internal.Factory<SyncStateView> {
  private final Provider<View> viewProvider;

  public SyncLibraryViewFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SyncStateView get() {
    return provideView(viewProvider.get());
  }

  public static SyncLibraryViewFactory create(Provider<View> viewProvider) {
    return new SyncLibraryViewFactory(viewProvider);
  }

  public static SyncStateView provideView(View view) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncLibraryViewModule.Companion.provideView(view));
  }
}
