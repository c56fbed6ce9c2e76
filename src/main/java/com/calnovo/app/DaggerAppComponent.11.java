package com.calnovo.app;

import android.app.Activity;
import analytics.CalnovoAnalyticsRepository;
import app.network.api.CydenexService;
import appcontext.ApplicationContextProvider;
import billing.GoogleIapRepository;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.IssueListView;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListPresenter;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivityMembersInjector;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivityMembersInjector;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity_MembersInjector;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.support.presentation.WebViewActivity;
import com.calnovo.app.purchases.addpaymentmethod.domain.RegionsInteractor;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity_MembersInjector;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract;
import com.calnovo.app.splash.domain.RemoteIdInteractor;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.payments.domain.interactors.ConfigurationInteractor;
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.interactors.UserManagerInteractor;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.sdk.base.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import device.info.DeviceMetadataProvider;
import javax.inject.Provider;
import magazineanalytics.MagazineProfileAnalytics;
import app.analytics.AnalyticsTracker;
import app.navigation.PurchaseNavigator;
import onboarding.OnboardingInteractor;
import onboardingnavigation.OnboardingNavigator;
import purchaseanalytics.PurchaseAnalytics;
import purchase.mapping.PurchaseInfoMapper;
import review.PlayStoreReviewInteractor;
import reviewflow.ReviewFlowManager;
import app.sharing.SharingMenu;
import user.UserManager;

public final class DaggerAppComponent {
  // Activity-level component: injects activities and builds the interactors, navigators
  // and presenters they depend on.
  private static final class ActivityComponentImpl extends ActivityInjector {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<SharingMenu> provideSharingRepositoryProvider;

    private Provider<PriceMapper> providesPriceMapperProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<TocListPresenterContract> bindPresenterProvider6;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider7;

    private Provider<ThirdPartyLicenseViewPresenter> bindPresenterProvider8;

    private Provider<ThankYouPresenterContract> bindPresenterProvider15;

    /**
     * Field injection order matters for later use, not for construction: the navigation dispatcher
     * is set first, then the presenter, then the sync repository. Each call only assigns a member
     * on the given instance and returns that same instance, so the caller keeps working with the
     * object it passed in.
     */
    private SyncLibraryActivity injectSyncLibraryActivity2(SyncLibraryActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      SyncLibraryActivityMembersInjector.injectPresenter(instance, bindPresenterProvider7.get());
      SyncLibraryActivityMembersInjector.injectSyncLibraryServiceRepository(instance, singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get());
      return instance;
    }

