package com.calnovo.app;
import analyticsdata.ZinioAnalyticsRepositoryImpl;
import analytics.CalnovoAnalyticsRepository;
import accountanalytics.AccountAnalytics;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import androidresources.AndroidResourcesModule;
import appcontext.ApplicationContextFactory;
import appcontext.ApplicationContextModule;
import appinformation.AppInformationRepository;
import appmodule.ApplicationModule;
import com.gigya.android.sdk.Gigya;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.base.data.db.AppDatabase;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.language.data.LanguageRepositoryImpl;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.SyncLibraryServiceRepository;
import com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseRepository;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.base.di.ForgotPasswordModule;
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor;
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginInteractor;
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginRepository;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.purchases.addpaymentmethod.domain.TimesRepository;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.search.main.domain.RecentSearchRepository;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.auth.data.TokenRepositoryImpl;
import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.auth.data.remote.AuthRetrofit;
import com.calnovo.auth.domain.TokenRepository;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.database_app.mapper.CydenexDatabaseConverter;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.HtmlRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.services.login.gigya.GigyaAuthenticationService;
import com.calnovo.services.login.gigya.GigyaAuthenticationServiceImpl;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;

import configuration.ConfigurationRepository;
import configuration.CountriesRepository;
import configurationdi.ConfigurationModule;
import connectivity.ConnectivityServiceConnection;
import app.database.migration2.AppDatabaseHelper;
import dbrepository.AuthenticationDatabaseRepositoryImpl;
import dbrepository.NewsstandsDatabaseRepositoryImpl;
import dbrepository.ProjectConfigurationDatabaseRepositoryImpl;
import device.DeviceRepository;
import environment.EnvironmentRepository;
import facebooklogin.FacebookLoginRepositoryImpl;
import forgotpassword.ForgotPasswordInteractor;
import forgotpassword.GigyaForgotPasswordInteractor;
import forgotpassword.ZenithForgotPasswordInteractor;
import gigya.GigyaUserAccount;
import guestmigration.GuestUserMigrationModule;

import javax.inject.Provider;

import logging.CalnovoLogger;
import migrations.MigrationsDb;
import network.ServicesRetrofitAdapter;
import okhttp3.OkHttpClient;
import presenter.ApplicationPresenter;
import presenter.ZinioApplicationPresenterImpl;
import push.PushNotificationManager;
import readerconfig.AppReaderConfigurationRepository;
import readerconfig.ZinioReaderInitializationRepository;
import readerconfig.ZinioSdkRepository;
import recommendations.YuspRepository;
import reflection.ReflectionManager;
import regions.RegionsRepositoryImpl;
import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;
import resources.ResourcesRepository;
import servicerepository.ArchiveNetworkRepository;
import servicerepository.AuthenticationRepository;
import servicerepository.CommerceRepository;
import servicerepository.EntitlementRepository;
import servicerepository.FeaturedArticlesRepository;
import servicerepository.FulfillmentRepository;
import servicerepository.LatestNewsRepository;
import servicerepository.NewsstandsRepository;
import app.network.api.VersionService;
import sharing.SharingConfigurationRepository;
import shortcuts.LauncherShortcutsRepository;
import thirdpartylicense.ThirdPartyLicenseRepositoryImpl;
import time.TimeRepositoryImpl;
import user.UserManager;
import versionapi.VersionApiModule;

public final class DaggerAppComponent {

  /**
   * Instances are obtained only through builder(); the class holds no state of its own.
   */
  private DaggerAppComponent() {}

