/*
 * Fills the three injected fields of a PaymentSummaryActivity from Dagger providers. Each
 * injectMembers call takes a fresh value from every provider. The navigation dispatcher goes to
 * the shared base-activity helper, and the presenter and dialog navigator are written straight
 * into the activity's fields. The static inject methods set one field each, so other code can set
 * a single dependency without building an injector.
 */
package com.calnovo.app.purchases.summary.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import com.calnovo.app.base.dialog.DialogNavigator;
import dagger.MembersInjector;

public final class PaymentSummaryActivity_MembersInjector implements MembersInjector<PaymentSummaryActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PaymentSummaryPresenterContract> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  public PaymentSummaryActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PaymentSummaryPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<PaymentSummaryActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PaymentSummaryPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new PaymentSummaryActivity_MembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(PaymentSummaryActivity instance) {
    // The dispatcher is handed to BaseActivityMembersInjector, so how it is stored is decided
    // there and not in this class.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectDialogNavigator(PaymentSummaryActivity instance,
      DialogNavigator dialogNavigator) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectPresenter(PaymentSummaryActivity instance,
      PaymentSummaryPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
