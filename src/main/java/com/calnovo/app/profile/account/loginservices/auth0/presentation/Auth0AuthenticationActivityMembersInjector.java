/*
 * Sets the three injected fields of an Auth0AuthenticationActivity, each from its own provider.
 * injectMembers first writes the NavigationDispatcher through BaseActivityMembersInjector, since
 * that field belongs to the BaseActivity part of the object. It then writes the
 * Auth0SignInPresenter and the DialogNavigator through this class's own static setters. Each
 * provider's get() is called once per injectMembers call.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.calnovo.app.base.dialog.DialogNavigator;

public final class Auth0AuthenticationActivityMembersInjector implements MembersInjector<Auth0AuthenticationActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<Auth0SignInPresenter> auth0AuthenticationPresenterProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  public Auth0AuthenticationActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<Auth0SignInPresenter> auth0AuthenticationPresenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.auth0AuthenticationPresenterProvider = auth0AuthenticationPresenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
  }

  public static MembersInjector<Auth0AuthenticationActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<Auth0SignInPresenter> auth0AuthenticationPresenterProvider,
      Provider<DialogNavigator> dialogNavigatorProvider) {
    return new Auth0AuthenticationActivityMembersInjector(navigationDispatcherProvider, auth0AuthenticationPresenterProvider, dialogNavigatorProvider);
  }

  /**
   * Stores a presenter typed as Auth0SignInPresenter in the field named
   * auth0AuthenticationPresenter; being static, this setter lets a caller set this one field
   * without a full injector.
   */
  public static void injectAuth0AuthenticationPresenter(Auth0AuthenticationActivity instance,
      Auth0SignInPresenter auth0AuthenticationPresenter) {
    instance.auth0AuthenticationPresenter = auth0AuthenticationPresenter;
  }

  public static void injectDialogNavigator(Auth0AuthenticationActivity instance,
      DialogNavigator dialogNavigator) {
    instance.dialogNavigator = dialogNavigator;
  }

  @Override
  public void injectMembers(Auth0AuthenticationActivity instance) {
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectAuth0AuthenticationPresenter(instance, auth0AuthenticationPresenterProvider.get());
    // The providers are queried in this fixed order; if one throws, the fields already written
    // stay set and the later ones stay untouched.
    injectDialogNavigator(instance, dialogNavigatorProvider.get());
  }
}