  /**
   * Each call returns a new Builder, so every build from it yields an independent graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the application-wide object graph. Each Provider field resolves one type, and the module
   * fields feed the factory methods below.
   */
  private static final class SingletonCImpl extends ApplicationSingletonComponent {
    /**
     * These fields are not final, so they are assigned after construction. Calling get() on one
     * before it is assigned throws a NullPointerException. Any method that reads a provider must
     * therefore run only after all of them are set.
     */
    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<ArchiveInteractor> archiveInteractorProvider;
    private Provider<ArticleRepository> articleRepositoryProvider;
    private Provider<ArticlesInteractor> articlesInteractorProvider;
    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;
    private Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;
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
    private Provider<GigyaAuthenticationService> bindGigyaAuthenticationServiceProvider;
    private Provider<LatestNewsRepository> bindLatestNewsRepositoryProvider;
    private Provider<NewsstandsRepository> bindNewsstandsRepositoryProvider;
    private Provider<FacebookLoginRepository> bindRepositoryProvider;
    private Provider<ThirdPartyLicenseRepository> bindThirdPartyLicenseRepositoryProvider;
    private Provider<TimesRepository> bindTimesRepositoryProvider;
    private Provider<TokenRepository> bindTokenRepository$auth_releaseProvider;
    private Provider<VersionService> bindVersionServiceProvider;
    private Provider<YuspRepository> bindYuspRepositoryProvider;
    private Provider<CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;
    private Provider<ZinioReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;
    private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;
    private Provider<CommerceServiceImpl> commerceServiceImplProvider;
    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;
    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;
    private Provider<DeviceRepository> deviceRepositoryProvider;
    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;
    private Provider<EventManager> eventManagerProvider;
    private Provider<FacebookLoginRepositoryImpl> facebookLoginRepositoryImplProvider;
    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;
    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;
    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;
    private Provider<AppDatabaseHelper> getDatabaseHelper$app_releaseProvider;
    private Provider<DatabaseHelper> getDatabaseHelperProvider;
    private Provider<SdkContentProvider> getSdkContentProvider;
    private Provider<GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;
    private Provider<GigyaForgotPasswordInteractor> gigyaForgotPasswordInteractorProvider;
    private Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider;
    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;
    private Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;
    private Provider<IssueRepository> issueRepositoryProvider;
    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;
    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;
    private Provider<MigrationsDb> migrationsDBProvider;
    private Provider<NetworkCache> networkCacheProvider;
    private Provider<CydenexDatabaseConverter> cydenexDatabaseConverterProvider;
    private Provider<NewsstandsConverter> newsstandsConverterProvider;
    private Provider<NewsstandsDatabaseRepositoryImpl> newsstandsDatabaseRepositoryImplProvider;
    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;
    private Provider<ProjectConfigurationDatabaseRepositoryImpl> projectConfigurationDatabaseRepositoryImplProvider;
    private Provider<AppInformationRepository> provideAppInformationRepositoryProvider;
    /**
     * The three Integer providers share one type. Their values differ only by the binding each was
     * created from, so swapping these fields would silently pass the wrong id with no type error.
     */
    private Provider<Integer> provideApplicationId$app_releaseProvider;
    private Provider<ApplicationPresenter> provideApplicationPresenterProvider;
    private Provider<ArchiveNetworkRepository> provideArchiveNetworkRepository$app_releaseProvider;
    private Provider<ArticleInteractor> provideArticleInteractorProvider;
    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;
    private Provider<ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;
    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;
    private Provider<OkHttpClient> provideDefaultHttpClient$reader_releaseProvider;
    private Provider<Integer> provideDirectoryId$app_releaseProvider;
    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;
    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;
    private Provider<DownloaderEngine> provideDownloaderEngineProvider;
    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;
    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;
    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;
    private Provider<EncryptedPreferences> provideEncryptedPreferences$reader_releaseProvider;
    private Provider<EnvironmentRepository> provideEnvironmentRepository$app_releaseProvider;
    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;
    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;
    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;
    private Provider<Gigya<GigyaUserAccount>> provideGigyaInstanceProvider;
    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;
    private Provider<HtmlRepository> provideHtmlRepositoryProvider;
    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;
    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;
    private Provider<LauncherShortcutsRepository> provideLauncherShortcutsRepositoryProvider;
    private Provider<LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;
    private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;
    private Provider<NotificationRepository> provideNotificationRepositoryProvider;
    private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;
    /**
     * As with the Integer ids, two SharedPreferences providers exist side by side. The general
     * preferences and the user preferences must not be interchanged.
     */
    private Provider<SharedPreferences> providePreferencesProvider;
    private Provider<Integer> provideProjectId$app_releaseProvider;
    private Provider<PushNotificationManager> providePushNotificationManager$app_releaseProvider;
    private Provider<AppReaderConfigurationRepository> provideReaderConfigurationRepository$app_releaseProvider;
    private Provider<RecentSearchRepository> provideRecentSearchRepositoryProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<ResourcesRepository> provideResourcesRepository$configuration_releaseProvider;
    private Provider<ServicesRetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;
    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;
    private Provider<SdkNavigator> provideSdkNavigatorProvider;
    private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;
    private Provider<SharingConfigurationRepository> provideSharingConfigurationRepository$app_releaseProvider;
    private Provider<SyncLibraryServiceRepository> provideSyncLibraryServiceRepository$app_releaseProvider;
    private Provider<UserManager> provideUserManager$configuration_releaseProvider;
    private Provider<SharedPreferences> provideUserPreferencesProvider;
    private Provider<UserRepository> provideUserRepositoryProvider;
    private Provider<VersionApi> provideVersionAPIProvider;
    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;
    private Provider<CalnovoProContent> provideCalnovoContentProvider;
    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;
    private Provider<CalnovoLogger> provideCalnovoLoggerProvider;
    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;
    private Provider<CalnovoProReader> provideCalnovoReaderProvider;
    private Provider<ZinioSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;
    private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;
    private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;
    private Provider<ReflectionManager> providesReflectionManager$app_releaseProvider;
    private Provider<RegionsRepositoryImpl> regionsRepositoryImplProvider;
    private Provider<SearchResultsInteractor> searchResultsInteractorProvider;
    private Provider<ThirdPartyLicenseRepositoryImpl> thirdPartyLicenseRepositoryImplProvider;
    private Provider<TimeRepositoryImpl> timeRepositoryImplProvider;
    private Provider<TokenCallbackImpl> tokenCallbackImplProvider;
    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;
    private Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;
    private Provider<VersionServiceImpl> versionServiceImplProvider;
    private Provider<YuspRepositoryImpl> yuspRepositoryImplProvider;
    private Provider<ZenithForgotPasswordInteractor> zenithForgotPasswordInteractorProvider;
    private Provider<ZenithLoginInteractor> zenithLoginInteractorProvider;
    private Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;
    private Provider<ZinioAnalyticsRepositoryImpl> calnovoAnalyticsRepositoryImplProvider;
    private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;
    private Provider<ZinioApplicationPresenterImpl> calnovoApplicationPresenterImplProvider;
    private Provider<CalnovoReaderInitializationRepositoryImpl> calnovoReaderInitializationRepositoryImplProvider;
    /**
     * This self-reference lets nested factory code reach the enclosing graph through one field
     * instead of an outer-class reference.
     */
    private final SingletonCImpl singletonCImpl = this;
    /**
     * The modules are final and fixed at construction. The methods below call them directly on
     * every request rather than caching their results.
     */
    private final ConfigurationModule configurationModule;
    private final AndroidResourcesModule androidResourcesModule;
    private final ApplicationContextModule applicationContextModule;
    private final ApplicationModule applicationModule;
    private final ReaderModule readerModule;
    private final GuestUserMigrationModule guestUserMigrationModule;
    private final VersionApiModule versionAPIModule;

