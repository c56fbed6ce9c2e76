/*
 * Fills a SubscriptionOptionsDialog's injected fields under Dagger's MembersInjector contract. The
 * constructor or create stores a presenter provider and a dialog navigator provider. injectMembers
 * takes one instance from each and writes them into the dialog.
 */
package com.calnovo.app.issue.subscription.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calnovo.app.base.dialog.DialogNavigator;

public final class SubscriptionModesDialogFragmentMembersInjector implements MembersInjector<SubscriptionOptionsDialog> {
  private final Provider<SubscriptionModesPresenterContract> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  public SubscriptionModesDialogFragmentMembersInjector(
      Provider<SubscriptionModesPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<SubscriptionOptionsDialog> create(
      Provider<SubscriptionModesPresenterContract> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new SubscriptionModesDialogFragmentMembersInjector(presenterProvider, dialogNavigatorProvider);
  }

  /**
   * Writes the field directly, so the dialog's presenter field must be non-private and visible in
   * this package. The same holds for dialogNavigator below.
   */
  public static void injectPresenter(SubscriptionOptionsDialog instance,
      SubscriptionModesPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(SubscriptionOptionsDialog instance,
      DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  @Override
  public void injectMembers(SubscriptionOptionsDialog instance) {
    // The presenter is set before the dialog navigator. Each get asks its provider again, and the
    // binding decides whether instances are reused.
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }
}
