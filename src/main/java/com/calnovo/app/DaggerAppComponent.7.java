package com.calnovo.app;
import appcontext.ApplicationContextFactory;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenter2;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingView;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenter;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenterContract;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.presentation.IssueListView;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenter;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenter2;
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenter2;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel;
import com.calnovo.app.profile.account.login.presentation.LoginViewModel;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AnalyticsPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0PresenterImpl;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenter;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginPresenter;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.register.presentation.RegisterViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterContract;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenter;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter2;
import com.calnovo.app.splash.domain.RemoteIdInteractor;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import configuration.ConfigurationRepository;
import configuration.CountriesRepository;
import gigya.GigyaAuthPresenter;
import gigya.GigyaAuthPresenterImpl;
import iap.GoogleIapRepository;
import navigation.DialogNavigator;
import newsstands.NewsstandsDatabaseRepository;
import payments.PaymentsManager;
import resources.ResourcesRepository;
import sdk.ReaderConfigurationRepository;
import sdk.ZinioSdkRepository;
import sharing.SharingRepository;
import user.UserManager;

import javax.inject.Provider;

/**
 * Root of the component graph: nested classes represent narrower scopes that reach the wider ones
 * through the stored references.
 */
public final class DaggerAppComponent {
  /**
   * Scope for view models; everything built in its provider lives as long as a single view model
   * instance.
   */
  private static final class ViewModelComponentImpl extends ViewModelCImpl {
    /**
     * Self-reference kept so nested providers and helper calls can use the same name for this
     * scope as for the other component references.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * The application-wide scope; repositories, dispatchers and most account interactors are read
     * from its providers on each get().
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * The activity-retained scope, used here for the authentication navigator and the repository
     * binding passed to WelcomeAccountViewModel.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * One provider class serves every view model in this component by switching on an integer id
     * instead of defining a separate Provider class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      private final int id;

      /**
       * Holds the three component scopes so that get() can resolve dependencies lazily from
       * whichever scope owns them; the id is fixed at construction and never changes.
       */
      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelComponentImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked casts are sound only because each case builds the type registered under that
       * id; pairing an id with a provider of a different T would cause a ClassCastException at the
       * caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id maps to exactly one view-model type; the id given to the constructor picks the
        // branch, so an id outside 0..17 reaches the default and fails with AssertionError rather
        // than returning null.
        switch (id) {
          case 0: // com.calnovo.app.profile.about.main.presentation.AboutViewModel 
          // Each get() builds a new view model; the singleton providers return shared instances,
          // while the viewModelCImpl helpers are called afresh on every construction.
          return (T) new AboutViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.aboutAnalytics());

