/*
 * Fills a FreeTrialActivity's injected fields from two providers. injectMembers first sets the
 * navigation dispatcher through the base activity's injector, then the presenter. It pulls a value
 * from each provider every time it runs.
 */
package com.calnovo.app.issue.freetrial.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrialActivityMembersInjector implements MembersInjector<FreeTrialActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<FreeTrialPresenterContract> presenterProvider;

  public FreeTrialActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<FreeTrialPresenterContract> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeTrialActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<FreeTrialPresenterContract> presenterProvider) {
    return new FreeTrialActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, which needs FreeTrialActivity.presenter to be visible within this
   * package; being static, it needs no injector instance.
   */
  public static void injectPresenter(FreeTrialActivity instance,
      FreeTrialPresenterContract presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(FreeTrialActivity instance) {
    // The inherited base-class field is set first, then the subclass's presenter.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
