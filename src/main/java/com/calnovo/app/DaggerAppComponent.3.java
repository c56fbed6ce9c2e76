package com.calnovo.app;

import com.gigya.android.sdk.Gigya;
import com.google.common.collect.ImmutableSet;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.language.data.LanguageRepositoryImpl;
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor;
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.auth.domain.TokenInteractor;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ContentOwnerMigrationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.services.login.gigya.GigyaAuthenticationServiceImpl;
import com.calnovo.services.login.service.LoginService;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;
import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the application-wide object graph. Every binding is reached through a Provider field, and
 * those fields are filled in once by the constructor.
 */
public final class DaggerAppComponent {

  /**
   * Some fields hold a SwitchingProvider that builds a new object on each get(). Others hold the
   * result of yj.b_2.b wrapped around one. Callers must not assume the two kinds behave alike.
   */
  private static final class SingletonCImpl extends AppComponent {
    private final wj.a_2 applicationContextModule;

    /**
     * Lets the nested providers and builders reach this component without capturing an outer
     * instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<configuration.ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;

    private Provider<resources.ResourcesRepository> provideResourcesRepository$configuration_releaseProvider;

    private Provider<device.info.AppInformation> provideAppInformationRepositoryProvider;

    private Provider<thirdparty.ThirdPartyLicenseRepositoryImpl> thirdPartyLicenseRepositoryImplProvider;

    private Provider<com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseRepository> bindThirdPartyLicenseRepositoryProvider;

    private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;

    private Provider<remoteid.FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<com.calnovo.app.purchases.addpaymentmethod.domain.TimeRepository> bindTimesRepositoryProvider;

    private Provider<time.ResourcesFeatureProvider> timeRepositoryImplProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<VersionServiceImpl> versionServiceImplProvider;

    private Provider<app.network.api.VersionService> bindVersionServiceProvider;

    private Provider<app.api.ApiModule> provideRetrofitAdapter$app_releaseProvider;

    private Provider<Integer> provideProjectId$app_releaseProvider;

    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<remoteid.Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;

    private Provider<remoteid.GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<remoteid.UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<app.environment.EnvironmentInfo> provideEnvironmentRepository$app_releaseProvider;

    private Provider<ArticleInteractor> provideArticleInteractorProvider;

    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;

    private Provider<ArticleRepository> articleRepositoryProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<androidx.core.app.NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

    private Provider<push.PushNotificationManager> providePushNotificationManager$app_releaseProvider;

    private Provider<app.auth.DefaultAccountValidator> zenithForgotPasswordInteractorProvider;

    private Provider<Gigya<app.auth.model.GigyaAccountData>> provideGigyaInstanceProvider;

    private Provider<GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;

    private Provider<com.calnovo.services.login.gigya.AuthenticationService> bindGigyaAuthenticationServiceProvider;

    private Provider<app.auth.GigyaAccountValidator> gigyaForgotPasswordInteractorProvider;

    private Provider<ZenithLoginInteractor> zenithLoginInteractorProvider;

    private Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider;

    private Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;

    private Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

    private Provider<app.database.UserLocalDataSource> authenticationDatabaseRepositoryImplProvider;

    private Provider<app.database.LibraryDatabaseRepository> newsstandsDatabaseRepositoryImplProvider;

    private Provider<app.database.migration.LanguageMigration> migrationsDBProvider;

    private Provider<DownloaderEngine> provideDownloaderEngineProvider;

    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    private Provider<com.calnovo.core.presentation.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<app.sharing.SharingOriginListener> provideSharingConfigurationRepository$app_releaseProvider;

    private Provider<app.session.prefs.UserPreferences> provideUserManager$configuration_releaseProvider;

    private Provider<shortcuts.LastReadIssueShortcuts> provideLauncherShortcutsRepositoryProvider;

    private Provider<sdkrepository.CalnovoSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<app.network.api.AccessService> bindEntitlementRepositoryProvider;

    private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

    private Provider<reflection.ReflectionManager> providesReflectionManager$app_releaseProvider;

    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<com.calnovo.auth.domain.TokenRepository> bindTokenRepository$auth_releaseProvider;

    private Provider<yusp.YuspRepository> bindYuspRepositoryProvider;

    private Provider<presenter.ApplicationPresenter> provideApplicationPresenterProvider;

    private Provider<analytics.CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

    private SingletonCImpl(resourcesmodule.ApplicationModule androidResourcesModuleParam,
        wj.a_2 applicationContextModuleParam, app.di.AppModule applicationModuleParam,
        configmodule.ConfigurationModule configurationModuleParam,
        app.di2.ContentOwnerMigrationModule guestUserMigrationModuleParam,
        ReaderModule readerModuleParam, network.NetworkModule versionAPIModuleParam) {
      // The modules are stored before either initialize call, so anything built during
      // initialization already sees them.
      this.androidResourcesModule = androidResourcesModuleParam;
      this.applicationModule = applicationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.configurationModule = configurationModuleParam;
      this.readerModule = readerModuleParam;
      this.guestUserMigrationModule = guestUserMigrationModuleParam;
      this.versionAPIModule = versionAPIModuleParam;
      // initialize must run before initialize2. Fields that initialize2 reads, directly or through
      // the providers it creates, may be assigned in initialize.
      initialize(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
      initialize2(androidResourcesModuleParam, applicationContextModuleParam, applicationModuleParam, configurationModuleParam, guestUserMigrationModuleParam, readerModuleParam, versionAPIModuleParam);
    }

    /**
     * Assignment order matters here. A line that passes a field as an argument reads that field's
     * value at that moment. That field must already be assigned above, or a null is captured for
     * good.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final resourcesmodule.ApplicationModule androidResourcesModuleParam,
        final wj.a_2 applicationContextModuleParam,
        final app.di.AppModule applicationModuleParam,
        final configmodule.ConfigurationModule configurationModuleParam,
        final app.di2.ContentOwnerMigrationModule guestUserMigrationModuleParam,
        final ReaderModule readerModuleParam, final network.NetworkModule versionAPIModuleParam) {
      // Ids 85 to 114 are each used once below. Reusing an id would make two fields hand out the
      // same kind of object.
      this.provideAppInformationRepositoryProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 85));
      // The concrete provider is assigned on its own line so the next line can wrap it. Swapping
      // the two lines would wrap a null.
      this.thirdPartyLicenseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 86);
      this.bindThirdPartyLicenseRepositoryProvider = yj.b_2.b((Provider) thirdPartyLicenseRepositoryImplProvider);
      this.providesOwnerMigrationRepository$app_releaseProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 87));
      this.fhRemoteIdFormatterProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 88));
      this.languageRepositoryImplProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 89));
      // Same pattern as the third-party license pair. timeRepositoryImplProvider must be set
      // before bindTimesRepositoryProvider reads it.
      this.timeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 90);
      this.bindTimesRepositoryProvider = yj.b_2.b((Provider) timeRepositoryImplProvider);
      // Assigned before versionServiceImplProvider, keeping the version API ahead of the service
      // that sits beside it.
      this.provideVersionAPIProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 92));
      // Must come before bindVersionServiceProvider, which wraps this field on the next line.
      this.versionServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 91);
      this.bindVersionServiceProvider = yj.b_2.b((Provider) versionServiceImplProvider);
      this.auth0RemoteIdFormatterProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 93));
      this.gigyaRemoteIdFormatterProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 94));
      this.unknownRemoteIdFormatterProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 95));
      this.provideEnvironmentRepository$app_releaseProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 96));
      this.provideFeaturedArticleInteractorProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 97));
      // articleRepositoryProvider (id 99) is assigned before provideArticleInteractorProvider (id
      // 98). Field order here does not follow id order.
      this.articleRepositoryProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 99));
      this.provideArticleInteractorProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 98));
      this.provideLanguageIdentifierManagerProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 100));
      // The compat provider (id 102) is assigned ahead of the push notification provider (id 101),
      // in the same way.
      this.provideNotificationManagerCompat$app_releaseProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 102));
      this.providePushNotificationManager$app_releaseProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 101));
      // Left unwrapped, so every get() on this field builds a fresh object.
      this.zenithForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonCImpl, 103);
      // Assigned before the Gigya authentication service that follows.
      this.provideGigyaInstanceProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 106));
      // Must precede bindGigyaAuthenticationServiceProvider, which wraps this exact field.
      this.gigyaAuthenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 105);
      this.bindGigyaAuthenticationServiceProvider = yj.b_2.b((Provider) gigyaAuthenticationServiceImplProvider);
      this.gigyaForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonCImpl, 104);
      // The four login and sign-up providers stay unwrapped. They are handed over as Provider
      // objects, not instances, so nothing is built until the chosen one is asked.
      this.zenithLoginInteractorProvider = new SwitchingProvider<>(singletonCImpl, 107);
      this.gigyaLoginInteractorProvider = new SwitchingProvider<>(singletonCImpl, 108);
      this.zenithSignUpInteractorProvider = new SwitchingProvider<>(singletonCImpl, 109);
      this.gigyaSignUpInteractorProvider = new SwitchingProvider<>(singletonCImpl, 110);
      // The engine (id 112) is assigned ahead of the interactor (id 111) on the next line.
      this.provideDownloaderEngineProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 112));
      this.provideDownloaderInteractorProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 111));
      this.provideDownloaderListenerInteractorProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 113));
      this.provideNotificationRepositoryProvider = yj.b_2.b(new SwitchingProvider<>(singletonCImpl, 114));
    }

    @Override
    public void injectCalnovoApplication(CalnovoApplication calnovoApplication) {
      injectCalnovoApplication2(calnovoApplication);
    }

    /**
     * Each call returns an empty immutable set. Callers can iterate over it but cannot add to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public uj.b_2 retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public uj.d_2 serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the configuration repository and then the application presenter on the given instance,
     * in that order. It returns the same instance for chaining.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication instance) {
      com.calnovo.app.CalnovoApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigurationRepository$configuration_releaseProvider.get());
      com.calnovo.app.CalnovoApplication_MembersInjector.injectApplicationPresenter(instance, provideApplicationPresenterProvider.get());
      return instance;
    }

    /**
     * Not cached. Each call creates a new ShortcutsController around the shared shortcuts
     * repository.
     */
    private shortcuts2.ShortcutsController launcherShortcutsInteractor() {
      return new shortcuts2.ShortcutsController(provideLauncherShortcutsRepositoryProvider.get());
    }

