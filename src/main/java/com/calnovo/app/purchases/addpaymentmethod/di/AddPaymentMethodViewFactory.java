/*
 * Supplies an AddPaymentMethodView to Dagger: get takes the current Activity from the provider and
 * passes it to the static provideView, which asks AddPaymentMethodModule.Companion for the view.
 */
package com.calnovo.app.purchases.addpaymentmethod.di;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView;

public final class AddPaymentMethodViewFactory implements Factory<AddPaymentMethodView> {
  private final Provider<Activity> activityProvider;

  public AddPaymentMethodViewFactory(final Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AddPaymentMethodView get() {
    return provideView(activityProvider.get());
  }

  public static AddPaymentMethodViewFactory create(final Provider<Activity> activityProvider) {
    return new AddPaymentMethodViewFactory(activityProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * view fails at this point.
   */
  public static AddPaymentMethodView provideView(final Activity activity) {
    return Preconditions.checkNotNullFromProvides(AddPaymentMethodModule.Companion
        .provideView(activity));
  }
}
