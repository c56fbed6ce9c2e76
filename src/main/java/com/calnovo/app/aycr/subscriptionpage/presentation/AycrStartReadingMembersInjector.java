/*
 * Dagger MembersInjector for AycrStartReadingActivity. It holds one Provider per dependency, and
 * in injectMembers asks each provider for an instance and writes it into the activity's fields.
 * The static inject methods let the same field writes be done directly. The base activity's
 * injector is reused for the inherited navigation dispatcher.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation;

import com.calnovo.app.base.dialog.DialogNavigator;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills AycrStartReadingActivity's fields; the base-class field is set first, then the
 * activity's own.
 */
public final class AycrStartReadingMembersInjector implements MembersInjector<AycrStartReadingActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<AycrStartReadingPresenter> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  public AycrStartReadingMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AycrStartReadingPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  /**
   * Factory used in place of the constructor; it does nothing beyond calling it.
   */
  public static MembersInjector<AycrStartReadingActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AycrStartReadingPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new AycrStartReadingMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  /**
   * Calls get() on each provider every time, so two activities may receive different presenters
   * unless the provider returns a shared instance.
   */
  @Override
  public void injectMembers(AycrStartReadingActivity instance) {
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private. The method is public and static
   * so code outside this class can do the same single write.
   */
  public static void injectPresenter(AycrStartReadingActivity instance, AycrStartReadingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogNavigator(AycrStartReadingActivity instance, DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }
}
