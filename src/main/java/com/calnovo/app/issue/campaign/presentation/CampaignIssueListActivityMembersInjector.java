/*
 * Fills a CampaignIssueListActivity's dependencies from two providers. injectMembers first stores
 * the navigation dispatcher through BaseActivityMembersInjector, then the presenter through
 * injectPresenter. Each value is fetched from its provider at injection time, and the static
 * helper sets a presenter from elsewhere the same way.
 */
package com.calnovo.app.issue.campaign.presentation;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CampaignIssueListActivityMembersInjector implements MembersInjector<CampaignIssueListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<CampaignIssueListPresenter> presenterProvider;

  public CampaignIssueListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CampaignIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CampaignIssueListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CampaignIssueListPresenter> presenterProvider) {
    return new CampaignIssueListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CampaignIssueListActivity instance) {
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CampaignIssueListActivity instance,
      CampaignIssueListPresenter presenter) {
    // Direct field write: presenter must be reachable from this package, and a second call
    // replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
