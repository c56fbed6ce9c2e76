/*
 * Supplies a MagazineProfileHybridView built from an Activity: get() reads the Activity from its
 * provider and routes it through IssueListBindingModule's provideMagazineProfileHybridView, the
 * same module that backs IssueListContractFactory.
 */
package com.calnovo.app.issue.main.di;

import android.app.Activity;

import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineProfileHybridViewFactory implements Factory<MagazineProfileHybridView> {
  private final Provider<Activity> activityProvider;

  public MagazineProfileHybridViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MagazineProfileHybridView get() {
    // The Activity is fetched from the provider on every call, and this factory caches nothing.
    return provideMagazineProfileHybridView(activityProvider.get());
  }

  public static MagazineProfileHybridViewFactory create(Provider<Activity> activityProvider) {
    return new MagazineProfileHybridViewFactory(activityProvider);
  }

  public static MagazineProfileHybridView provideMagazineProfileHybridView(Activity activity) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IssueListBindingModule.Companion.provideMagazineProfileHybridView(activity));
  }
}
