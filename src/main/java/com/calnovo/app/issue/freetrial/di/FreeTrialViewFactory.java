package com.calnovo.app.issue.freetrial.di;

import android.app.Activity;

import com.calnovo.app.issue.freetrial.presentation.FreeTrialView;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a FreeTrialView built from the Activity that the activityProvider yields on each get()
 * call.
 */
public final class FreeTrialViewFactory implements Factory<FreeTrialView> {
  private final Provider<Activity> activityProvider;

  public FreeTrialViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FreeTrialView get() {
    return provideView(activityProvider.get());
  }

  public static FreeTrialViewFactory create(Provider<Activity> activityProvider) {
    return new FreeTrialViewFactory(activityProvider);
  }

  /**
   * The view comes from FreeTrialBindings and is passed through Preconditions.checkNotNullFromProvides before it is returned;
   * callers that skip the factory can use this directly.
   */
  public static FreeTrialView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(FreeTrialBindings.Companion.provideView(activity));
  }
}