          case 1: // com.calnovo.app.profile.account.main.presentation.AccountViewModel 
          // The only view model here that takes both the account interactor and the
          // activity-retained authentication navigator, so it depends on an activity-retained
          // scope being present.
          return (T) new AccountViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.accountInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), activityRetainedCImpl.authenticationNavigator(), singletonCImpl.accountAnalytics(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 2: // com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.changePasswordInteractor(), singletonCImpl.accountAnalytics(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 3: // com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel 
          return (T) new DownloadPreferencesViewModel((ReaderConfigurationRepository) singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics());

          case 4: // com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel 
          // savedStateHandle comes from this view-model scope, so state restored after process
          // death is visible to this view model only.
          return (T) new FollowedItemsListViewModel(viewModelCImpl.savedStateHandle, ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.followedItemsListInteractor(), viewModelCImpl.followItemInteractor(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.issueNavigator(), viewModelCImpl.homeNavigator(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 5: // com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.forgotPasswordInteractor(), singletonCImpl.accountAnalytics(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 6: // com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel 
          return (T) new HowToNavigateViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.readerCustomizationInteractor());

          case 7: // com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel 
          return (T) new LibraryPreferencesViewModel((ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), (ZinioSdkRepository) singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());

          case 8: // com.calnovo.app.profile.account.login.presentation.LoginViewModel 
          // Login and register both receive savedStateHandle and the authentication configuration
          // interactor; constructor argument order must match the view model signature exactly,
          // since several parameters share types only by position.
          return (T) new LoginViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.signInComposedInteractor(), singletonCImpl.authenticationConfigurationInteractor(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.passwordLoginInteractor(), singletonCImpl.accountAnalytics(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 9: // com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel 
          return (T) new CydenexSelectorViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.newsstandsSelectorInteractor(), viewModelCImpl.cydenexSelectorAnalytics(), viewModelCImpl.homeNavigator(), viewModelCImpl.categoriesInteractor(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 10: // com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel 
          // NotificationPreferencesMapper is created inline with no provider, so each view model
          // gets its own mapper instance.
          return (T) new NotificationsPreferencesViewModel((ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.notificationPreferencesInteractor(), new NotificationPreferencesMapper(), viewModelCImpl.preferencesAnalytics());

          case 11: // com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel 
          return (T) new PreferencesViewModel((ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());

          case 12: // com.calnovo.app.profile.main.presentation.view.ProfileViewModel 
          return (T) new ProfileViewModel((ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.issueListNavigator(), viewModelCImpl.profileAnalytics(), (CountriesRepository) singletonCImpl.bindCountriesRepositoryProvider.get(), viewModelCImpl.purchasesNavigator());

          case 13: // com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel 
          return (T) new ReaderPreferencesViewModel((ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (ReaderConfigurationRepository) singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics());

          case 14: // com.calnovo.app.profile.account.register.presentation.RegisterViewModel 
          return (T) new RegisterViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.signUpInteractor(), singletonCImpl.authenticationConfigurationInteractor(), (ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.webViewNavigator(), (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.accountAnalytics());

          case 15: // com.calnovo.app.profile.support.presentation.SupportViewModel 
          // DeviceMetadataMapper is likewise created inline, one per SupportViewModel.
          return (T) new SupportViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.profileAnalytics(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.externalLinksNavigator(), viewModelCImpl.zendeskNavigator(), new DeviceMetadataMapper(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 16: // com.calnovo.app.profile.account.userId.UserIdViewModel 
          return (T) new UserIdViewModel(viewModelCImpl.profileInteractor(), singletonCImpl.accountAnalytics());

          case 17: // com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel 
          // bindRepositoryProvider is passed as the provider itself, not a resolved value, so the
          // view model decides when, and how often, to fetch the repository.
          return (T) new WelcomeAccountViewModel(ApplicationContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authenticationConfigurationInteractor(), (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get(), activityRetainedCImpl.authenticationNavigator(), viewModelCImpl.externalLinksNavigator(), activityRetainedCImpl.bindRepositoryProvider, viewModelCImpl.openIdManager(), singletonCImpl.accountAnalytics());

          // Reached only if an id was registered without a matching case; adding a view model
          // needs a new case here and a new id at the registration site.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds one Provider field per presenter, view or repository bound in the activity scope; the
   * fields are assigned before use, and a provider still unset at lookup time would cause a
   * NullPointerException.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<Auth0PresenterImpl> auth0AuthPresenterProvider;

    private Provider<Auth0AuthenticationPresenter> auth0AuthenticationPresenterProvider;

    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<AycrStartReadingPresenter> aycrStartReadingPresenterProvider;

    /**
     * Bound under the Auth0AnalyticsPresenter interface, while auth0AuthPresenterProvider supplies
     * the Auth0PresenterImpl implementation.
     */
    private Provider<Auth0AnalyticsPresenter> bindAuthPresenterProvider;

    private Provider<BaseIssueListInteractor> bindBaseIssueListInteractorProvider;

    private Provider<FhSignInPresenter> bindFHAuthSignInPresenterProvider;

    private Provider<FhPartialSignInPresenter> bindFHAuthSignUpPresenterProvider;

    private Provider<FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<GigyaAuthPresenter> bindGigyaAuthPresenterProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<MagazineProfileView> bindMagazineProfilePresenterProvider;

    /**
     * The numbered bindPresenterProvider fields each expose a different presenter interface; the
     * number only keeps names unique and does not reflect an order.
     */
    private Provider<AycrStartReadingPresenter2> bindPresenterProvider;

    private Provider<Auth0SignInPresenter> bindPresenterProvider10;

    private Provider<AddPaymentMethodPresenterContract> bindPresenterProvider11;

    private Provider<RestorePurchasesPresenterContract> bindPresenterProvider12;

    private Provider<PaymentSummaryPresenterContract> bindPresenterProvider13;

    private Provider<BundleThankYouPresenter> bindPresenterProvider14;

    private Provider<ThankYouPresenterContract> bindPresenterProvider15;

    private Provider<SplashPresenter> bindPresenterProvider16;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider17;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider18;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider19;

    private Provider<DeepLinkPresenterContract> bindPresenterProvider2;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider20;

    private Provider<ReaderClausePresenter> bindPresenterProvider21;

    private Provider<ZenithLoginPresenter> bindPresenterProvider22;

    private Provider<HomeView> bindPresenterProvider3;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider4;

    private Provider<IssueMoreInfoPresenter2> bindPresenterProvider5;

    private Provider<TocListPresenterContract> bindPresenterProvider6;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider7;

    private Provider<ThirdPartyLicenseViewPresenter> bindPresenterProvider8;

    private Provider<AuthenticationPresenter2> bindPresenterProvider9;

    private Provider<ThankYouPresenter2> bundleThankYouPresenterProvider;

    private Provider<DeepLinkPresenter> deepLinkPresenterProvider;

    private Provider<FhPartialSignInPresenterImpl> fHAuthSignUpPresenterProvider;

    private Provider<FhSignInPresenterImpl> fhLoginButtonPresenterProvider;

    private Provider<FhLoginPresenterImpl> fhLoginPresenterImplProvider;

    private Provider<FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<GigyaAuthPresenterImpl> gigyaAuthPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<IssueMapperImpl> issueMapperImplProvider;

    private Provider<IssueMoreInfoPresenter> issueMoreInfoPresenterProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<PdfReaderPresenterImpl> pdfReaderPresenterImplProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    /**
     * Supplies a boxed Boolean, so a consumer that unboxes it fails on a null value.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;

    private Provider<MagazineProfileHybridView> provideMagazineProfileHybridViewProvider;

    private Provider<PaymentsManager> providePaymentsManagerProvider;

    private Provider<PurchaseConfirmationContract> providePresenterProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<SharingRepository> provideSharingRepositoryProvider;

    /**
     * Supplies a boxed Integer story id; unboxing a null value would throw.
     */
    private Provider<Integer> provideStoryIdProvider;

    private Provider<SubscriptionMapper> provideSubscriptionMapperProvider;

    /**
     * The numbered provideViewProvider fields each supply a different view type, and their
     * suffixes are unrelated to those on bindPresenterProvider.
     */
    private Provider<AycrStartReadingView> provideViewProvider;

    private Provider<PurchaseConfirmationView> provideViewProvider10;

    private Provider<RestorePurchasesView> provideViewProvider11;

    private Provider<PaymentSummaryView> provideViewProvider12;
  }
}
