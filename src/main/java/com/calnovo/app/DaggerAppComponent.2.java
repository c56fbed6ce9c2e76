package com.calnovo.app;
import android.content.ContentResolver;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.base.data.db.AppDatabase;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginRepository;
import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.auth.data.remote.AuthRetrofit;
import com.calnovo.auth.domain.TokenRepository;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.database_app.mapper.CydenexDatabaseConverter;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.HtmlRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import analytics.CalnovoAnalyticsRepository;
import app.database.migration2.AppDatabaseHelper;
import appmodule.ApplicationModule;
import configuration.ConfigurationRepository;
import configuration.CountriesRepository;
import configurationmodule.ConfigurationModule;
import connectivity.ConnectivityServiceConnection;
import databasemodule.DatabaseModule;
import device.DeviceRepository;
import facebook.FacebookLoginRepositoryImpl;
import localdb.AuthenticationDatabaseRepositoryImpl;
import localdb.NewsstandsDatabaseRepositoryImpl;
import localdb.ProjectConfigurationDatabaseRepositoryImpl;
import loggingmodule.ZinioLoggingModule;
import migration.MigrationsDB;
import network.NetworkModule;
import presentation.ApplicationPresenter;
import readersdk.CalnovoReaderInitializationRepository;
import remoterepository.ArchiveNetworkRepository;
import remoterepository.AuthenticationRepository;
import remoterepository.CommerceRepository;
import remoterepository.EntitlementRepository;
import remoterepository.FeaturedArticlesRepository;
import remoterepository.FulfillmentRepository;
import remoterepository.LatestNewsRepository;
import remoterepository.NewsstandsRepository;
import sdkmodule.CalnovoSdkRepositoryModule;
import yusp.YuspRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the generated singleton graph for the app. Every binding that the methods of
 * AppSingletonComponent hand out is reached through one of the provider fields below.
 */
public final class DaggerAppComponent {

