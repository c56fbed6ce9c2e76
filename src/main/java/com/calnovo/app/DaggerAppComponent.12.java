package com.calnovo.app;
import appcontext.ApplicationContextProvider_Factory;
import com.calnovo.app.aycr.subscriptionpage.di.SubscriptionPageViewFactory_ProvideViewFactory;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenter;
import com.calnovo.app.home.di.HomeActivityViewFactory_ProvideViewFactory;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.freetrial.di.FreeTrialViewFactory_ProvideViewFactory;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.main.di.IssueListContractFactory_ProvideIssueListContractFactory;
import com.calnovo.app.issue.main.di.MagazineProfileHybridViewFactory_ProvideMagazineProfileHybridViewFactory;
import com.calnovo.app.issue.main.di.PriceMapperFactory_ProvidesPriceMapperFactory;
import com.calnovo.app.issue.main.di.SharingRepositoryFactory_ProvideSharingRepositoryFactory;
import com.calnovo.app.issue.main.di.SubscriptionMapperFactory_ProvideSubscriptionMapperFactory;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenterImpl;
import com.calnovo.app.issue.toc.di.TocViewFactory_ProvideViewFactory;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.profile.about.thirdpartylicense.di.ThirdPartyLibrariesViewProvider_ProvideViewFactory;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.di.Auth0ViewFactory_ProvideViewFactory;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0PresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.di.FullFilmentHouseViewFactory_ProvideViewFactory;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenterImpl;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginPresenterImpl;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di.SyncLibraryPresenterFactory_ProvideViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter;
import com.calnovo.app.purchases.addpaymentmethod.di.AddPaymentMethodViewFactory_ProvideViewFactory;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.confirmation.di.PurchaseConfirmationViewFactory_ProvideViewFactory;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.restore.di.RestorePurchaseViewFactory_ProvideViewFactory;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.summary.di.PaymentSummaryViewFactory_ProvideViewFactory;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.thankyou.di.ThankYouViewFactory_ProvideViewFactory;
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouActionsPresenter;
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter;
import com.calnovo.app.splash.di.ActivityViewFactory_ProvideViewFactory;
import com.calnovo.app.splash.di.RemoteIdInteractorFactory_ProvideRemoteIdInteractorFactory;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.di.HtmlReaderModule;
import com.calnovo.sdk.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PdfReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import inject.LazyProviders;
import login.LoginPresenterImpl;
import navigation.DialogNavigatorFactory_ProvideDialogNavigatorFactory;
import payments.GiapManagerFactory;
import payments.PaymentsManagerFactory;

import javax.inject.Provider;

