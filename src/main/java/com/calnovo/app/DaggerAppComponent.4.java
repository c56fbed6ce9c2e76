package com.calnovo.app;

import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.base.data.db.AppDatabaseProvider;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.StorefrontMapper;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.language.data.LanguageRepositoryImpl;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.auth.data.TokenRepositoryImpl;
import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.auth.data.remote.AuthRetrofit;
import com.calnovo.database_app.mapper.CydenexDatabaseConverter;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionServiceImpl;

import app.config2.ConfigurationPreferencesProvider;
import app.config2.ConfigurationRemoteConfigProvider;
import app.config2.ConfigurationResourcesProvider;
import connection.ConnectivityServiceConnection;
import connectivity.NetworkStatusProvider;
import context.ApplicationContextProvider;
import app.config.CountryStateProvider;
import app.database.CountryCurrencyDataSource;
import app.database.LibraryDatabaseRepository;
import app.database.UserLocalDataSource;
import app.device.info.DeviceInfoProvider;
import feature.ResourcesFeatureProvider;
import formatting.ResourcesFormatter;
import app.di2.GuestUserMigrationModule;
import identity.Auth0RemoteIdFormatter;
import identity.FhRemoteIdFormatter;
import identity.GigyaRemoteIdFormatter;
import identity.UnknownRemoteIdFormatter;
import app.di.AppInformationRepositoryFactory;
import app.di.ArchiveNetworkRepositoryFactory;
import app.di.DatabaseHelperFactory;
import app.di.EnvironmentRepositoryFactory;
import app.di.FirebaseRemoteConfigFactory;
import app.di.LauncherShortcutsRepositoryFactory;
import app.di.LibraryConfigurationRepositoryFactory;
import app.di.ReaderConfigurationRepositoryFactory;
import app.di.RecentSearchRepositoryFactory;
import app.di.ReflectionManagerFactory;
import app.di.RetrofitAdapterFactory;
import app.di.SharingConfigurationRepositoryFactory;
import app.di.SyncLibraryServiceRepositoryFactory;
import app.di.CalnovoSdkRepositoryFactory;
import app.login.facebook.FacebookLoginServiceImpl;
import app.database.migration.LanguageMigration;
import network.VersionApiModule;
import provider.ProviderHelper;
import resources.ContentResolverFactory;
import resources.ResourcesFactory;
import resources.UserPreferencesFactory;
import startup.ApplicationInitializer;

import javax.inject.Provider;

/**
 * Holds the object graph for the application scope. Every binding below is reached through the
 * nested SwitchingProvider, keyed by a numeric id instead of one provider class per binding.
 */
public final class DaggerAppComponent {

  /**
   * Singleton-scoped graph. The fields read below (modules and provider fields) must be assigned
   * before any SwitchingProvider is asked for a value, or the first get() would read a null field.
   */
  private static final class SingletonComponentImpl extends com.calnovo.app.SingletonInjector {
    /**
     * Self-reference so the construction code can pass this graph to each SwitchingProvider under
     * the same name it uses everywhere else.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * The casts to T are unchecked. They hold only while each id is paired with the provider field
     * whose declared type matches what its case returns. Renumbering a case without updating the
     * field that owns that id would surface as a ClassCastException at the injection site, not
     * here.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference used to resolve this binding's own dependencies through the graph's
       * provider fields. Those fields apply any scoping, so repeated get() calls on them share
       * instances where the binding is scoped.
       */
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Selects which binding this provider builds. It is fixed at construction, so one instance
       * always yields the same kind of object.
       */
      private final int id;

