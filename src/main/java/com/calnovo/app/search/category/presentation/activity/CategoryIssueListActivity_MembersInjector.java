/*
 * Sets the navigation dispatcher and presenter of a CategoryIssueListActivity from Dagger
 * providers. On every injectMembers call, each provider is asked for a value. The dispatcher is
 * handed to the shared base-activity helper, and the presenter is assigned straight to the
 * activity's field. The presenter type comes from the app.category.presentation package, not this
 * activity's package.
 */
package com.calnovo.app.search.category.presentation.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;

import javax.inject.Provider;

import app.category.presentation.CategoryIssueListPresenter;
import dagger.MembersInjector;

public final class CategoryIssueListActivity_MembersInjector implements MembersInjector<CategoryIssueListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<CategoryIssueListPresenter> presenterProvider;

  public CategoryIssueListActivity_MembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CategoryIssueListPresenter> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryIssueListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<CategoryIssueListPresenter> presenterProvider) {
    return new CategoryIssueListActivity_MembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryIssueListActivity instance) {
    // The dispatcher is stored by the shared base-activity helper, and the presenter is set after
    // it.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryIssueListActivity instance,
      CategoryIssueListPresenter presenter) {
    // A direct field write with no null check, so the activity's field holds exactly what the
    // provider returned.
    instance.presenter = presenter;
  }
}
