/*
 * Supplies a PurchaseConfirmationView to Dagger: get resolves the Activity from its provider and
 * hands it to the static provideView, which asks PurchaseConfirmationModule.Companion for the
 * view.
 */
package com.calnovo.app.purchases.confirmation.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;

public final class PurchaseConfirmationViewFactory implements Factory<PurchaseConfirmationView> {
  /**
   * Asked for an Activity on every get; this factory holds no view itself.
   */
  private final Provider<Activity> activityProvider;

  public PurchaseConfirmationViewFactory(final Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PurchaseConfirmationView get() {
    return provideView(activityProvider.get());
  }

  public static PurchaseConfirmationViewFactory create(final Provider<Activity> activityProvider) {
    return new PurchaseConfirmationViewFactory(activityProvider);
  }

  public static PurchaseConfirmationView provideView(final Activity activity) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PurchaseConfirmationModule.Companion
        .provideView(activity));
  }
}