      /**
       * Builds the object for ids 0 through 99. Dependencies are fetched with get() at call time,
       * so each one is resolved, and if needed created, before the constructor or factory here
       * runs.
       */
      private T get0() {
        switch (id) {
          // Remote configuration needs both the Android resources (id 1) and the Firebase instance
          // (id 2). Both are resolved first, so asking for this binding can trigger creation of
          // those two.
          case 0:
          return (T) ConfigurationRemoteConfigProvider.provideRemoteConfig(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideFirebaseRemoteConfig$app_releaseProvider.get());

          case 1:
          return (T) ResourcesFactory.provideAndroidResources(singletonCImpl.androidResourcesModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 2: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
          return (T) FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig$app_release(singletonCImpl.applicationModule);

          // Startup needs the application interactor and the network cache at construction, so
          // requesting it instantiates the whole initialization chain below (ids 4, 5 and their
          // dependencies).
          case 3: // startup.ApplicationInitializer
          return (T) new ApplicationInitializer(singletonCImpl.calnovoApplicationInteractorProvider.get(), singletonCImpl.networkCacheProvider.get());

          // The archive interactor is wrapped with providerOf rather than resolved with get().
          // ArchiveInteractor (id 34) is then created only when the interactor actually asks for
          // it, not when startup builds this object. That also keeps its network and database
          // dependencies off the startup path.
          case 4: // com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor
          return (T) new CalnovoApplicationInteractor(singletonCImpl.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), ProviderHelper.providerOf(singletonCImpl.archiveInteractorProvider), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.analyticsTrackerManagerProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          // sharingRepositoryInteractor() is a method call, not a provider field, so each
          // construction here and in id 4 obtains its value separately rather than through a
          // shared provider.
          case 5: // com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl
          return (T) new CalnovoReaderInitializationRepositoryImpl(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.articlesSwipeLoadMoreManagerProvider.get());

          case 6:
          return (T) ConfigurationPreferencesProvider.providePreferences(singletonCImpl.configurationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideContentResolverProvider.get());

          case 7:
          return (T) UserPreferencesFactory.provideAndroidResources(singletonCImpl.androidResourcesModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 8:
          return (T) ContentResolverFactory.provideAndroidResources(singletonCImpl.androidResourcesModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 9:
          return (T) ReaderConfigurationRepositoryFactory.provideReaderConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideContentResolverProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());

          case 10:
          return (T) CalnovoSdkRepositoryFactory.provideCalnovoSdkRepository$app_release(singletonCImpl.applicationModule);

          case 11:
          return (T) ConfigurationResourcesProvider.provideResources(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get());

          case 12:
          return (T) ReflectionManagerFactory.providesReflectionManager$app_release(singletonCImpl.applicationModule);

          case 13: // connectivity.NetworkStatusProvider
          return (T) new NetworkStatusProvider(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          // Both interactors are passed as deferred providers. Building this manager does not
          // build SearchResultsInteractor (id 15) or ArticlesInteractor (id 31), which matters
          // because id 5 constructs this manager during initialization.
          case 14: // com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager
          return (T) new ArticlesSwipeLoadMoreManager(ProviderHelper.providerOf(singletonCImpl.searchResultsInteractorProvider), ProviderHelper.providerOf(singletonCImpl.articlesInteractorProvider));

          case 15: // com.calnovo.app.search.main.domain.SearchResultsInteractor
          return (T) new SearchResultsInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());

          // The three Integer arguments come from ids 25, 26 and 27 in that order: project,
          // application, directory. The parameter order differs per service (compare id 49, which
          // takes directory before application), so they must not be reordered by position alone.
          case 16: // com.calnovo.services.service.NewsstandsServiceImpl
          return (T) new NewsstandsServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get());

          // The app-side Retrofit adapter shares the logger (id 18), the auth interceptors (id 19)
          // and the default OkHttp client (id 22) with the reader-side adapter at id 56. Changing
          // any of those bindings affects both network stacks.
          case 17:
          return (T) RetrofitAdapterFactory.provideRetrofitAdapter$app_release(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCalnovoLoggerProvider.get(), singletonCImpl.authInterceptorsProvider.get(), singletonCImpl.provideDefaultHttpClient$reader_releaseProvider.get());

          // API configuration is called inline rather than read from a provider field, so it is
          // evaluated on every run of this case. The same happens at ids 55, 56, 66 and 74.
          case 18:
          return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          // Interceptors receive a token interactor built by a method of the graph. Token handling
          // therefore attaches to every client that takes these interceptors: the adapters at ids
          // 17 and 56.
          case 19: // com.calnovo.auth.data.remote.AuthInterceptors
          return (T) new AuthInterceptors(singletonCImpl.tokenInteractor());

          // Token refresh goes through AuthRetrofit (id 21) rather than either Retrofit adapter.
          // AuthRetrofit is built from the same HTTP client and logger, but its constructor takes
          // no auth interceptors.
          case 20: // com.calnovo.auth.data.TokenRepositoryImpl
          return (T) new TokenRepositoryImpl(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.authRetrofitProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 21: // com.calnovo.auth.data.remote.AuthRetrofit
          return (T) new AuthRetrofit(singletonCImpl.provideDefaultHttpClient$reader_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());

          // One default OkHttp client feeds ids 17, 21 and 56. Settings changed in its factory
          // reach authentication and both Retrofit adapters at once.
          case 22: // okhttp3.OkHttpClient
          return (T) ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory.provideDefaultHttpClient$reader_release(singletonCImpl.readerModule);

          case 23: // app.device.info.DeviceInfoProvider
          return (T) new DeviceInfoProvider(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 24: // android.content.SharedPreferences
          return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          // The module method returns a primitive that T cannot hold. Integer.valueOf boxes it, so
          // the provider yields an Integer. Ids 26 and 27 do the same.
          case 25: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideProjectId$app_release(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule)));

          case 26: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideApplicationId$app_release(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule)));

          case 27: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideDirectoryId$app_release(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule)));

