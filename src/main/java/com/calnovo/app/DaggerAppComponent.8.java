package com.calnovo.app;

import activitymodule.ActivityModule;
import android.app.Activity;
import appcontext.ApplicationContextProvider;
import articles.ArticlesNavigator;
import app.subscription.aycr.AycrSubscriptionHelper;
import app.zalritia.navigation.AycrNavigator;
import categorylist.CategoryIssueListPresenter;
import com.calnovo.app.base.navigator.IntentNavigator;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor;
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter;
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor;
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator;
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginInteractor;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.domain.FHSignInInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter;
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import deeplink.DeepLinkRouter;
import deeplinknavigation.DeeplinkNavigator;
import freetrial.FreeTrialInteractor;
import googleiap.GoogleIapRepository;
import home.HomeInteractor;
import homenavigation.HomeNavigator;

import javax.inject.Provider;

public final class DaggerAppComponent {
  // Activity-scoped component: builds the interactors, navigators and presenters used by activities.
  private static final class ActivityComponentImpl extends ActivityInjector {
    /**
     * Self-reference kept so nested factories can reach this component through a named field.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Parent components that supply the dependencies for every factory method below;
     * activityRetainedCImpl supplies the navigation dispatcher, repository and follow-item
     * tracker.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityModule activityModule;

    private final BaseReaderModule baseReaderModule;

    /**
     * Non-final provider fields: each must be assigned before any factory method that calls get()
     * on it, since a null field fails only at first use.
     */
    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<ThankYouPresenter> thankYouPresenterProvider;

    private Provider<com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthPresenter> zenithAuthPresenterProvider;

    private Provider<com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView> provideViewProvider8;

    private Provider<com.calnovo.app.purchases.thankyou.presentation.ThankYouView> provideViewProvider13;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView> provideViewProvider5;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView> provideViewProvider6;

    private Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider;

    private Provider<ArticleReaderContract.View> provideViewProvider15;

    private Provider<com.calnovo.app.home.presentation.view.activity.HomeView> provideViewProvider2;

    private Provider<ArticlePlayerContract.View> provideViewProvider18;

    private Provider<com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView> provideViewProvider9;

    private Provider<com.calnovo.payments.domain.mapper.PriceMapper> providesPriceMapperProvider;

    private Provider<com.calnovo.app.splash.presentation.activity.SplashView> provideViewProvider14;

    private Provider<HtmlReaderContract.View> provideViewProvider16;

    private Provider<com.calnovo.app.issue.freetrial.presentation.FreeTrialView> provideViewProvider3;

    private Provider<com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenterImpl> readerClauseAuthPresenterProvider;

    private Provider<com.calnovo.app.issue.toc.presentation.TocListView> provideViewProvider4;

    private Provider<PdfReaderContract.View> provideViewProvider17;

    private Provider<com.calnovo.app.issue.main.presentation.IssueListView> provideIssueListContractProvider;

    private Provider<com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView> provideViewProvider7;

    private Provider<com.calnovo.app.issue.main.domain.interactor.IssueListUseCase> bindBaseIssueListInteractorProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    /**
     * Every private factory method below returns a new instance on each call, with nothing cached
     * at this level; only the values taken from providers may be shared, according to those
     * providers.
     */
    private AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor(
        ) {
      // Argument order must match the constructor: entitlement, newsstands and fulfillment
      // repositories, then the user manager.
      return new AccessSubscriptionValidationInteractor(singletonCImpl.bindEntitlementRepositoryProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindFulfillmentRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private AddPaymentMethodInteractor addPaymentMethodInteractor() {
      // Builds two helper interactors inline, so each AddPaymentMethodInteractor gets its own
      // payment-profile and payment-method interactors.
      return new AddPaymentMethodInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), paymentMethodsInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCountriesRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());
    }

