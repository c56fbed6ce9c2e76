/*
 * Supplies the splash screen's SplashView by taking an Activity from its provider and passing it
 * to SplashModule.Companion.provideView. The static create and provideView let a component build
 * the factory or run the module step directly.
 */
package com.calnovo.app.splash.di;

import android.app.Activity;

import com.calnovo.app.splash.presentation.activity.SplashView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityViewFactory implements Factory<SplashView> {
  private final Provider<Activity> activityProvider;

  public ActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashView get() {
    // The Activity provider is read on every call, and no SplashView is kept here, so any reuse
    // depends on the provider and the module.
    return provideView(activityProvider.get());
  }

  public static ActivityViewFactory create(Provider<Activity> activityProvider) {
    return new ActivityViewFactory(activityProvider);
  }

  /**
   * Wraps the module result with Preconditions.checkNotNullFromProvides, as the other factories do.
   */
  public static SplashView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SplashModule.Companion.provideView(activity));
  }
}
