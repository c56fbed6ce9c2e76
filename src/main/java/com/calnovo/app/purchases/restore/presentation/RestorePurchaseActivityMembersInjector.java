/*
 * Fills a RestorePurchaseActivity's injected fields from two providers, the navigation dispatcher
 * and the RestorePurchasesPresenterContract presenter. injectMembers fetches one value from each,
 * writing the dispatcher through BaseActivityMembersInjector before the presenter; no dialog
 * navigator is injected here.
 */
package com.calnovo.app.purchases.restore.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RestorePurchaseActivityMembersInjector implements MembersInjector<RestorePurchaseActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<RestorePurchasesPresenterContract> presenterProvider;

  public RestorePurchaseActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RestorePurchasesPresenterContract> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestorePurchaseActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RestorePurchasesPresenterContract> presenterProvider) {
    return new RestorePurchaseActivityMembersInjector(
        navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RestorePurchaseActivity instance) {
    // Each call to injectMembers asks both providers again, so sharing across activities depends
    // on their scoping.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RestorePurchaseActivity instance,
      RestorePurchasesPresenterContract presenter) {
    // Writes the field directly, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
