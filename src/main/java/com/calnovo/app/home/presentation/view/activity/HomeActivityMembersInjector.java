/*
 * Fills a HomeActivity's dependencies from three providers. injectMembers asks each provider for a
 * value at call time and stores it in order: the navigation dispatcher through
 * BaseActivityMembersInjector, then the presenter through the activity's setter, then the recent
 * search history into a field. The static inject methods make the same assignments with values
 * obtained elsewhere.
 */
package com.calnovo.app.home.presentation.view.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.search.main.domain.RecentSearchHistory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<HomeView> presenterProvider;

  private final Provider<RecentSearchHistory> recentSearchRepositoryProvider;

  public HomeActivityMembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<HomeView> presenterProvider,
      Provider<RecentSearchHistory> recentSearchRepositoryProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<HomeView> presenterProvider,
      Provider<RecentSearchHistory> recentSearchRepositoryProvider) {
    return new HomeActivityMembersInjector(navigationDispatcherProvider, presenterProvider, recentSearchRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each get() runs at injection time, so whether a fresh object or a shared one arrives depends
    // on how each provider is bound.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRecentSearchRepository(instance, recentSearchRepositoryProvider.get());
  }

  /**
   * The presenter is set through HomeActivity's injected setter.
   */
  public static void injectPresenter(HomeActivity instance, HomeView presenter) {
    instance.setPresenter(presenter);
  }

  public static void injectRecentSearchRepository(HomeActivity instance,
      RecentSearchHistory recentSearchRepository) {
    // Direct field write, so recentSearchRepository must be visible from this package; a second
    // call replaces the earlier value.
    instance.recentSearchRepository = recentSearchRepository;
  }
}
