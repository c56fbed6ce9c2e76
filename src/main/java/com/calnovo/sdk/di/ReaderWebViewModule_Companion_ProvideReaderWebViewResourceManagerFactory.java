/*
 * Supplies the ReaderWebViewResourceManager by passing an Activity to
 * ReaderWebViewModule.Companion.provideReaderWebViewResourceManager and null-checking the result.
 */
package com.calnovo.sdk.di;

import android.app.Activity;

import com.calnovo.sdk.presentation.reader.view.util.ReaderWebViewResourceManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory implements Factory<ReaderWebViewResourceManager> {
  /**
   * Source of the Activity. It is asked only inside get, not at construction, so the factory can
   * be built before any Activity is available.
   */
  private final Provider<Activity> activityProvider;

  public ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReaderWebViewResourceManager get() {
    return provideReaderWebViewResourceManager(activityProvider.get());
  }

  public static ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory create(
      Provider<Activity> activityProvider) {
    return new ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory(activityProvider);
  }

  public static ReaderWebViewResourceManager provideReaderWebViewResourceManager(
      Activity activity) {
    // This static form lets callers that already hold an Activity skip the provider. Both paths
    // throw NullPointerException on a null manager.
    return Preconditions.checkNotNullFromProvides(ReaderWebViewModule.Companion.provideReaderWebViewResourceManager(activity));
  }
}
