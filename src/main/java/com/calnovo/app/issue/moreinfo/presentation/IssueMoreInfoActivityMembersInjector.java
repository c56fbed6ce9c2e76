/*
 * Fills an IssueMoreInfoActivity's injected fields under Dagger's MembersInjector contract. The
 * constructor or create stores two providers, and injectMembers pulls one instance from each of
 * them on every call.
 */
package com.calnovo.app.issue.moreinfo.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IssueMoreInfoActivityMembersInjector implements MembersInjector<IssueMoreInfoActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<IssueMoreInfoPresenter> presenterProvider;

  public IssueMoreInfoActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<IssueMoreInfoPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueMoreInfoActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<IssueMoreInfoPresenter> presenterProvider) {
    return new IssueMoreInfoActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  /**
   * Assigns the activity's presenter field directly, so that field must stay non-private and
   * visible within this package.
   */
  public static void injectPresenter(IssueMoreInfoActivity instance,
      IssueMoreInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(IssueMoreInfoActivity instance) {
    // The navigation dispatcher goes through the base-activity injector before the presenter is
    // set. Each get asks its provider again, so whether instances are shared is decided by the
    // binding.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