  /**
   * Provider fields stay unset until initialize runs. Calling get() on any of them before that
   * point dereferences null.
   */
  private static final class SingletonComponentImpl extends AppSingletonComponent {
    /**
     * Field names follow the binding methods they serve, suffixes such as $app_release included.
     * Renaming a field only changes this class, but the SwitchingProvider branch for its id has to
     * read the same field.
     */
    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<ArchiveInteractor> archiveInteractorProvider;
    private Provider<ArticlesInteractor> articlesInteractorProvider;
    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;
    private Provider<AuthInterceptors> authInterceptorsProvider;
    private Provider<AuthRetrofit> authRetrofitProvider;
    private Provider<AuthenticationDatabaseRepositoryImpl> authenticationDatabaseRepositoryImplProvider;
    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;
    private Provider<AuthenticationRepository> bindAuthenticationRepositoryProvider;
    private Provider<CommerceRepository> bindCommerceRepositoryProvider;
    private Provider<CountriesRepository> bindCountriesRepositoryProvider;
    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;
    private Provider<EntitlementRepository> bindEntitlementRepositoryProvider;
    private Provider<FeaturedArticlesRepository> bindFeaturedArticlesRepositoryProvider;
    private Provider<FulfillmentRepository> bindFulfillmentRepositoryProvider;
    private Provider<LatestNewsRepository> bindLatestNewsRepositoryProvider;
    private Provider<NewsstandsRepository> bindNewsstandsRepositoryProvider;
    private Provider<FacebookLoginRepository> bindRepositoryProvider;
    private Provider<TokenRepository> bindTokenRepository$auth_releaseProvider;
    private Provider<YuspRepository> bindYuspRepositoryProvider;
    private Provider<CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;
    private Provider<CalnovoReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;
    private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;
    private Provider<CommerceServiceImpl> commerceServiceImplProvider;
    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;
    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;
    private Provider<DeviceRepository> deviceRepositoryProvider;
    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;
    private Provider<EventManager> eventManagerProvider;
    private Provider<FacebookLoginRepositoryImpl> facebookLoginRepositoryImplProvider;
    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;
    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;
    private Provider<AppDatabaseHelper> getDatabaseHelper$app_releaseProvider;
    private Provider<DatabaseHelper> getDatabaseHelperProvider;
    private Provider<SdkContentProvider> getSdkContentProvider;
    private Provider<IssueRepository> issueRepositoryProvider;
    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;
    private Provider<MigrationsDB> migrationsDBProvider;
    private Provider<NetworkCache> networkCacheProvider;
    private Provider<CydenexDatabaseConverter> cydenexDatabaseConverterProvider;
    private Provider<NewsstandsConverter> newsstandsConverterProvider;
    private Provider<NewsstandsDatabaseRepositoryImpl> newsstandsDatabaseRepositoryImplProvider;
    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;
    private Provider<ProjectConfigurationDatabaseRepositoryImpl> projectConfigurationDatabaseRepositoryImplProvider;
    /**
     * This field and provideDirectoryId$app_releaseProvider both supply Integer. Each is a
     * separate binding with its own id, so callers must use the right field and must not treat
     * either as interchangeable with the other.
     */
    private Provider<Integer> provideApplicationId$app_releaseProvider;
    private Provider<ApplicationPresenter> provideApplicationPresenterProvider;
    private Provider<ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;
    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;
    private Provider<ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;
    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    private Provider<OkHttpClient> provideDefaultHttpClient$reader_releaseProvider;
    private Provider<Integer> provideDirectoryId$app_releaseProvider;
    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;
    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;
    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;
    private Provider<EncryptedPreferences> provideEncryptedPreferences$reader_releaseProvider;
    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;
    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    // Each binding gets a switching provider keyed by its id; scoped bindings are wrapped in DoubleCheck.
    private void initialize(ApplicationModule applicationModule, NetworkModule networkModule,
        DatabaseModule databaseModule, ConfigurationModule configurationModule,
        CalnovoSdkRepositoryModule calnovoSdkRepositoryModule, ReaderModule module,
        ZinioLoggingModule calnovoLoggingModule) {
      // SwitchingProvider creates nothing when it is constructed. It builds its binding only on
      // get(), by reading the other fields of singletonCImpl at that moment. For that reason the
      // assignment order here need not follow dependency order, as long as no get() happens before
      // this method returns.
      provideResourcesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      // Ids are not assigned in field order. Id 0 is set after ids 1 and 2. The id alone selects
      // the branch in SwitchingProvider, so reordering these lines is harmless, but changing an id
      // number sends the provider to a different binding.
      provideConfigurationRepository$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      provideContentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      provideUserManager$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      provideResourcesRepository$configuration_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      providesReflectionManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      // The inner assignment keeps the raw SwitchingProvider in
      // calnovoAnalyticsRepositoryImplProvider, and the DoubleCheck wrapper goes to the interface
      // binding. Only the wrapper caches. Calling get() on the raw field builds a new instance
      // each time, separate from the one cached behind CalnovoAnalyticsRepository.
      bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider(calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          13));
      // DoubleCheck.provider makes the wrapped binding lazy and creates it at most once. The first
      // get() builds the instance under a lock, and every later call returns that same object.
      provideCalnovoLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      provideDefaultHttpClient$reader_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      // As with the analytics binding, the raw id-20 provider in tokenRepositoryImplProvider does
      // not share the cached TokenRepository held by bindTokenRepository$auth_releaseProvider.
      bindTokenRepository$auth_releaseProvider = DoubleCheck.provider(tokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          20));
      authInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // The same pattern applies to every binding whose right-hand side assigns a *ImplProvider
      // inline. The interface-typed field is the single shared instance, and the Impl-typed field
      // is an uncached factory.
      bindNewsstandsRepositoryProvider = DoubleCheck.provider(newsstandsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 16));
      getDatabaseHelper$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      cydenexDatabaseConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      newsstandsDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      // This binding has no DoubleCheck, so each get() produces a new search results interactor.
      // Wrapping it would change it into one instance shared by every consumer.
      searchResultsInteractorProvider = new SwitchingProvider<>(singletonCImpl, 15);
      bindFeaturedArticlesRepositoryProvider = DoubleCheck.provider(featuredArticlesServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          32));
      bindLatestNewsRepositoryProvider = DoubleCheck.provider(latestNewsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 33));
      // ArticlesInteractor is unscoped, so a fresh instance is built on every get().
      // articlesSwipeLoadMoreManagerProvider on the next line is cached, which means it keeps
      // whatever interactor it was given first.
      articlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 31);
      articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider(calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          5));
      provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      // ArchiveInteractor is unscoped as well. Only the archive network repository it may depend
      // on, id 35, is held once.
      archiveInteractorProvider = new SwitchingProvider<>(singletonCImpl, 34);
      provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      analyticsTrackerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      // Id 4 is wrapped, so the application interactor is built only once. Any unscoped provider
      // it pulls from is resolved only when that single instance is first created.
      calnovoApplicationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      networkCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      // The presenter binding, id 3, keeps its raw provider in
      // calnovoApplicationPresenterImplProvider. Injecting the Impl type directly therefore gives a
      // fresh presenter rather than the one behind ApplicationPresenter.
      provideApplicationPresenterProvider = DoubleCheck.provider(calnovoApplicationPresenterImplProvider = new SwitchingProvider<>(singletonCImpl,
          3));
      authenticationDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      provideRecentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      bindRepositoryProvider = DoubleCheck.provider(facebookLoginRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 43));
      bindEntitlementRepositoryProvider = DoubleCheck.provider(entitlementServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 44));
      provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      provideSharingConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      bindYuspRepositoryProvider = DoubleCheck.provider(yuspRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 48));
      bindAuthenticationRepositoryProvider = DoubleCheck.provider(authenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          49));
      provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      // Id 40 is set late in the method but is still cached. Order here has no effect on when it
      // is created; its first get() decides that.
      tokenCallbackImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // appDatabaseProvider, id 52, and migrationsDBProvider, id 51, are separate cached bindings.
      // Each keeps its own single instance for the life of this component.
      appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      migrationsDBProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      provideRetrofitAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      issueRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      providerConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      provideDownloaderLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      provideDownloadServiceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      // provideEncryptedPreferences$reader_releaseProvider is cached, so every consumer of
      // EncryptedPreferences within this component shares one object.
      provideEncryptedPreferences$reader_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      providePdfPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      provideIssueReaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      getDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      // DatabaseRepository is cached behind DoubleCheck, while databaseRepositoryImplProvider
      // stays an uncached factory for the same id 65.
      bindDatabaseRepositoryProvider = DoubleCheck.provider(databaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 65));
      provideFileSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      provideHtmlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      provideHtmlCleanerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      getSdkContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      provideCalnovoEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      provideCalnovoPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      bookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      provideBookmarkInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      eventManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      provideCalnovoContentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      provideSdkNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      // Id 53 is assigned after many of the ids it may rely on. That placement does not matter
      // either way, because nothing is built until get() is called.
      provideCalnovoReaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      provideCalnovoAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      projectConfigurationDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      bindCommerceRepositoryProvider = DoubleCheck.provider(commerceServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 80));
      // CountriesRepository is served by the id-81 binding, whose raw provider is kept in
      // regionsRepositoryImplProvider. The field name and the bound type differ, and the shared
      // instance is the one behind bindCountriesRepositoryProvider.
      bindCountriesRepositoryProvider = DoubleCheck.provider(regionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 81));
      bindFulfillmentRepositoryProvider = DoubleCheck.provider(fulfillmentServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 82));
      connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      // This is the last assignment. Once initialize returns, every field declared above is
      // non-null. Adding a binding means adding a field, a distinct id and a matching branch in
      // SwitchingProvider.
      newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
    }
  }
}
