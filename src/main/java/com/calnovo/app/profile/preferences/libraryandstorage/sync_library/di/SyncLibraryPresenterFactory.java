/*
 * Builds a SyncLibraryView from an Activity through SyncLibraryPresenterModule's provideView.
 * get() reads the activity provider on every call and keeps nothing, so each call yields whatever
 * the module returns for that activity. The static provideView lets callers pass an activity
 * directly.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di;

import android.app.Activity;

import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView;

import javax.inject.Provider;

public final class SyncLibraryPresenterFactory implements dagger.internal.Factory<SyncLibraryView> {
  private final Provider<Activity> activityProvider;

  public SyncLibraryPresenterFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SyncLibraryView get() {
    return provideView(activityProvider.get());
  }

  /**
   * Equivalent to the constructor; each call creates a new factory.
   */
  public static SyncLibraryPresenterFactory create(Provider<Activity> activityProvider) {
    return new SyncLibraryPresenterFactory(activityProvider);
  }

  public static SyncLibraryView provideView(Activity activity) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncLibraryPresenterModule.Companion.provideView(activity));
  }
}
