/*
 * Fills a PublicationIssueListActivity's injected fields under Dagger's MembersInjector contract.
 * create or the constructor keeps a navigation dispatcher provider and a presenter provider, and
 * injectMembers draws one instance from each on every call.
 */
package com.calnovo.app.issue.publication.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PublicationIssueListActivityMembersInjector implements MembersInjector<PublicationIssueListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<PublicationIssueListPresenter> presenterProvider;

  public PublicationIssueListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PublicationIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicationIssueListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<PublicationIssueListPresenter> presenterProvider) {
    return new PublicationIssueListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  /**
   * Writes the activity's presenter field directly, so that field must remain non-private and
   * reachable from this package.
   */
  public static void injectPresenter(PublicationIssueListActivity instance,
      PublicationIssueListPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PublicationIssueListActivity instance) {
    // The dispatcher is handed to the base-activity injector first, then the presenter is set.
    // Every get queries its provider afresh, and the binding decides whether the same instance
    // comes back.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
