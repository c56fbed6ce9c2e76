/*
 * Fills the injected fields of a SplashActivity from three providers. The NavigationDispatcher is
 * set through BaseActivityMembersInjector, while the presenter and DialogNavigator are written
 * straight into SplashActivity's fields. The static inject methods let a component set a single
 * field without building this injector.
 */
package com.calnovo.app.splash.presentation.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;

import javax.inject.Provider;

import com.calnovo.app.base.dialog.DialogNavigator;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  public SplashActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new SplashActivityMembersInjector(navigationDispatcherProvider, presenterProvider, dialogNavigatorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call takes one value from every provider and assigns them in this order, the navigation
    // dispatcher first. A provider that throws leaves the later fields unset.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }

  public static void injectDialogNavigator(SplashActivity instance,
      DialogNavigator dialogNavigator) {
    // This is a plain assignment with no null check, so a null from the provider is stored as it
    // is.
    instance.dialogNavigator = dialogNavigator;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