/**
 * Holds the activity component implementation and its switching provider, which supply
 * presenters, views and related objects for activity scope.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "NullableProblems"
})
public final class DaggerAppComponent {
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * This field is the component itself. Holding it under the same name the switching provider
     * uses lets the same expressions work both inside this class and inside the provider.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * A single provider class stands in for every activity-scoped binding. The integer id picks
     * which object get() builds, so the numbering here must match the ids that
     * ActivityComponentImpl hands out when it creates each SwitchingProvider. Renumbering a case
     * without updating its creator silently makes that provider return a different type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final int id;

      /**
       * The id is fixed for the life of the provider. Both component references are kept so that
       * each case can reach activity-scope members through activityCImpl and application-wide
       * members through singletonCImpl.
       */
      SwitchingProvider(SingletonComponentImpl singletonCImpl, ActivityComponentImpl activityCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. If a provider created with one id is used where another type
       * is expected, the mismatch does not fail here. It surfaces later as a ClassCastException at
       * the point where the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call to get() runs the matching case again and builds a fresh object. Nothing here
        // caches results, so any one-instance-per-activity behaviour has to come from whatever
        // wraps this provider. Wrapping it and calling get() directly are not interchangeable.
        switch (id) {
          case 0: // com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter
          // The arguments must stay in the exact order of the constructor's parameters. Several of
          // them share a type, such as the navigators and interactors, so a reordering can still
          // compile while wiring the wrong object.
          return (T) new AycrStartReadingPresenter(activityCImpl.provideViewProvider.get(), activityCImpl.aycrStartReadingInteractor(), activityCImpl.purchasesNavigator(), activityCImpl.cydenexInteractor(), activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchaseInteractor(), activityCImpl.validationInteractor(), activityCImpl.providePaymentsManagerProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.freeTrialInteractor(), activityCImpl.purchaseAnalytics());

          case 1: // com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingView
          // Views are built from the current activity. The presenters that receive them are tied
          // to that activity and must not be kept beyond it.
          return (T) SubscriptionPageViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 2: // com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
          // The price and subscription mappers come from their own providers (cases 3 and 7), so
          // whatever scoping applies to those bindings also applies to the instances used here.
          return (T) new IssueMapperImpl(activityCImpl.providesPriceMapperProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.provideSubscriptionMapperProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor());

          case 3: // com.calnovo.payments.domain.mapper.PriceMapper
          // The Google IAP repository is passed as a Provider, not as an already obtained value.
          // The mapper can therefore resolve it only when it needs it, which keeps building the
          // mapper from also building the repository and everything behind it. Replacing the
          // argument with a get() call changes when, and whether, that chain is constructed.
          return (T) PriceMapperFactory_ProvidesPriceMapperFactory.providesPriceMapper(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 4: // com.calnovo.payments.repository.GiapPaymentsRepository
          // The GIAP manager is obtained eagerly here, unlike the deferred providers passed into
          // cases 3, 5, 6 and 7. Building this repository therefore builds the GIAP manager as
          // well.
          return (T) new GiapPaymentsRepository(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.provideGiapManagerProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());

          case 5:
          // The payments manager is handed over as a Provider rather than a built instance.
          // Building the GIAP manager therefore does not force the payments manager to exist
          // first. This matters because the payments manager itself depends, lazily, on the IAP
          // repository that case 4 builds from the GIAP manager.
          return (T) GiapManagerFactory.provideGiapManager(activityCImpl.providePaymentsManagerProvider);

          case 6:
          // The IAP repository is wrapped with LazyProviders.lazy, so the payments manager
          // receives a handle it resolves on first use. Resolving it eagerly here would require
          // the repository, and through case 4 the GIAP manager, while the payments manager is
          // still being created.
          return (T) PaymentsManagerFactory.providePaymentsManager(activityCImpl.activity, LazyProviders.lazy(activityCImpl.bindGoogleIapRepositoryProvider));

          case 7: // com.calnovo.payments.domain.mapper.SubscriptionMapper
          // As with the price mapper, the IAP repository goes in as a Provider so that
          // constructing the subscription mapper does not build it. The price mapper, in contrast,
          // is obtained immediately with get().
          return (T) SubscriptionMapperFactory_ProvideSubscriptionMapperFactory.provideSubscriptionMapper(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.providesPriceMapperProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 8:
          // The dialog navigator is created from both the activity module and the activity, so it
          // is specific to this activity instance.
          return (T) DialogNavigatorFactory_ProvideDialogNavigatorFactory.provideDialogNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 9: // com.calnovo.app.deeplink.presentation.DeepLinkPresenter
          return (T) new DeepLinkPresenter(activityCImpl.homeNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.issueNavigator(), activityCImpl.profileNavigator(), activityCImpl.articlesNavigator(), activityCImpl.issueListNavigator(), activityCImpl.deepLinkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 10: // com.calnovo.app.home.presentation.presenter.HomePresenter
          // The application context is taken from the singleton component's context module rather
          // than the activity. This presenter therefore receives an application-wide context
          // alongside its activity-bound view.
          return (T) new HomePresenter(activityCImpl.provideViewProvider2.get(), activityCImpl.homeInteractor(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.validationInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.cydenexInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.deeplinkNavigator(), activityCImpl.issueNavigator(), activityCImpl.articlesNavigator(), ApplicationContextProvider_Factory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 11:
          return (T) HomeActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 12:
          // The issue list contract is built directly from the activity, the same way the views
          // are.
          return (T) IssueListContractFactory_ProvideIssueListContractFactory.provideIssueListContract(activityCImpl.activity);

          case 13: // com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter
          return (T) new FreeTrialPresenter(activityCImpl.provideViewProvider3.get(), activityCImpl.freeTrialInteractor(), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchasesNavigator(), activityCImpl.homeNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.accessSubscriptionValidationInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 14: // com.calnovo.app.issue.freetrial.presentation.FreeTrialView
          return (T) FreeTrialViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 15: // com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
          // This presenter takes many arguments. Several types appear more than once in similar
          // form, such as the navigators, so any change to the constructor must be mirrored here
          // position by position.
          return (T) new MagazineProfilePresenter(activityCImpl.provideMagazineProfileHybridViewProvider.get(), activityCImpl.cydenexInteractor(), activityCImpl.magazineProfileInteractor(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.purchaseInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), activityCImpl.aycrSubscriptionPageNavigator(), activityCImpl.issueListNavigator(), activityCImpl.issueNavigator(), activityCImpl.validationInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.followItemInteractor(), activityCImpl.aycrStartReadingInteractor(), activityCImpl.providePaymentsManagerProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.provideDialogNavigatorProvider.get(), activityCImpl.authenticationNavigator(), activityCImpl.purchasesNavigator(), activityCImpl.purchaseAnalytics());

          case 16: // com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView
          return (T) MagazineProfileHybridViewFactory_ProvideMagazineProfileHybridViewFactory.provideMagazineProfileHybridView(activityCImpl.activity);

          case 17:
          // The sharing repository is built from an interactor that belongs to the singleton
          // component, so its state is shared across activities.
          return (T) SharingRepositoryFactory_ProvideSharingRepositoryFactory.provideSharingRepository(singletonCImpl.sharingRepositoryInteractor());

          case 18: // com.calnovo.app.issue.main.domain.interactor.IssueListInteractor
          // Every dependency here comes from the singleton component. Only the interactor itself
          // is created at activity scope.
          return (T) new IssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.newsstandsConverterProvider.get());

          case 19: // com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenterImpl
          return (T) new IssueMoreInfoPresenterImpl(activityCImpl.issueMoreInfoInteractor(), activityCImpl.issueListNavigator());

          case 20: // com.calnovo.app.issue.toc.presentation.TocListPresenter
          return (T) new TocListPresenter(activityCImpl.provideViewProvider4.get(), activityCImpl.tocListInteractor(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 21: // com.calnovo.app.issue.toc.presentation.TocListView
          return (T) TocViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 22: // com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter
          return (T) new SyncLibraryPresenter(activityCImpl.provideViewProvider5.get(), activityCImpl.profileInteractor(), activityCImpl.homeNavigator(), activityCImpl.zendeskNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 23: // com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView
          return (T) SyncLibraryPresenterFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 24: // com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter
          return (T) new ThirdPartyLicensePresenter(activityCImpl.provideViewProvider6.get(), activityCImpl.thirdPartyLicenseInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 25: // com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView
          return (T) ThirdPartyLibrariesViewProvider_ProvideViewFactory.provideView(activityCImpl.activity);

          case 26: // com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter
          return (T) new AuthenticationPresenter(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.authenticationNavigator(), activityCImpl.homeNavigator(), activityCImpl.guestUserMigrationInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 27: // com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter
          return (T) new Auth0AuthenticationPresenter(activityCImpl.provideViewProvider7.get(), activityCImpl.auth0LoginInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 28: // com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView
          return (T) Auth0ViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 29: // com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl
          return (T) new FhLoginPresenterImpl(activityCImpl.provideViewProvider8.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.fHSignInInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 30: // com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView
          return (T) FullFilmentHouseViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 31: // com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter
          return (T) new AddPaymentMethodPresenter(activityCImpl.provideViewProvider9.get(), activityCImpl.addPaymentMethodInteractor(), activityCImpl.newsstandsSelectorInteractor(), singletonCImpl.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor(), activityCImpl.regionsInteractor(), singletonCImpl.bindCommerceRepositoryProvider.get(), activityCImpl.paymentInfoStorageInteractor(), activityCImpl.timeInteractor(), activityCImpl.paymentMethodsInteractor(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 32: // com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
          return (T) AddPaymentMethodViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 33: // com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter
          return (T) new PurchaseConfirmationPresenter(activityCImpl.provideViewProvider10.get(), activityCImpl.purchaseInteractor(), activityCImpl.addPaymentMethodInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), activityCImpl.productPriceInteractor(), activityCImpl.purchasesNavigator(), activityCImpl.webViewNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.productPurchaseViewMapper(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.providesPriceMapperProvider.get());

          case 34: // com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView
          return (T) PurchaseConfirmationViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 35: // com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter
          return (T) new RestorePurchasesPresenter(activityCImpl.provideViewProvider11.get(), activityCImpl.restorePurchasesInteractor(), activityCImpl.googleInAppPurchaseInteractor(), activityCImpl.guestUserMigrationInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 36: // com.calnovo.app.purchases.restore.presentation.RestorePurchasesView
          return (T) RestorePurchaseViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 37: // com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter
          return (T) new PaymentSummaryPresenter(activityCImpl.provideViewProvider12.get(), activityCImpl.paymentSummaryInteractor(), activityCImpl.accessSubscriptionValidationInteractor(), activityCImpl.purchasesNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 38: // com.calnovo.app.purchases.summary.presentation.PaymentSummaryView
          return (T) PaymentSummaryViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 39: // com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouActionsPresenter
          return (T) new ThankYouActionsPresenter(activityCImpl.homeNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 40: // com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter
          return (T) new ThankYouPresenter(activityCImpl.thankYouInteractor(), activityCImpl.provideViewProvider13.get(), activityCImpl.homeNavigator(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.thankYouAnalytics());

          case 41: // com.calnovo.app.purchases.thankyou.presentation.ThankYouView
          return (T) ThankYouViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 42: // com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
          return (T) new SplashPresenterImpl(activityCImpl.provideViewProvider14.get(), activityCImpl.splashInteractor(), activityCImpl.deeplinkNavigator(), activityCImpl.onboardingNavigator(), activityCImpl.homeNavigator(), activityCImpl.externalLinksNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 43: // com.calnovo.app.splash.presentation.activity.SplashView
          return (T) ActivityViewFactory_ProvideViewFactory.provideView(activityCImpl.activity);

          case 44:
          // The remote id interactor receives one formatter per login backend, plus one for
          // unknown backends. All of them come from the singleton component, so adding a backend
          // means adding both a formatter provider and a parameter here.
          return (T) RemoteIdInteractorFactory_ProvideRemoteIdInteractorFactory.provideRemoteIdInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.auth0RemoteIdFormatterProvider.get(), singletonCImpl.fhRemoteIdFormatterProvider.get(), singletonCImpl.gigyaRemoteIdFormatterProvider.get(), singletonCImpl.unknownRemoteIdFormatterProvider.get());

          case 45: // com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter
          // The article reader mixes singleton interactors and the network cache with an
          // activity-built view and analytics.
          return (T) new ArticleReaderPresenter(activityCImpl.provideViewProvider15.get(), singletonCImpl.provideFeaturedArticleInteractorProvider.get(), singletonCImpl.provideSdkNavigatorProvider.get(), singletonCImpl.provideArticleInteractorProvider.get(), activityCImpl.articleAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.networkCacheProvider.get());

          case 46: // com.calnovo.sdk.article.presentation.ArticleReaderContract.View
          return (T) ArticleReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 47: // com.calnovo.sdk.presentation.reader.HtmlReaderPresenter
          // The issue information is passed as the provider itself (case 48), while every other
          // argument is resolved now. The presenter can therefore read the issue information
          // later, from the activity as it is at that moment, instead of a snapshot taken when the
          // presenter was built.
          return (T) new HtmlReaderPresenter(activityCImpl.provideIssueInformationProvider, activityCImpl.provideViewProvider16.get(), activityCImpl.htmlReaderInteractor(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideSdkNavigatorProvider.get(), singletonCImpl.provideCalnovoEngineProvider.get(), activityCImpl.provideHasThankYouPageProvider.get(), activityCImpl.provideStoryIdProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), activityCImpl.storyViewItemCreator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 48:
          // The issue information is read from the hosting activity through baseReaderModule. Each
          // call to get() on this provider reads it again.
          return (T) BaseReaderModule_ProvideIssueInformationFactory.provideIssueInformation(activityCImpl.baseReaderModule, activityCImpl.activity);

          case 49: // com.calnovo.sdk.presentation.reader.view.HtmlReaderContract.View
          return (T) HtmlReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          // The provider's type parameter cannot be a primitive, so the boolean result is boxed
          // before the cast to T.
          case 50: // java.lang.Boolean
          return (T) Boolean.valueOf(HtmlReaderModule.Companion.provideHasThankYouPage());

          // The story id comes from the hosting activity and is boxed to Integer, because a
          // generic provider can only return objects.
          case 51: // java.lang.Integer
          return (T) Integer.valueOf(HtmlReaderModule.Companion.provideStoryId(activityCImpl.activity));

          case 52: // com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl
          // This follows the same pattern as the HTML reader: the issue information provider is
          // passed unresolved, so the presenter decides when to obtain it.
          return (T) new PdfReaderPresenterImpl(activityCImpl.provideIssueInformationProvider, activityCImpl.provideViewProvider17.get(), activityCImpl.pdfReaderInteractor(), singletonCImpl.provideBookmarkInteractorProvider.get(), activityCImpl.readerCustomizationInteractor(), singletonCImpl.provideSdkNavigatorProvider.get(), singletonCImpl.provideCalnovoEngineProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 53: // com.calnovo.sdk.presentation.reader.view.PdfReaderContract.View
          return (T) PdfReaderModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 54: // com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter
          // The resource manager is obtained through its own provider (case 56) rather than built
          // inline.
          return (T) new ArticlePlayerPresenter(activityCImpl.provideViewProvider18.get(), activityCImpl.tTSInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.provideArticlePlayerResourceManagerProvider.get(), activityCImpl.storyPlainContentsInteractor(), singletonCImpl.provideUserRepositoryProvider.get());

          case 55: // com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract.View
          return (T) TtsModule_Companion_ProvideViewFactory.provideView(activityCImpl.activity);

          case 56: // com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager
          // The resource manager is created with the application context, not the activity, so it
          // does not keep a reference to the activity.
          return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(ApplicationContextProvider_Factory.provideContext(singletonCImpl.applicationContextModule));

          case 57:
          // Cases 57 to 62 build presenters without a view argument. They depend only on
          // navigators, analytics and configuration.
          return (T) new Auth0PresenterImpl(activityCImpl.auth0LoginInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 58:
          return (T) new FhSignInPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 59:
          return (T) new FhPartialSignInPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 60:
          return (T) new LoginPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 61:
          return (T) new ReaderClausePresenterImpl(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.externalLinksNavigator());

          case 62:
          return (T) new ZenithLoginPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          // An id outside 0 to 62 means a provider was created with a number that has no case.
          // Failing immediately with that id is preferable to returning null to a caller that
          // expects an object.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