    /**
     * A new CalnovoSdkInteractor is built on every call. That includes each call from
     * legacySignInInteractor, so two sign-in interactors never share one.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor(provideCalnovoSdkRepository$app_releaseProvider.get(), bindEntitlementRepositoryProvider.get(), provideUserManager$configuration_releaseProvider.get(), provideConnectivityRepositoryProvider.get(), launcherShortcutsInteractor(), provideConfigurationRepository$configuration_releaseProvider.get(), provideSharingConfigurationRepository$app_releaseProvider.get(), bindYuspRepositoryProvider.get(), provideCoroutineDispatchersProvider.get(), provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * Built fresh on each call. Its CalnovoSdkInteractor argument is also new each time.
     */
    private LegacySignInInteractor legacySignInInteractor() {
      return new LegacySignInInteractor(authenticationDatabaseRepositoryImplProvider.get(), provideUserManager$configuration_releaseProvider.get(), newsstandsDatabaseRepositoryImplProvider.get(), calnovoSdkInteractor(), bindCalnovoAnalyticsRepositoryProvider.get(), analyticsTrackerManagerProvider.get());
    }

    /**
     * intValue() unboxes the project id. A null from that provider throws NullPointerException
     * here.
     */
    private LoginService loginService() {
      return new LoginService(provideRetrofitAdapter$app_releaseProvider.get(), provideProjectId$app_releaseProvider.get().intValue());
    }

