/*
 * Supplies a HomeNavigator for injection: get() takes the current Activity from its provider and
 * passes it to HomeActivityModule.Companion.provideView, whose result must not be null.
 */
package com.calnovo.app.home.di;

import android.app.Activity;

import com.calnovo.app.home.presentation.view.activity.HomeNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityViewFactory implements Factory<HomeNavigator> {
  private final Provider<Activity> activityProvider;

  public HomeActivityViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static HomeActivityViewFactory create(Provider<Activity> activityProvider) {
    return new HomeActivityViewFactory(activityProvider);
  }

  public static HomeNavigator provideView(Activity activity) {
    // A null result from provideView fails here instead of being injected, so get() only ever
    // returns a non-null navigator.
    return Preconditions.checkNotNullFromProvides(HomeActivityModule.Companion.provideView(activity));
  }

  @Override
  public HomeNavigator get() {
    return provideView(activityProvider.get());
  }
}
