/*
 * Supplies an FhLoginView for injection. get takes the current Activity from the provider and
 * passes it to the module's provideView, and the static create and provideView let generated code
 * use the same path without holding an instance.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.di;

import android.app.Activity;

import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullFilmentHouseViewFactory implements Factory<FhLoginView> {
  private final Provider<Activity> activityProvider;

  public FullFilmentHouseViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FhLoginView get() {
    return provideView(activityProvider.get());
  }

  public static FullFilmentHouseViewFactory create(Provider<Activity> activityProvider) {
    return new FullFilmentHouseViewFactory(activityProvider);
  }

  public static FhLoginView provideView(Activity activity) {
    // Throws if the module method returns null, because a provides method may not yield a null
    // view.
    return Preconditions.checkNotNullFromProvides(FhLoginModule.Companion.provideView(activity));
  }
}