    /**
     * Both login providers are passed uncalled. Based on the configuration, the helper decides
     * which one, if any, gets built.
     */
    private PasswordLoginInteractor passwordLoginInteractor() {
      return com.calnovo.app.profile.account.base.di.PasswordLoginInteractorProvider.provideSignInInteractor(provideConfigurationRepository$configuration_releaseProvider.get(), zenithLoginInteractorProvider, gigyaLoginInteractorProvider);
    }

    /**
     * The context is taken from applicationContextModule on each call, not kept in a field.
     */
    private TokenInteractor tokenInteractor() {
      return new TokenInteractor(wj.b_2.a(applicationContextModule), bindTokenRepository$auth_releaseProvider.get());
    }

    private com.calnovo.app.issue.main.domain.interactor.SharingManager sharingRepositoryInteractor() {
      return new com.calnovo.app.issue.main.domain.interactor.SharingManager(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$configuration_releaseProvider.get(), bindCalnovoAnalyticsRepositoryProvider.get(), wj.b_2.a(applicationContextModule));
    }

    /**
     * Same deferred choice as passwordLoginInteractor, using the sign-up providers instead.
     */
    private app.signup.domain.SignUpRepository signUpInteractor() {
      return com.calnovo.app.profile.account.base.di.SignUpInteractorProvider.provideSignUpInteractor(provideConfigurationRepository$configuration_releaseProvider.get(), zenithSignUpInteractorProvider, gigyaSignUpInteractorProvider);
    }

    @Override
    public CalnovoProAuth authManager() {
      return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProContent contentManager() {
      return provideCalnovoContentProvider.get();
    }

    @Override
    public com.calnovo.core.presentation.coroutine.CoroutineDispatchers coroutineDispatchers() {
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public app.database.migration2.DatabaseMigration databaseMigrationCallback() {
      return migrationsDBProvider.get();
    }

    @Override
    public DatabaseRepository databaseRepository() {
      return bindDatabaseRepositoryProvider.get();
    }

    @Override
    public CalnovoProEngine engineManager() {
      return provideCalnovoEngineProvider.get();
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
      return provideFileSystemRepositoryProvider.get();
    }

    @Override
    public CalnovoProPreferences preferencesManager() {
      return provideCalnovoPreferencesProvider.get();
    }

    @Override
    public Optional<com.calnovo.auth.data.TokenCallback> tokenCallback() {
      // Optional.of throws NullPointerException if the provider yields null. This method never
      // returns an empty Optional.
      return Optional.of(tokenCallbackImplProvider.get());
    }

    @Override
    public UserRepository userRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public CalnovoProReader calnovoProReader() {
      return provideCalnovoReaderProvider.get();
    }

    /**
     * A Provider that holds only the component and an integer id. The id is the sole thing that
     * tells one field's binding from another's, so it must stay unique per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
