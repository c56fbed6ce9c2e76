package com.calnovo.app.purchases.thankyou.di;

import android.app.Activity;

import com.calnovo.app.purchases.thankyou.presentation.ThankYouView;

import javax.inject.Provider;

import yj.c_2;
import yj.e_2;

/**
 * Supplies a ThankYouView built by ThankYouModule for the Activity the provider returns.
 */
public final class ThankYouViewFactory implements c_2<ThankYouView> {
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
   * Can also be called without a factory instance; e_2.e wraps whatever the module returns.
   */
  public static ThankYouView provideView(Activity activity) {
    return e_2.e(ThankYouModule.Companion.provideView(activity));
  }
}