    /**
     * Builds a new AccountAnalytics on every call. Only the analytics repository it wraps comes
     * from a provider, and that provider's scope decides whether it is shared.
     */
    private AccountAnalytics accountAnalytics() {
      return new AccountAnalytics(bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Creates a fresh AccountInteractor per call. facebookLoginInteractor(), calnovoSdkInteractor(),
     * launcherShortcutsInteractor() and tokenInteractor() are also rebuilt each time, so those
     * dependencies are never shared between two AccountInteractor instances. The argument order
     * must match the constructor's parameter order. Several parameters are repositories that the
     * compiler can tell apart only by type, so reordering them is caught only if their types
     * differ.
     */
    private AccountInteractor accountInteractor() {
      return new AccountInteractor(
          authenticationDatabaseRepositoryImplProvider.get(),
          provideUserManager$configuration_releaseProvider.get(),
          bindCalnovoAnalyticsRepositoryProvider.get(),
          analyticsTrackerManagerProvider.get(),
          provideRecentSearchRepositoryProvider.get(),
          facebookLoginInteractor(),
          provideConfigurationRepository$configuration_releaseProvider.get(),
          calnovoSdkInteractor(),
          newsstandsDatabaseRepositoryImplProvider.get(),
          launcherShortcutsInteractor(),
          provideLibraryConfigurationRepository$app_releaseProvider.get(),
          provideReaderConfigurationRepository$app_releaseProvider.get(),
          tokenInteractor());
    }

    /**
     * The context comes from the module on each call. ArticleNavigator holds whatever the module
     * returns, not a copy.
     */
    private ArticleNavigator articleNavigator() {
      return new ArticleNavigator(ApplicationContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Both repositories come from providers. Two interactors built in a row may share them or not,
     * depending on how those providers are scoped.
     */
    private AuthenticationConfigurationInteractor authenticationConfigurationInteractor() {
      return new AuthenticationConfigurationInteractor(
          provideConfigurationRepository$configuration_releaseProvider.get(),
          provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * Every call constructs a new FacebookLoginInteractor along with its own tokenInteractor(),
     * loginService() and legacySignInInteractor(). Building several of them multiplies those
     * helper objects.
     */
    private FacebookLoginInteractor facebookLoginInteractor() {
      return new FacebookLoginInteractor(
          ApplicationContextFactory.provideContext(applicationContextModule),
          deviceRepositoryProvider.get(),
          tokenInteractor(),
          loginService(),
          provideUserManager$configuration_releaseProvider.get(),
          bindRepositoryProvider.get(),
          legacySignInInteractor(),
          bindAuthenticationRepositoryProvider.get());
    }

    /**
     * The Zenith and Gigya interactors are passed as Providers rather than instances. The module
     * can then read the configuration first and call get() only on the one it selects, so the
     * unselected implementation and its dependencies are never built.
     */
    private ForgotPasswordInteractor forgotPasswordInteractor() {
      return ForgotPasswordModule.provideForgotPasswordInteractor(
          provideConfigurationRepository$configuration_releaseProvider.get(),
          zenithForgotPasswordInteractorProvider,
          gigyaForgotPasswordInteractorProvider);
    }
  }
}