          case 28: // app.database.LibraryDatabaseRepository
          return (T) new LibraryDatabaseRepository(singletonCImpl.getDatabaseHelper$app_releaseProvider.get(), singletonCImpl.cydenexDatabaseConverterProvider.get());

          case 29:
          return (T) DatabaseHelperFactory.getDatabaseHelper$app_release(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 30: // com.calnovo.database_app.mapper.CydenexDatabaseConverter
          return (T) new CydenexDatabaseConverter();

          case 31: // com.calnovo.app.article.domain.ArticlesInteractor
          return (T) new ArticlesInteractor(ProviderHelper.providerOf(singletonCImpl.bindFeaturedArticlesRepositoryProvider), ProviderHelper.providerOf(singletonCImpl.bindLatestNewsRepositoryProvider), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 32: // com.calnovo.services.service.FeaturedArticlesServiceImpl
          return (T) new FeaturedArticlesServiceImpl(singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 33: // com.calnovo.services.service.LatestNewsServiceImpl
          return (T) new LatestNewsServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get());

          case 34: // com.calnovo.app.library.domain.ArchiveInteractor
          return (T) new ArchiveInteractor(singletonCImpl.provideArchiveNetworkRepository$app_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());

          case 35:
          // The archive network repository is built from the newsstands binding. Its network calls
          // therefore share the configuration of whatever that binding resolves to.
          return (T) ArchiveNetworkRepositoryFactory.provideArchiveNetworkRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.bindNewsstandsRepositoryProvider.get());

          // The id comment names LibrarySyncManager while the factory method is named for a sync
          // library service repository. Injection sites receive whatever type the owning provider
          // field declares.
          case 36: // com.calnovo.app.library.domain.LibrarySyncManager
          return (T) SyncLibraryServiceRepositoryFactory.provideSyncLibraryServiceRepository$app_release(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get());

          case 37: // com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
          return (T) new AnalyticsTrackerManager(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.providesReflectionManager$app_releaseProvider.get(), ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 38: // com.calnovo.core.presentation.coroutine.CoroutineDispatchers
          return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonCImpl.readerModule);

          // The same NetworkCache provider feeds both ApplicationInitializer (id 3) and the reader
          // Retrofit adapter (id 56).
          case 39: // com.calnovo.sdk.data.webservice.NetworkCache
          return (T) new NetworkCache(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          // Account interactor and analytics come from graph methods evaluated at construction.
          // Each new TokenCallbackImpl builds them through those methods rather than a shared
          // provider field.
          case 40: // com.calnovo.app.profile.account.base.data.TokenCallbackImpl
          return (T) new TokenCallbackImpl(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.accountInteractor(), singletonCImpl.accountAnalytics());

          case 41: // app.database.UserLocalDataSource
          return (T) new UserLocalDataSource(singletonCImpl.getDatabaseHelper$app_releaseProvider.get());

          case 42:
          return (T) RecentSearchRepositoryFactory.provideRecentSearchRepository(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 43: // app.login.facebook.FacebookLoginServiceImpl
          return (T) new FacebookLoginServiceImpl();

          case 44: // com.calnovo.services.service.EntitlementServiceImpl
          return (T) new EntitlementServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());

          case 45: // com.calnovo.sdk.domain.repository.ConnectivityRepository
          return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 46:
          return (T) LauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 47:
          return (T) SharingConfigurationRepositoryFactory.provideSharingConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideUserPreferencesProvider.get());

          case 48: // com.calnovo.recommendations_yusp.data.YuspRepositoryImpl
          return (T) new YuspRepositoryImpl(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 49: // com.calnovo.services.service.AuthenticationServiceImpl
          return (T) new AuthenticationServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());

          case 50:
          return (T) LibraryConfigurationRepositoryFactory.provideLibraryConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());

