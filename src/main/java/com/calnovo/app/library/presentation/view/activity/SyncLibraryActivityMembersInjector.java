/*
 * Fills the dependency fields of a SyncLibraryActivity from three Dagger providers: a navigation
 * dispatcher, a presenter contract and a LibrarySyncManager. injectMembers takes one value from
 * each provider and hands it to a static setter. The navigation dispatcher goes through
 * BaseActivityMembersInjector, while the two setters here write package-visible fields on the
 * activity directly.
 */
package com.calnovo.app.library.presentation.view.activity;

import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.library.domain.LibrarySyncManager;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SyncLibraryActivityMembersInjector implements MembersInjector<SyncLibraryActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  private final Provider<SyncLibraryPresenterContract> presenterProvider;

  private final Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider;

  public SyncLibraryActivityMembersInjector(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SyncLibraryPresenterContract> presenterProvider,
      Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; the providers are only stored, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SyncLibraryActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider,
      Provider<SyncLibraryPresenterContract> presenterProvider,
      Provider<LibrarySyncManager> syncLibraryServiceRepositoryProvider) {
    return new SyncLibraryActivityMembersInjector(navigationDispatcherProvider, presenterProvider,
        syncLibraryServiceRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncLibraryActivity instance) {
    // The base-class field is filled first, then the two fields declared on SyncLibraryActivity;
    // each provider's get() is called again on every injectMembers call, and if one throws, the
    // fields after it stay unset.
    BaseActivityMembersInjector.injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSyncLibraryServiceRepository(instance, syncLibraryServiceRepositoryProvider.get());
  }

  /**
   * Public and static so one field can be set without a MembersInjector instance; the value is
   * assigned as given, with no null check.
   */
  public static void injectPresenter(SyncLibraryActivity instance, SyncLibraryPresenterContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectSyncLibraryServiceRepository(SyncLibraryActivity instance,
      LibrarySyncManager syncLibraryServiceRepository) {
    instance.syncLibraryServiceRepository = syncLibraryServiceRepository;
  }
}
