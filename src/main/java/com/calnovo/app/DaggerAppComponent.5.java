package com.calnovo.app;
import android.app.Service;

import app.di.NotificationManagerCompatFactory;
import app.di.PushNotificationManagerFactory;
import app.auth.DefaultAccountValidator;
import app.auth.GigyaAccountValidator;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.home.di.ServiceReceiverFactory;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.library.di.LibraryServiceViewFactory;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.presentation.presenter.LibrarySyncServicePresenter;
import com.calnovo.app.library.presentation.service.LibrarySyncService;
import com.calnovo.app.library.presentation.service.LibrarySyncService_MembersInjector;
import com.calnovo.app.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.app.library.presentation.view.LibrarySyncView;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel;
import com.calnovo.app.profile.account.login.presentation.LoginViewModel;
import com.calnovo.app.profile.account.loginservices.auth0.data.Auth0AuthenticatorImpl;
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0Authenticator;
import com.calnovo.app.profile.account.loginservices.gigya.di.GigyaInstanceProvider;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.register.presentation.RegisterViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel;
import com.calnovo.services.login.gigya.GigyaAuthenticationServiceImpl;
import app.network.connectivity.ConnectivityReceiver;
import followtracker.FollowedItemTracker;
import followtracker.FollowedItemTrackerImpl;

import javax.inject.Provider;

