/*
 * Sets the two injected fields of a TocListActivity: the navigation dispatcher and the presenter.
 * injectMembers calls get() on each provider once per call, so each injection takes whatever
 * instance that provider returns at that moment. The static injectPresenter lets callers set the
 * presenter without building an injector.
 */
package com.calnovo.app.issue.toc.presentation.view;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TocListActivityMembersInjector implements MembersInjector<TocListActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<TocListPresenterContract> presenterProvider;

  public TocListActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<TocListPresenterContract> presenterProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TocListActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<TocListPresenterContract> presenterProvider) {
    return new TocListActivityMembersInjector(navigationDispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TocListActivity instance) {
    // The dispatcher field belongs to the base activity, so its own static injector sets it,
    // before the presenter is set.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TocListActivity instance,
      TocListPresenterContract presenter) {
    // Assigns the field directly, so TocListActivity.presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
