/*
 * Fills an IssuesListActivity's injected fields: injectMembers first sets the navigation
 * dispatcher through BaseActivityMembersInjector, then the presenter, each taken from its own
 * provider on every call.
 */
package com.calnovo.app.issue.main.presentation.view;

import dagger.MembersInjector;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter;

import javax.inject.Provider;


public final class IssuesListActivityMembersInjector implements
    MembersInjector<IssuesListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<BaseIssueListPresenter> presenterProvider;

  public IssuesListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<BaseIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssuesListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<BaseIssueListPresenter> presenterProvider) {
    return new IssuesListActivityMembersInjector(
        navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IssuesListActivity instance) {
    // Inherited fields are set before the subclass's own, which matches the superclass-to-subclass
    // order of field injection.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IssuesListActivity instance,
      BaseIssueListPresenter presenter) {
    // Stored directly into a package-visible field typed as BaseIssueListPresenter, so any subtype
    // the provider returns is accepted.
    instance.presenter = presenter;
  }
}
