/*
 * Fills a ThankYouActivity's navigation dispatcher, presenter and event manager from three Dagger
 * providers. Each injectMembers call takes one value from every provider, in the order dispatcher,
 * presenter, event manager. The dispatcher is routed through the shared base-activity helper. The
 * other two values are assigned by this class's static methods, which can also set a single field
 * on their own.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.sdk.presentation.events.EventManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ThankYouActivity_MembersInjector implements MembersInjector<ThankYouActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<ThankYouPresenterContract> presenterProvider;

  private final Provider<EventManager> eventManagerProvider;

  public ThankYouActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<ThankYouPresenterContract> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<ThankYouActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<ThankYouPresenterContract> presenterProvider,
      Provider<EventManager> eventManagerProvider) {
    return new ThankYouActivity_MembersInjector(navigationDispatcherProvider, presenterProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(ThankYouActivity instance) {
    // The base-class dependency is set first through the shared helper, then the fields that
    // belong to this activity.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectPresenter(ThankYouActivity instance,
      ThankYouPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventManager(ThankYouActivity instance, EventManager eventManager) {
    // A direct field write; the event manager is stored exactly as the provider returned it, with
    // no null check.
    instance.eventManager = eventManager;
  }
}
