/*
 * Fills a RecommendedIssuesListActivity's injected fields under Dagger's MembersInjector contract.
 * create or the constructor stores providers for the navigation dispatcher and the
 * RecommendationsIssueListPresenter, and each injectMembers call takes one instance from both.
 */
package com.calnovo.app.issue.recommendation.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecommendedIssuesListActivityMembersInjector implements MembersInjector<RecommendedIssuesListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<RecommendationsIssueListPresenter> presenterProvider;

  public RecommendedIssuesListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendedIssuesListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<RecommendationsIssueListPresenter> presenterProvider) {
    return new RecommendedIssuesListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  /**
   * Sets the activity's presenter field directly, so the field must not be private and must be
   * visible in this package.
   */
  public static void injectPresenter(RecommendedIssuesListActivity instance,
      RecommendationsIssueListPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(RecommendedIssuesListActivity instance) {
    // The base-activity injector receives the dispatcher before the presenter is assigned. Each
    // get goes back to its provider, so instance sharing depends on how the binding is scoped.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
