/*
 * Populates a PurchaseConfirmationActivity's injected fields from three providers. injectMembers
 * takes one value from each. It writes the navigation dispatcher through
 * BaseActivityMembersInjector, then the presenter typed as PurchaseConfirmationContract, then the
 * dialog navigator. The static injectPresenter and injectDialogNavigator set a single field from a
 * value already in hand.
 */
package com.calnovo.app.purchases.confirmation.presentation.view;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract;

import javax.inject.Provider;

import com.calnovo.app.base.dialog.DialogNavigator;
import dagger.MembersInjector;

public final class PurchaseConfirmationActivityMembersInjector implements MembersInjector<PurchaseConfirmationActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PurchaseConfirmationContract> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  /**
   * Holds the providers unresolved; values are fetched only when injectMembers runs.
   */
  public PurchaseConfirmationActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PurchaseConfirmationContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<PurchaseConfirmationActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PurchaseConfirmationContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new PurchaseConfirmationActivityMembersInjector(
        navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(PurchaseConfirmationActivity instance) {
    // The dispatcher write is shared with other activities through BaseActivityMembersInjector,
    // and it runs before the presenter and dialog navigator are set.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectPresenter(PurchaseConfirmationActivity instance,
      PurchaseConfirmationContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(PurchaseConfirmationActivity instance,
      DialogNavigator dialogNavigator) {
    // Direct field assignment: dialogNavigator must be reachable from this package, and the value
    // is stored without a null check.
    instance.dialogNavigator = dialogNavigator;
  }
}
