/*
 * Fills an AddPaymentMethodActivity's injected fields from three providers. injectMembers asks
 * each provider for one value and writes them in a fixed order: the navigation dispatcher through
 * BaseActivityMembersInjector, then the presenter, then the dialog navigator. The static inject
 * methods perform the same field writes singly, without any provider.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract;

import javax.inject.Provider;

import com.calnovo.app.base.dialog.DialogNavigator;
import dagger.MembersInjector;

public final class AddPaymentMethodActivityMembersInjector implements MembersInjector<AddPaymentMethodActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<AddPaymentMethodPresenterContract> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public AddPaymentMethodActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AddPaymentMethodPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<AddPaymentMethodActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AddPaymentMethodPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new AddPaymentMethodActivityMembersInjector(
        navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(AddPaymentMethodActivity instance) {
    // Each get happens per injectMembers call, so whether two activities share a dispatcher,
    // presenter or dialog navigator depends on how those providers are scoped.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
      injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(AddPaymentMethodActivity instance,
      AddPaymentMethodPresenterContract presenter) {
    // Assigns the activity's field directly, which requires the field to be visible from this
    // package; null is written as given.
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(AddPaymentMethodActivity instance,
      DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
