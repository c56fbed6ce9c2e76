package com.calnovo.app.purchases.summary.di;

import android.app.Activity;

import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PaymentSummaryView built from whatever Activity the injected provider currently
 * returns.
 */
public final class PaymentSummaryViewFactory implements Factory<PaymentSummaryView> {
  private final Provider<Activity> activityProvider;

  public PaymentSummaryViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentSummaryView get() {
    // Reads the provider on every call, so each get() builds a view for the Activity current at
    // that moment.
    return provideView(activityProvider.get());
  }

  public static PaymentSummaryViewFactory create(Provider<Activity> activityProvider) {
    return new PaymentSummaryViewFactory(activityProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is
   * returned, so the module is the only place that decides how the view is built.
   */
  public static PaymentSummaryView provideView(Activity activity) {
    return Preconditions.checkNotNullFromProvides(PaymentSummaryModule.Companion.provideView(activity));
  }
}