    private ArticleAnalytics articleAnalytics() {
      return new ArticleAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ArticlesNavigator articlesNavigator() {
      // Unlike the other navigators, this one takes the Activity itself, so the ArticlesNavigator
      // it returns must not be kept past that activity's life.
      return new ArticlesNavigator(activity);
    }

    private Auth0LoginInteractor auth0LoginInteractor() {
      // Passes the Activity directly, so the returned interactor is tied to this activity
      // instance.
      return new Auth0LoginInteractor(activity, activityRetainedCImpl.bindRepositoryProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.loginService(), singletonCImpl.tokenInteractor());
    }

    private AuthenticationNavigator authenticationNavigator() {
      // Takes the application context rather than the activity, so the navigator holds no activity
      // reference; navigation goes through the dispatcher shared at the activity-retained level.
      return new AuthenticationNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Method name and returned type differ; callers asking for the start-reading interactor
     * receive an AycrSubscriptionHelper.
     */
    private AycrSubscriptionHelper aycrStartReadingInteractor() {
      return new AycrSubscriptionHelper(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    /**
     * Name and type differ here too: the subscription page navigator is an AycrNavigator.
     */
    private AycrNavigator aycrSubscriptionPageNavigator() {
      return new AycrNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private BaseIssueListPresenter baseIssueListPresenter() {
      // Reads two provider fields that are not final and not set by a constructor line here; they
      // must hold a value before this runs, or the call throws a NullPointerException.
      return new BaseIssueListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), issueNavigator(), homeNavigator(), ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private CampaignIssueListPresenter campaignIssueListPresenter() {
      // Builds its own FilterableIssueListInteractor instead of using
      // bindBaseIssueListInteractorProvider, so campaign lists do not share the interactor used by
      // the base list.
      return new CampaignIssueListPresenter(provideIssueListContractProvider.get(), filterableIssueListInteractor(), ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private CategoryIssueListInteractor categoryIssueListInteractor() {
      return new CategoryIssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindYuspRepositoryProvider.get());
    }

    private CategoryIssueListPresenter categoryIssueListPresenter() {
      // Each call creates a new CategoryIssueListInteractor, and with it new issue and home
      // navigators.
      return new CategoryIssueListPresenter(provideIssueListContractProvider.get(), categoryIssueListInteractor(), issueNavigator(), ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor(
        ) {
      // Needs only fulfillment data and the user manager, unlike the access variant, which also
      // reads entitlements and newsstands.
      return new ClassicSubscriptionValidationInteractor(singletonCImpl.bindFulfillmentRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private CountryCurrencyInteractor countryCurrencyInteractor() {
      return new CountryCurrencyInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.projectConfigurationDatabaseRepositoryImplProvider.get());
    }

    /**
     * Returns a DeepLinkRouter even though the method is named for an interactor.
     */
    private DeepLinkRouter deepLinkInteractor() {
      return new DeepLinkRouter(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private DeeplinkNavigator deeplinkNavigator() {
      return new DeeplinkNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * The external-links navigator is an IntentNavigator built the same way as the other
     * context-based navigators.
     */
    private IntentNavigator externalLinksNavigator() {
      return new IntentNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private FHSignInInteractor fHSignInInteractor() {
      // Shares legacySignInInteractor and tokenInteractor with the Auth0 path; both come from new
      // calls on the singleton component.
      return new FHSignInInteractor(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.fhRemoteIdFormatterProvider.get(), singletonCImpl.tokenInteractor());
    }

    private FilterableIssueListInteractor filterableIssueListInteractor() {
      return new FilterableIssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The only interactor here that takes the follow-item tracker, which comes from the
      // activity-retained level and not the singleton level.
      return new FollowItemInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), activityRetainedCImpl.bindFollowItemTrackerProvider.get());
    }

    private FreeTrialInteractor freeTrialInteractor() {
      // Relies on productPriceInteractor(), which must be defined on this component for this to
      // compile.
      return new FreeTrialInteractor(productPriceInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private GoogleInAppPurchaseInteractor googleInAppPurchaseInteractor() {
      // Combines a freshly built CountryCurrencyInteractor with the activity-level
      // bindGoogleIapRepositoryProvider, so it carries the same assignment-order rule as the other
      // provider fields.
      return new GoogleInAppPurchaseInteractor(countryCurrencyInteractor(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), bindGoogleIapRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindCommerceRepositoryProvider.get());
    }

    private GuestUserMigrationInteractor guestUserMigrationInteractor() {
      // Reads the owner-migration repository from the singleton level, alongside the user,
      // configuration, authentication and analytics sources.
      return new GuestUserMigrationInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.providesOwnerMigrationRepository$app_releaseProvider.get());
    }

    private HomeInteractor homeInteractor() {
      return new HomeInteractor(singletonCImpl.analyticsTrackerManagerProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private HomeNavigator homeNavigator() {
      // A new HomeNavigator per call; the presenters that take one each get their own instance.
      return new HomeNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private HtmlReaderInteractor htmlReaderInteractor() {
      // Uses provideUserRepositoryProvider and providerConfigurationRepositoryProvider, which are
      // different fields from the user-manager and configuration providers the other methods use.
      return new HtmlReaderInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());
    }

  }
}
