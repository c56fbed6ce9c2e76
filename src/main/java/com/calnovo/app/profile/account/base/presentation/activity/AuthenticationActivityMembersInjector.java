/*
 * Fills an AuthenticationActivity's injected fields from two providers. injectMembers asks each
 * provider for a value only when it runs, not when the injector is built. It hands the dispatcher
 * to the base-class injector first and then sets the presenter directly.
 */
package com.calnovo.app.profile.account.base.presentation.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AuthenticationActivityMembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<AuthenticationPresenter2> presenterProvider;

  public AuthenticationActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AuthenticationPresenter2> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on every call and keeps the given providers unresolved.
   */
  public static MembersInjector<AuthenticationActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<AuthenticationPresenter2> presenterProvider) {
    return new AuthenticationActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called on its own. It writes the presenter field with whatever value it is given, null
   * included.
   */
  public static void injectPresenter(AuthenticationActivity instance,
      AuthenticationPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
