package com.calnovo.app.issue.toc.di;

import android.app.Activity;

import javax.inject.Provider;

import com.calnovo.app.issue.toc.presentation.TocListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that builds the TOC list view from the current Activity, delegating to the
 * module's provider.
 */
public final class TocViewFactory implements Factory<TocListView> {
  private final Provider<Activity> activityProvider;

  public TocViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TocListView get() {
    return provideView(activityProvider.get());
  }

  public static TocViewFactory create(Provider<Activity> activityProvider) {
    return new TocViewFactory(activityProvider);
  }

  public static TocListView provideView(Activity activity) {
    // Preconditions.checkNotNullFromProvides wraps the module result; a provider method whose result is checked this way
    // is expected never to return null.
    return Preconditions.checkNotNullFromProvides(TocListModule.Companion.provideView(activity));
  }
}