          // The database is passed as a deferred provider. The migration can be built before
          // AppDatabaseProvider (id 52) exists, and id 52 itself needs the migrations at
          // construction. Resolving it eagerly here could recurse into a construction cycle.
          case 51: // app.database.migration.LanguageMigration
          return (T) new LanguageMigration(ProviderHelper.providerOf(singletonCImpl.appDatabaseProvider));

          // Migrations are resolved before the database provider is constructed, so they must be
          // available, and must not need an open database, at this point.
          case 52: // com.calnovo.app.base.data.db.AppDatabaseProvider
          return (T) new AppDatabaseProvider(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.migrationsDBProvider.get());

          // The article navigator comes from a graph method. All other reader dependencies come
          // from provider fields, so requesting the reader builds the issue interactor, content
          // provider, content, search and navigator chains first.
          case 53:
          return (T) ReaderModule_ProvideCalnovoReaderFactory.provideCalnovoReader(singletonCImpl.readerModule, singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.provideCalnovoContentProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.provideSdkNavigatorProvider.get(), singletonCImpl.articleNavigator());

          // Download interactor depends on the issue repository, user repository, request factory,
          // download service and PDF password repository. All five are created before it when they
          // are not yet cached.
          case 54: // com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
          return (T) ReaderModule_ProvideIssueReaderInteractorFactory.provideIssueReaderInteractor(singletonCImpl.readerModule, singletonCImpl.issueRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadIssueRequestFactoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.providePdfPasswordRepositoryProvider.get());

