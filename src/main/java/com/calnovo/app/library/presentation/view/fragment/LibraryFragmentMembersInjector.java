/*
 * Fills four fields of a LibraryFragment from Dagger providers: the presenter contract, the push
 * notification manager, the dialog navigator and the event manager. The constructor and create
 * only store the providers. injectMembers then calls get() on each one and passes the result to a
 * matching static setter, which assigns the package-visible field.
 */
package com.calnovo.app.library.presentation.view.fragment;

import com.calnovo.app.library.presentation.view.LibraryPresenterContract;
import com.calnovo.sdk.presentation.events.EventManager;

import javax.inject.Provider;

import notifications.PushNotificationManager;
import com.calnovo.app.base.dialog.DialogNavigator;
import dagger.MembersInjector;

public final class LibraryFragmentMembersInjector implements MembersInjector<LibraryFragment> {
  private final Provider<LibraryPresenterContract> injectedPresenterProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<EventManager> eventManagerProvider;

  public LibraryFragmentMembersInjector(Provider<LibraryPresenterContract> injectedPresenterProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider, Provider<EventManager> eventManagerProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Same as the constructor; because the four provider types all differ, arguments given in the
   * wrong order fail to compile rather than land in the wrong field.
   */
  public static MembersInjector<LibraryFragment> create(
      Provider<LibraryPresenterContract> injectedPresenterProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<DialogNavigator> dialogNavigatorProvider, Provider<EventManager> eventManagerProvider) {
    return new LibraryFragmentMembersInjector(injectedPresenterProvider, pushNotificationManagerProvider,
        dialogNavigatorProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(LibraryFragment instance) {
    // Fields are set in declaration order, and each provider is asked again on every call; if one
    // get() throws, the fields before it keep their new values and the ones after it stay unset.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectInjectedPresenter(LibraryFragment instance,
      LibraryPresenterContract injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  public static void injectPushNotificationManager(LibraryFragment instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectDialogNavigator(LibraryFragment instance, DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  /**
   * Like the other setters, it assigns the value as given with no null check, so it can also fill
   * this single field outside injectMembers.
   */
  public static void injectEventManager(LibraryFragment instance, EventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
