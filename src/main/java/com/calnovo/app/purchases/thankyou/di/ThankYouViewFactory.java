/*
 * Supplies a ThankYouView to Dagger. get() takes the current Activity from its provider on each
 * call and passes it to provideView, so this class keeps neither the activity nor the view.
 */
package com.calnovo.app.purchases.thankyou.di;

import android.app.Activity;

import com.calnovo.app.purchases.thankyou.presentation.ThankYouView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThankYouViewFactory implements Factory<ThankYouView> {
  /**
   * This provider is queried on every get() call; no activity is stored in the factory itself.
   */
  private final Provider<Activity> activityProvider;

  public ThankYouViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ThankYouView get() {
    return provideView(activityProvider.get());
  }

  public static ThankYouViewFactory create(Provider<Activity> activityProvider) {
    return new ThankYouViewFactory(activityProvider);
  }

  /**
   * Can also be called without a factory instance; Preconditions.checkNotNullFromProvides wraps
   * whatever the module returns.
   */
  public static ThankYouView provideView(Activity activity) {
    // checkNotNullFromProvides throws if the module returns null, so a null view is never handed
    // on.
    return Preconditions.checkNotNullFromProvides(ThankYouModule.Companion.provideView(activity));
  }
}