    /**
     * Same pattern as the other injectors: base-class members first, then the activity's own. The
     * event manager comes from the singleton component, so every ThankYouActivity shares one
     * instance, while the presenter is resolved per call of bindPresenterProvider15.
     */
    private ThankYouActivity injectThankYouActivity2(ThankYouActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      ThankYouActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider15.get());
      ThankYouActivity_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * Only the navigation dispatcher and the presenter are injected; this activity declares no
     * other dependencies here.
     */
    private ThirdPartyLibrariesActivity injectThirdPartyLibrariesActivity2(
        ThirdPartyLibrariesActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      ThirdPartyLibrariesActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    /**
     * Injects the base navigation dispatcher and the table-of-contents presenter from
     * bindPresenterProvider6.
     */
    private TocListActivity injectTocListActivity2(TocListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      TocListActivityMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    /**
     * WebViewActivity receives only the base-class member; it has no presenter binding in this
     * component.
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    /**
     * Builds a fresh presenter on every call. The interactor and both navigators are new objects
     * each time, while connectivity and coroutine dispatchers come from singleton providers and
     * are shared across the app.
     */
    private PublicationIssueListPresenter publicationIssueListPresenter() {
      return new PublicationIssueListPresenter(provideIssueListContractProvider.get(), publicationIssueListInteractor(), ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private PublicationIssueListInteractor publicationIssueListInteractor() {
      return new PublicationIssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.newsstandsConverterProvider.get());
    }

    /**
     * IssueNavigator and IssueListNavigator take the application context, not the activity, so
     * they can outlive a configuration change without holding the activity. The dispatcher is the
     * activity-retained one, shared by all activities in that retained scope.
     */
    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Argument order differs from PublicationIssueListPresenter (dispatchers before connectivity);
     * the constructor signatures are not interchangeable even though the inputs match.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(recommendationsInteractor(), provideIssueListContractProvider.get(), issueNavigator(), ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), homeNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.connectivityServiceConnectionProvider.get());
    }

    /**
     * A new RecommendationsInteractor is built per call, so MagazineProfileInteractor and
     * RecommendationsIssueListPresenter each get their own instance.
     */
    private RecommendationsInteractor recommendationsInteractor(
        ) {
      return new RecommendationsInteractor(singletonCImpl.bindYuspRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.newsstandsConverterProvider.get());
    }

    private PurchaseAnalytics purchaseAnalytics() {
      return new PurchaseAnalytics(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // The user manager provider is cast to UserManager at each use; the provider's declared type
      // is wider, so any change to what it binds must still be a UserManager or these casts fail
      // at runtime with ClassCastException.
      return new ProductPriceInteractor(countryCurrencyInteractor(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), providesPriceMapperProvider.get());
    }

    private AnalyticsTracker issueMoreInfoInteractor() {
      return new AnalyticsTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private PdfReaderInteractor pdfReaderInteractor() {
      // Unlike the other arguments, provideIssueInformationProvider is passed as the Provider
      // itself, not its value, so the interactor resolves the issue information lazily and can
      // read it more than once.
      return new PdfReaderInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), provideIssueInformationProvider, singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());
    }

    private ReaderAnalytics readerAnalytics() {
      return new ReaderAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule));
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());
    }

    private MagazineProfileInteractor magazineProfileInteractor() {
      // Pulls eleven dependencies; playStoreReviewInteractor() in turn builds a ReviewFlowManager
      // bound to the current activity, so this interactor indirectly holds the activity and must
      // not outlive it.
      return new MagazineProfileInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), recommendationsInteractor(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), provideSharingRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), playStoreReviewInteractor(), magazineProfileAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private PlayStoreReviewInteractor playStoreReviewInteractor() {
      return new PlayStoreReviewInteractor(reviewFlowManager(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Takes the activity itself rather than the application context; a new manager is created for
     * every PlayStoreReviewInteractor.
     */
    private ReviewFlowManager reviewFlowManager() {
      return new ReviewFlowManager(activity);
    }

    private MagazineProfileAnalytics magazineProfileAnalytics() {
      return new MagazineProfileAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private SplashInteractor splashInteractor() {
      // The largest graph in this component. It constructs paymentProfileMatchCountryInteractor()
      // and guestUserMigrationInteractor() on each call, and casts the remote-id provider result
      // to RemoteIdInteractor, so that binding must keep producing that type.
      return new SplashInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindVersionServiceProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), guestUserMigrationInteractor(), (RemoteIdInteractor) provideRemoteIdInteractorProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideEnvironmentRepository$app_releaseProvider.get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor(
        ) {
      // The newsstands repository binding is cast to CydenexService here while other callers use
      // it uncast; the bound object must implement CydenexService or this throws
      // ClassCastException when the splash interactor is built.
      return new PaymentProfileMatchCountryInteractor((CydenexService) singletonCImpl.bindNewsstandsRepositoryProvider.get(), paymentInfoStorageInteractor(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Named paymentInfoStorageInteractor but returns a UserManagerInteractor wrapping the shared
     * user manager; each call creates a new wrapper around the same singleton.
     */
    private UserManagerInteractor paymentInfoStorageInteractor(
        ) {
      return new UserManagerInteractor((UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private CydenexInteractor cydenexInteractor() {
      return new CydenexInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.languageRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor((UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private OnboardingNavigator onboardingNavigator() {
      // Passes the activity, not the application context, unlike the other navigators in this
      // component.
      return new OnboardingNavigator(activity, activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Named profileInteractor but builds a DeviceMetadataProvider; keep the name as callers
     * reference it.
     */
    private DeviceMetadataProvider profileInteractor() {
      return new DeviceMetadataProvider(singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Named paymentMethodsInteractor but returns a ConfigurationInteractor over the shared
     * configuration repository. PaymentSummaryInteractor and PurchaseInteractor each get a
     * separate instance.
     */
    private ConfigurationInteractor paymentMethodsInteractor() {
      return new ConfigurationInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private PaymentSummaryInteractor paymentSummaryInteractor() {
      return new PaymentSummaryInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), paymentInfoStorageInteractor(), paymentMethodsInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCountriesRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());
    }

    private PurchaseNavigator purchasesNavigator() {
      return new PurchaseNavigator(ApplicationContextProvider.provideApplicationContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private PurchaseInteractor purchaseInteractor() {
      // Fourteen constructor arguments in fixed positional order; several share types with
      // neighbours, so reordering the constructor without updating this call can compile yet wire
      // the wrong repository.
      return new PurchaseInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.projectConfigurationDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.bindCountriesRepositoryProvider.get(), paymentMethodsInteractor(), bindGoogleIapRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());
    }

    private RegionsInteractor regionsInteractor() {
      return new RegionsInteractor(singletonCImpl.bindCountriesRepositoryProvider.get());
    }

    /**
     * Named productPurchaseViewMapper but returns a PurchaseInfoMapper backed only by the
     * resources repository.
     */
    private PurchaseInfoMapper productPurchaseViewMapper() {
      return new PurchaseInfoMapper(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());
    }
  }

}