/**
 * The Hilt dependency injection component for the application.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {

  private static final class SingletonComponentImpl extends SingletonInjector {

    /**
     * This self-reference is handed to nested switching providers so they can read the component's
     * bindings when they resolve.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final int id;

      private T get1() {
        switch (id) {
          case 100: // ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager
          // readerModule is used twice here: as the module the factory method runs on, and to
          // produce the language identifier passed alongside it.
          return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(singletonCImpl.readerModule, wj.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.readerModule.provideLanguageIdentifier());

          case 101: // PushNotificationManagerFactory.providePushNotificationManager$app_release
          return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(singletonCImpl.applicationModule, wj.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideNotificationManagerCompat$app_releaseProvider.get());

          case 102: // NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release
          return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(singletonCImpl.applicationModule, wj.b_2.a(singletonCImpl.applicationContextModule));

          case 103: // DefaultAccountValidator
          return (T) new DefaultAccountValidator(singletonCImpl.bindAuthenticationRepositoryProvider.get());

          case 104: // GigyaAccountValidator
          return (T) new GigyaAccountValidator(singletonCImpl.bindGigyaAuthenticationServiceProvider.get());

          case 105: // GigyaAuthenticationServiceImpl
          return (T) new GigyaAuthenticationServiceImpl(singletonCImpl.provideGigyaInstanceProvider.get());

          case 106: // GigyaInstanceProvider.provideGigyaInstance
          return (T) GigyaInstanceProvider.provideGigyaInstance();

          case 107: // ZenithLoginInteractor
          // Arguments are positional and must follow the constructor order. GigyaLoginInteractor
          // (case 108) takes an overlapping set in a different order, so copying one argument list
          // to the other would not line up.
          return (T) new ZenithLoginInteractor(wj.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.tokenInteractor(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.loginService(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.legacySignInInteractor());

          case 108: // GigyaLoginInteractor
          return (T) new GigyaLoginInteractor(wj.b_2.a(singletonCImpl.applicationContextModule), singletonCImpl.tokenInteractor(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.bindGigyaAuthenticationServiceProvider.get(), singletonCImpl.loginService(), singletonCImpl.legacySignInInteractor(), singletonCImpl.deviceRepositoryProvider.get());

          case 109: // ZenithSignUpInteractor
          return (T) new ZenithSignUpInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.passwordLoginInteractor());

          case 110: // GigyaSignUpInteractor
          // This depends on the GigyaLoginInteractor binding (case 108) through
          // gigyaLoginInteractorProvider. That provider must resolve without needing this sign-up
          // interactor, or the two would call each other endlessly.
          return (T) new GigyaSignUpInteractor(singletonCImpl.bindGigyaAuthenticationServiceProvider.get(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.gigyaLoginInteractorProvider.get());

          case 111: // ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor
          return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideDownloaderEngineProvider.get());

          case 112: // ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine
          return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get());

          case 113: // ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor
          return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(singletonCImpl.readerModule);

          case 114: // ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository
          return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonCImpl.readerModule, wj.b_2.a(singletonCImpl.applicationContextModule));

          // Reaching this means a provider was built with an id that no case in this group
          // handles. Each new binding in the 100 group needs a matching case here.
          default: throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds, each group resolved by its own method.
      @Override
      public T get() {
        // Worked example: id 107 / 100 = 1, so get1() handles it and its switch takes case 107.
        // Any id of 200 or more falls to the AssertionError below.
        switch (id / 100) {
          case 0: return get0();
          case 1: return get1();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedInjector {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Passed to each SwitchingProvider so that case 3 can call authenticationNavigator() on this
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider lifecycleProvider;

    private Provider<NavigationDispatcher> navigationDispatcherProvider;

    private Provider<FollowedItemTrackerImpl> followItemTrackerImplProvider;

    private Provider<FollowedItemTracker> bindFollowItemTrackerProvider;

    private Provider<Auth0AuthenticatorImpl> auth0LoginRepositoryImplProvider;

    private Provider<Auth0Authenticator> bindRepositoryProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The ids 0 to 3 given here must match the cases in SwitchingProvider.get(). A mismatch only
      // shows up at the first get(), as an AssertionError.
      this.lifecycleProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
      this.navigationDispatcherProvider = yj.b_2.b(new SwitchingProvider<NavigationDispatcher>(singletonCImpl, activityRetainedCImpl, 1));
      // The implementation provider is kept unwrapped in its own field. The interface binding on
      // the next line wraps this same instance, so both names resolve through id 2.
      this.followItemTrackerImplProvider = new SwitchingProvider<FollowedItemTrackerImpl>(singletonCImpl, activityRetainedCImpl, 2);
      // A raw cast is needed because Provider<FollowedItemTrackerImpl> is not assignable to
      // Provider<FollowedItemTracker> under Java generics.
      this.bindFollowItemTrackerProvider = yj.b_2.b((Provider) followItemTrackerImplProvider);
      this.auth0LoginRepositoryImplProvider = new SwitchingProvider<Auth0AuthenticatorImpl>(singletonCImpl, activityRetainedCImpl, 3);
      // Same raw cast as above, binding the Auth0Authenticator interface to the
      // Auth0AuthenticatorImpl provider.
      this.bindRepositoryProvider = yj.b_2.b((Provider) auth0LoginRepositoryImplProvider);
    }

    @Override
    public uj.a_2 activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public qj.a_2 getActivityRetainedLifecycle() {
      // lifecycleProvider is declared raw, so its result must be cast explicitly.
      return (qj.a_2) lifecycleProvider.get();
    }

    private AuthenticationNavigator authenticationNavigator() {
      return new AuthenticationNavigator(wj.b_2.a(singletonCImpl.applicationContextModule), navigationDispatcherProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // activity retained lifecycle
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          case 1: // NavigationDispatcher
          return (T) new NavigationDispatcher();

          case 2: // FollowedItemTrackerImpl
          // Every call creates a new tracker. Only the wrapped bindFollowItemTrackerProvider is
          // used for the interface.
          return (T) new FollowedItemTrackerImpl(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 3: // Auth0AuthenticatorImpl
          // This builds an AuthenticationNavigator, which reads navigationDispatcherProvider. That
          // field is assigned in initialize() before any provider can be asked for a value, so the
          // order there must keep it set.
          return (T) new Auth0AuthenticatorImpl(activityRetainedCImpl.authenticationNavigator());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level dependency injector implementation.
   * <p>
   * Injects dependencies into {@code DownloaderService}, {@code HomeRefreshService}
   * and {@code LibrarySyncService}.
   */
  private static final class ServiceCImpl extends ServiceInjector {
    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<LibrarySyncServicePresenter> librarySyncServicePresenterProvider;

    private Provider<DownloaderServiceContract.ServiceActions> provideActionsProvider;

    private Provider<LibrarySyncPresenter> providePresenterProvider;

    private Provider<ConnectivityReceiver> provideReceiverProvider;

    private Provider<LibrarySyncView> provideViewProvider;

    private final SingletonComponentImpl singletonCImpl;

    private final Service service;

    /**
     * Passed to each ServiceSwitchingProvider so its cases can reach service and the sibling
     * providers of this component.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * Initializes all required dependency providers for the service.
     *
     * @param service the service this component belongs to
     */
    private ServiceCImpl(SingletonComponentImpl singletonCImpl, Service
        service) {
      this.singletonCImpl = singletonCImpl;
      // The service must be stored before initialize() so that ServiceSwitchingProvider cases 0, 2
      // and 4 can read serviceCImpl.service when they resolve.
      this.service = service;
      initialize(service);
    }

    /**
     * Initializes dependency providers for service-scoped components.
     * <p>
     * Each provider is backed by a {@code ServiceSwitchingProvider}
     * that defines how to resolve each dependency within the service context.
     *
     * @param service the service requesting injection
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Service service) {
      // Ids are not assigned in field order. Each one must still match its case in
      // ServiceSwitchingProvider: 0 receiver, 1 library presenter, 2 view, 3 downloader presenter,
      // 4 actions.
      this.provideReceiverProvider = yj.b_2.b(new ServiceSwitchingProvider<ConnectivityReceiver>(singletonCImpl, serviceCImpl, 0));
      this.provideViewProvider = yj.b_2.b(new ServiceSwitchingProvider<LibrarySyncView>(singletonCImpl, serviceCImpl, 2));
      // The unwrapped presenter provider is kept apart from the wrapped one on the next line. Case
      // 1 reads provideViewProvider when it runs, so that field must already be set, and it is,
      // one line above.
      this.librarySyncServicePresenterProvider = new ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 1);
      this.providePresenterProvider = yj.b_2.b(librarySyncServicePresenterProvider);
      this.provideActionsProvider = yj.b_2.b(new ServiceSwitchingProvider<DownloaderServiceContract.ServiceActions>(singletonCImpl, serviceCImpl, 4));
      // Case 3 reads provideActionsProvider when it resolves, and the previous line assigns that
      // field first.
      this.downloaderServicePresenterProvider = new ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 3);
      this.bindPresenterProvider = yj.b_2.b(downloaderServicePresenterProvider);
    }

    @Override
    public void injectDownloaderService(DownloaderService Service) {
      // The returned instance is discarded; injection happens on the object passed in.
      injectDownloaderService2(Service);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService Service) {
      injectHomeRefreshService2(Service);
    }

    @Override
    public void injectLibrarySyncService(LibrarySyncService Service) {
      injectLibrarySyncService2(Service);
    }

    /**
     * This is not held in a provider field, so each DownloaderService injection gets its own
     * NetworkChangeReceiver.
     */
    private NetworkChangeReceiver networkChangeReceiver() {
      return new NetworkChangeReceiver(singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Injects the presenter, the network change receiver and the event manager
     * into {@link DownloaderService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private DownloaderService injectDownloaderService2(DownloaderService instance) {
      // The presenter comes from the wrapped bindPresenterProvider, not from
      // downloaderServicePresenterProvider directly.
      DownloaderService_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, networkChangeReceiver());
      DownloaderService_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * Injects the {@link ConnectivityReceiver} into {@link HomeRefreshService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService instance) {
      // The receiver is the ConnectivityReceiver built from this component's own service by
      // ServiceReceiverFactory (case 0).
      com.calnovo.app.home.service.HomeRefreshServiceMembersInjector.injectNetworkChangeReceiver(instance, provideReceiverProvider.get());
      return instance;
    }

    /**
     * Injects the library sync presenter into {@link LibrarySyncService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private LibrarySyncService injectLibrarySyncService2(LibrarySyncService instance) {
      LibrarySyncService_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    /**
     * Each call builds a new loader together with a new LibraryIssuesSyncInteractor. Only the
     * repositories and managers taken from singletonCImpl providers are looked up rather than
     * built here.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), singletonCImpl.archiveInteractorProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * A new interactor is created for every DownloaderServicePresenter built by case 3, always
     * wrapping the event manager from singletonCImpl.
     */
    private DownloadEventsInteractor downloadEventsInteractor() {
      return new DownloadEventsInteractor(singletonCImpl.eventManagerProvider.get());
    }

    /**
     * Helper provider class to facilitate {@code ServiceCImpl}-scoped object
     * creation
     * via dependency graph bindings.
     */
    private static final class ServiceSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      ServiceSwitchingProvider(SingletonComponentImpl singletonCImpl,
          ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ServiceReceiverFactory.provideReceiver
          return (T) ServiceReceiverFactory.provideReceiver(serviceCImpl.service);

          case 1: // LibrarySyncServicePresenter
          // The view comes from provideViewProvider (case 2), which is built from the same service
          // this component was created for.
          return (T) new LibrarySyncServicePresenter(serviceCImpl.provideViewProvider.get(), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), serviceCImpl.libraryIssuesLoaderInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 2: // LibraryServiceViewFactory.provideView
          return (T) LibraryServiceViewFactory.provideView(serviceCImpl.service);

          case 3: // DownloaderServicePresenter
          return (T) new DownloaderServicePresenter(serviceCImpl.provideActionsProvider.get(), singletonCImpl.provideDownloaderInteractorProvider.get(), singletonCImpl.provideDownloaderListenerInteractorProvider.get(), serviceCImpl.downloadEventsInteractor(), singletonCImpl.provideNotificationRepositoryProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get());

          case 4: // DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions
          // The service actions are created from the service instance, so the downloader presenter
          // in case 3 talks back to the service it was injected into.
          return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(serviceCImpl.service);

          // Reaching this means an id was passed in initialize() that has no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel-level dependency injector implementation.
   */

  private static final class ViewModelCImpl extends ViewModelInjector {
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<CydenexSelectorViewModel> cydenexSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

  }
}
