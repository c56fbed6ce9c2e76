/*
 * Fills a MagazineProfileActivity's four injected fields from providers kept since construction.
 * injectMembers sets the navigation dispatcher through the base activity's injector first. It then
 * sets the presenter, dialog navigator and event manager in turn, calling get() on each provider
 * every time it runs. Each static inject method writes one field and can be called on its own.
 */
package com.calnovo.app.issue.magazineprofile.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.sdk.presentation.events.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calnovo.app.base.dialog.DialogNavigator;

public final class MagazineProfileActivityMembersInjector implements MembersInjector<MagazineProfileActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  /**
   * Supplies the value written to the activity's presenter field.
   */
  private final Provider<MagazineProfileView> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  private final Provider<EventManager> eventManagerProvider;

  public MagazineProfileActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<MagazineProfileView> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<EventManager> eventManagerProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<MagazineProfileActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<MagazineProfileView> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<EventManager> eventManagerProvider) {
    return new MagazineProfileActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider, eventManagerProvider);
  }

  /**
   * These setters assign fields directly, so the activity's fields must be visible within this
   * package.
   */
  public static void injectDialogNavigator(MagazineProfileActivity instance,
      DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectEventManager(MagazineProfileActivity instance,
      EventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectPresenter(MagazineProfileActivity instance,
      MagazineProfileView presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MagazineProfileActivity instance) {
    // The inherited dispatcher is set before the subclass fields; each provider is queried once
    // per call, so an unscoped binding yields fresh instances on every injection.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }
}
