/*
 * Dagger calls create once with a provider, then calls injectMembers on each activity;
 * injectMembers fetches a dispatcher and hands it to the static setter.
 */
package com.calnovo.app.base.presentation.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the field every activity inherits from BaseActivity: the navigation dispatcher it drains
 * while resumed.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  public BaseActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider) {
    return new BaseActivityMembersInjector(navigationDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is asked on every call, so each activity receives whatever instance the
    // provider hands out at that moment.
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  public static void injectNavigationDispatcher(BaseActivity instance,
      NavigationDispatcher navigationDispatcher) {
    // This is a direct field write, so the field cannot be private in BaseActivity.
    instance.navigationDispatcher = navigationDispatcher;
  }
}