          case 55: // com.calnovo.sdk.domain.repository.IssueRepository
          return (T) ReaderModule_IssueRepositoryFactory.issueRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          // Reader-side Retrofit adapter. Unlike the app adapter at id 17, it also takes the
          // network cache, and it reads API configuration inline.
          case 56: // com.calnovo.sdk.data.webservice.RetrofitAdapter
          return (T) ReaderModule_ProvideRetrofitAdapterFactory.provideRetrofitAdapter(singletonCImpl.readerModule, singletonCImpl.provideCalnovoLoggerProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule), singletonCImpl.networkCacheProvider.get(), singletonCImpl.authInterceptorsProvider.get(), singletonCImpl.provideDefaultHttpClient$reader_releaseProvider.get());

          case 57: // com.calnovo.sdk.domain.repository.UserRepository
          return (T) ReaderModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.readerModule, singletonCImpl.providePreferencesProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 58: // com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
          return (T) ReaderModule_ProvideDownloadIssueRequestFactoryFactory.provideDownloadIssueRequestFactory(singletonCImpl.readerModule, singletonCImpl.providerConfigurationRepositoryProvider.get());

          // Reader configuration repository takes only the module. Ids 58 and 60 both read it
          // through the same provider field.
          case 59: // com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
          return (T) ReaderModule_ProviderConfigurationRepositoryFactory.providerConfigurationRepository(singletonCImpl.readerModule);

          case 60: // com.calnovo.sdk.domain.download.DownloadServiceInteractor
          return (T) ReaderModule_ProvideDownloadServiceInteractorFactory.provideDownloadServiceInteractor(singletonCImpl.readerModule, singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideDownloaderLauncherProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());

          case 61: // com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
          return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 62: // com.calnovo.sdk.domain.repository.PdfPasswordRepository
          return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideEncryptedPreferences$reader_releaseProvider.get());

          // Encrypted preferences are created from the application context alone. The PDF password
          // repository (id 62) is their only consumer shown here.
          case 63: // com.calnovo.sdk.data.database.EncryptedPreferences
          return (T) ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory.provideEncryptedPreferences$reader_release(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          // The content provider, the search repository (id 68) and the content binding (id 71)
          // all read the same database repository and file system repository provider fields.
          case 64: // com.calnovo.sdk.domain.SdkContentProvider
          return (T) ReaderModule_GetSdkContentProviderFactory.getSdkContentProvider(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get());

          case 65: // com.calnovo.sdk.data.database.DatabaseRepositoryImpl
          return (T) new DatabaseRepositoryImpl(singletonCImpl.getDatabaseHelperProvider.get());

          // The reader database helper (id 66) is a different binding from the app database helper
          // at id 29. It is built from API configuration, while id 29 is built from the
          // application module.
          case 66: // com.calnovo.sdk.data.database.DatabaseHelper
          return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 67: // com.calnovo.sdk.domain.repository.FileSystemRepository
          return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 68: // com.calnovo.sdk.domain.repository.ReaderSearchRepository
          return (T) ReaderModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.readerModule, singletonCImpl.provideHtmlCleanerInteractorProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 69: // com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
          return (T) ReaderModule_ProvideHtmlCleanerInteractorFactory.provideHtmlCleanerInteractor(singletonCImpl.readerModule, singletonCImpl.provideHtmlRepositoryProvider.get());

          case 70: // com.calnovo.sdk.domain.repository.HtmlRepository
          return (T) ReaderModule_ProvideHtmlRepositoryFactory.provideHtmlRepository(singletonCImpl.readerModule);

          // Content requires the preferences (id 72). Those require the engine (id 73), which
          // requires the download service (id 60). Requesting content can therefore build that
          // whole chain.
          case 71: // com.calnovo.sdk.CalnovoProContent
          return (T) ReaderModule_ProvideCalnovoContentFactory.provideCalnovoContent(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.provideIssueReaderInteractorProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.getSdkContentProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.eventManagerProvider.get());

          case 72: // com.calnovo.sdk.CalnovoProPreferences
          return (T) ReaderModule_ProvideCalnovoPreferencesFactory.provideCalnovoPreferences(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideCalnovoEngineProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), ReaderModule_ProvideConfigurationFactory.provideConfiguration(singletonCImpl.readerModule));

          case 73: // com.calnovo.sdk.CalnovoProEngine
          return (T) ReaderModule_ProvideCalnovoEngineFactory.provideCalnovoEngine(singletonCImpl.readerModule, singletonCImpl.provideDownloadServiceInteractorProvider.get());

          // Bookmarks depend on the preferences (id 72) as well. Preferences do not depend on
          // bookmarks, so this order holds no cycle.
          case 74: // com.calnovo.sdk.domain.interactor.BookmarkInteractor
          return (T) ReaderModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.bookmarkRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get(), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 75: // com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
          return (T) ReaderModule_BookmarkRepositoryFactory.bookmarkRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 76: // com.calnovo.sdk.presentation.events.EventManager
          return (T) new EventManager();

          case 77: // com.calnovo.sdk.presentation.common.SdkNavigator
          return (T) ReaderModule_ProvideSdkNavigatorFactory.provideSdkNavigator(singletonCImpl.readerModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          // Auth shares the user repository, download service, analytics repository, bookmark
          // interactor and dispatchers with the other reader bindings through the same provider
          // fields.
          case 78:
          return (T) ReaderModule_ProvideCalnovoAuthFactory.provideCalnovoAuth(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 79: // app.database.CountryCurrencyDataSource
          return (T) new CountryCurrencyDataSource(singletonCImpl.getDatabaseHelper$app_releaseProvider.get());

          case 80: // com.calnovo.services.service.CommerceServiceImpl
          return (T) new CommerceServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());

          case 81: // app.config.CountryStateProvider
          return (T) new CountryStateProvider(singletonCImpl.provideResourcesProvider.get());

          case 82: // com.calnovo.services.service.FulfillmentServiceImpl
          return (T) new FulfillmentServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get());

          case 83: // connection.ConnectivityServiceConnection
          return (T) new ConnectivityServiceConnection();

          case 84: // com.calnovo.app.base.presentation.mapper.StorefrontMapper
          return (T) new StorefrontMapper();

          case 85:
          return (T) AppInformationRepositoryFactory.provideAppInformationRepository(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 86: // formatting.ResourcesFormatter
          return (T) new ResourcesFormatter(singletonCImpl.provideResourcesProvider.get());

          // The migration repository is built from the reader's database repository (id 65), not
          // from the app database at id 52.
          case 87:
          return (T) GuestUserMigrationModule.providesOwnerMigrationRepository$app_release(singletonCImpl.guestUserMigrationModule, singletonCImpl.bindDatabaseRepositoryProvider.get());

          case 88: // identity.FhRemoteIdFormatter
          return (T) new FhRemoteIdFormatter();

          // The repository takes the built database directly via get(), unlike the migration at id
          // 51, which defers it. Constructing it forces AppDatabaseProvider and its migrations to
          // exist.
          case 89: // com.calnovo.app.language.data.LanguageRepositoryImpl
          return (T) new LanguageRepositoryImpl(singletonCImpl.appDatabaseProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get());

          case 90: // feature.ResourcesFeatureProvider
          return (T) new ResourcesFeatureProvider(singletonCImpl.provideResourcesProvider.get());

          // The version service is built from the API at id 92. That API is produced from its own
          // module, not from either Retrofit adapter above.
          case 91: // com.calnovo.services.version.VersionServiceImpl
          return (T) new VersionServiceImpl(singletonCImpl.provideVersionAPIProvider.get());

          case 92: // com.calnovo.services.version.VersionApi
          return (T) VersionApiModule.provideVersionApi(singletonCImpl.versionAPIModule);

          case 93: // identity.Auth0RemoteIdFormatter
          return (T) new Auth0RemoteIdFormatter();

          case 94: // identity.GigyaRemoteIdFormatter
          return (T) new GigyaRemoteIdFormatter();

          case 95: // identity.UnknownRemoteIdFormatter
          return (T) new UnknownRemoteIdFormatter();

          case 96:
          return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(singletonCImpl.applicationModule, ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));

          case 97:
          return (T) ReaderModule_ProvideFeaturedArticleInteractorFactory.provideFeaturedArticleInteractor(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          // The article interactor shares the issue repository (id 55) with the download
          // interactor (id 54). Its article repository (id 99) is built from the reader Retrofit
          // adapter.
          case 98:
          return (T) ReaderModule_ProvideArticleInteractorFactory.provideArticleInteractor(singletonCImpl.readerModule, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.issueRepositoryProvider.get(), singletonCImpl.articleRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get());

          case 99: // com.calnovo.sdk.domain.repository.ArticleRepository
          return (T) ReaderModule_ArticleRepositoryFactory.articleRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get());

          // Any id outside 0 through 99 reaches here. The AssertionError carries the id, so a
          // provider created with an unmapped id fails on its first get() rather than returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
