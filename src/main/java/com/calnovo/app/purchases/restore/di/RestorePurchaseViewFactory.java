/*
 * Supplies a RestorePurchasesView to Dagger: get pulls the Activity from its provider and calls
 * the static provideView, which obtains the view from RestorePurchasesModule.Companion.
 */
package com.calnovo.app.purchases.restore.di;

import android.app.Activity;

import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RestorePurchaseViewFactory implements Factory<RestorePurchasesView> {
  /**
   * Resolved on each get call.
   */
  private final Provider<Activity> activityProvider;

  public RestorePurchaseViewFactory(final Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RestorePurchasesView get() {
    return provideView(activityProvider.get());
  }

  public static RestorePurchaseViewFactory create(final Provider<Activity> activityProvider) {
    return new RestorePurchaseViewFactory(activityProvider);
  }

  public static RestorePurchasesView provideView(final Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, stopping a
    // null view here.
    return Preconditions.checkNotNullFromProvides(RestorePurchasesModule.Companion
        .provideView(activity));
  }
}
