package com.calnovo.app;

import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingMembersInjector;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenter2;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity_MembersInjector;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenterContract;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityMembersInjector;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityMembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivityMembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenter;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityMembersInjector;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity_MembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenter2;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivity;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivity;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivityMembersInjector;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenter;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityMembersInjector;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity_MembersInjector;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity_MembersInjector;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenter;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity_MembersInjector;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;
import dialog.DialogNavigator;
import app.presentation.mapper.OnboardingMapper;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Per-activity injector that holds the activity's own providers and reaches app-wide bindings
   * through singletonCImpl and retained bindings through activityRetainedCImpl. Each injectX2
   * method fills the members of one activity type and returns the same instance it was given.
   */
  private static final class ActivityComponentImpl extends ActivityInjector {

    /**
     * App-wide graph. Repositories, preferences and the event manager are read from here, so every
     * activity shares whatever these providers hand out.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Retained graph. The navigation dispatcher comes from here rather than from this component,
     * so its lifetime follows that scope and not a single activity instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Provider fields are not set in the constructor. They must be assigned before any injectX2
     * method runs, or the get() calls below throw NullPointerException.
     */
    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    /**
     * The numeric suffixes on these provider names only keep the fields distinct. Gaps in the
     * numbering carry no meaning here.
     */
    private Provider<AycrStartReadingPresenter2> bindPresenterProvider;

    private Provider<DeepLinkPresenterContract> bindPresenterProvider2;

    private Provider<HomeView> bindPresenterProvider3;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider4;

    private Provider<IssueMoreInfoPresenter> bindPresenterProvider5;

    private Provider<AuthenticationPresenter2> bindPresenterProvider9;

    private Provider<Auth0SignInPresenter> bindPresenterProvider10;

    private Provider<PurchaseConfirmationContract> providePresenterProvider;

    private Provider<RestorePurchasesPresenterContract> bindPresenterProvider12;

    private Provider<PaymentSummaryPresenterContract> bindPresenterProvider13;

    private Provider<BundleThankYouPresenter> bindPresenterProvider14;

    private Provider<SplashPresenter> bindPresenterProvider16;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider18;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider19;

    private Provider<FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<MagazineProfileView> bindMagazineProfilePresenterProvider;

    /**
     * Both parents are required. Every inject method dereferences one or both of them, so a null
     * argument fails at the first injection, not here.
     */
    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Base-class members are injected before subclass members throughout this class. A subclass
     * setter may then rely on the dispatcher already being present. Keep that order when adding
     * members.
     */
    private Auth0AuthenticationActivity injectAuth0AuthenticationActivity2(
        Auth0AuthenticationActivity instance) {
      // Each injection calls get() again, so sharing depends on the scope of the provider behind
      // it.
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // The presenter and dialog navigator for sign-in come from this component's providers.
      // Whether two activities share one instance depends on how those providers are scoped.
      Auth0AuthenticationActivityMembersInjector.injectAuth0AuthenticationPresenter(instance, bindPresenterProvider10.get());
      Auth0AuthenticationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      AuthenticationActivityMembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      return instance;
    }

    private AycrStartReadingActivity injectAycrStartReadingActivity2(
        AycrStartReadingActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      AycrStartReadingMembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      AycrStartReadingMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private BundleThankYouActivity injectBundleThankYouActivity2(BundleThankYouActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      BundleThankYouActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider14.get());
      return instance;
    }

    private CampaignIssueListActivity injectCampaignIssueListActivity2(
        CampaignIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // This presenter is built by a method call on every injection instead of coming from a
      // stored provider. Each injected activity therefore receives the result of a fresh call.
      CampaignIssueListActivityMembersInjector.injectPresenter(instance, campaignIssueListPresenter());
      return instance;
    }

    private CategoryIssueListActivity injectCategoryIssueListActivity2(
        CategoryIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      CategoryIssueListActivity_MembersInjector.injectPresenter(instance, categoryIssueListPresenter());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      DeepLinkActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private FhLoginActivity injectFhLoginActivity2(FhLoginActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // Unlike the other activities, this one takes a repository straight from the app-wide graph.
      // It is injected before the presenter, following the order of its injector's setters.
      FhLoginActivityMembersInjector.injectDeviceRepository(instance, singletonCImpl.deviceRepositoryProvider.get());
      FhLoginActivityMembersInjector.injectPresenter(instance, bindFhLoginPresenterProvider.get());
      return instance;
    }

    private FollowedItemsListActivity injectFollowedItemsListActivity2(
        FollowedItemsListActivity instance) {
      // Only the base dispatcher is injected. The activity declares no injectable members of its
      // own that are filled here.
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private FreeTrialActivity injectFreeTrialActivity2(FreeTrialActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      FreeTrialActivityMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      return instance;
    }

    /**
     * Reader-side activities from the SDK package get no navigation dispatcher. Their members come
     * only from their own injectors and the app-wide graph.
     */
    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      // Shared preferences come from the app-wide provider, so changes written here are seen by
      // any other holder of that same preferences object.
      GalleryActivity_MembersInjector.injectSharedPreferences(instance, singletonCImpl.providePreferencesProvider.get());
      return instance;
    }

    private GiapMigrationInfoActivity injectGiapMigrationInfoActivity2(
        GiapMigrationInfoActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      HomeActivityMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      // The recent-search repository is app-wide, so searches kept by one home activity instance
      // remain visible to later instances through that provider.
      HomeActivityMembersInjector.injectRecentSearchRepository(instance, singletonCImpl.provideRecentSearchRepositoryProvider.get());
      return instance;
    }

    private HtmlReaderActivity injectHtmlReaderActivity2(HtmlReaderActivity instance) {
      // Reader base members (event manager, analytics) go first, then the HTML base, then the
      // concrete activity. This order mirrors the class hierarchy from base to leaf.
      BaseReaderActivity_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      // Analytics objects are built by method calls per injection, not taken from a stored
      // provider.
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalytics());
      // Article analytics belong to the HTML reader base and are not injected into the PDF reader
      // below.
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
      HtmlReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider18.get());
      return instance;
    }

    /**
     * The cover activity gets only the dispatcher. Anything else it uses is not supplied by this
     * component.
     */
    private IssueCoverActivity injectIssueCoverActivity2(IssueCoverActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private IssueMoreInfoActivity injectIssueMoreInfoActivity2(IssueMoreInfoActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      IssueMoreInfoActivityMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      return instance;
    }

    private IssuesListActivity injectIssuesListActivity2(IssuesListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // The issue list presenter is produced per call, like the other list presenters in this
      // class.
      IssuesListActivityMembersInjector.injectPresenter(instance, baseIssueListPresenter());
      return instance;
    }

    private MagazineProfileActivity injectMagazineProfileActivity2(
        MagazineProfileActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      MagazineProfileActivityMembersInjector.injectPresenter(instance, bindMagazineProfilePresenterProvider.get());
      MagazineProfileActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      // The event manager here is the same app-wide provider used by the reader activities, so
      // events posted from this screen reach the same manager.
      MagazineProfileActivityMembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    private CydenexSelectorActivity injectCydenexSelectorActivity2(
        CydenexSelectorActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // A new mapper is created for every injection. No instance is shared between onboarding
      // activities.
      OnboardingActivity_MembersInjector.injectMapper(instance, new OnboardingMapper());
      // The interactor and home navigator are created by method calls for each injection as well.
      OnboardingActivity_MembersInjector.injectInteractor(instance, onboardingInteractor());
      OnboardingActivity_MembersInjector.injectHomeNavigator(instance, homeNavigator());
      return instance;
    }

    private PaymentSummaryActivity injectPaymentSummaryActivity2(PaymentSummaryActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      PaymentSummaryActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider13.get());
      PaymentSummaryActivity_MembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private PdfReaderActivity injectPdfReaderActivity2(PdfReaderActivity instance) {
      // Same base-first order as the HTML reader, without the HTML-only article analytics step.
      BaseReaderActivity_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalytics());
      PdfReaderActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider19.get());
      // The file system and PDF password repositories both come from the app-wide graph. They are
      // injected after the presenter, matching the order of the injector's setters.
      PdfReaderActivity_MembersInjector.injectFileSystemRepository(instance, singletonCImpl.provideFileSystemRepositoryProvider.get());
      PdfReaderActivity_MembersInjector.injectPdfPasswordRepository(instance, singletonCImpl.providePdfPasswordRepositoryProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private PublicationIssueListActivity injectPublicationIssueListActivity2(
        PublicationIssueListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      PublicationIssueListActivityMembersInjector.injectPresenter(instance, publicationIssueListPresenter());
      return instance;
    }

    private PublicationLibraryItemsActivity injectPublicationLibraryItemsActivity2(
        PublicationLibraryItemsActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private PurchaseConfirmationActivity injectPurchaseConfirmationActivity2(
        PurchaseConfirmationActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      // This field is named providePresenterProvider rather than bindPresenterProvider, but it is
      // used like every other presenter provider: one get() per injection.
      PurchaseConfirmationActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      PurchaseConfirmationActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    private RecommendedIssuesListActivity injectRecommendedIssuesListActivity2(
        RecommendedIssuesListActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      RecommendedIssuesListActivityMembersInjector.injectPresenter(instance, recommendationsIssueListPresenter());
      return instance;
    }

    private RestorePurchaseActivity injectRestorePurchaseActivity2(
        RestorePurchaseActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      RestorePurchaseActivityMembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
      return instance;
    }

    /**
     * Splash receives both its presenter and a dialog navigator. The dialog navigator provider is
     * shared with the other screens that show dialogs from this component.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      SplashActivityMembersInjector.injectPresenter(instance, bindPresenterProvider16.get());
      SplashActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }
  }
}
