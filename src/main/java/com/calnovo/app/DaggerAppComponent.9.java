package com.calnovo.app;

import android.app.Activity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenterContract;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenter;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenterContract;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomePresenterContract;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenterContract;
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenter;
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenterContract;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0PresenterImpl;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenter;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthPresenterContract;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenter;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import app.di.NavigationModule;
import gigya.AuthPresenter;
import gigya.GigyaAuthPresenter;
import iap.GoogleIapRepository;

import javax.inject.Provider;

// Generated dependency-injection component. Its activity scope builds the
// providers for the screens' presenters, views and interactors, and injects
// the members of several activities.
public final class DaggerAppComponent {
  private static final class ActivityComponentImpl extends ActivityInjector {
    private Provider<AddPaymentMethodPresenter> addPaymentMethodPresenterProvider;

    private Provider<ArticlePlayerPresenter> articlePlayerPresenterProvider;

    private Provider<ArticleReaderPresenter> articleReaderPresenterProvider;

    private Provider<Auth0PresenterImpl> auth0AuthPresenterProvider;

    private Provider<Auth0AuthenticationPresenter> auth0AuthenticationPresenterProvider;

    private Provider<AuthenticationPresenter> authenticationPresenterProvider;

    private Provider<AycrStartReadingPresenter> aycrStartReadingPresenterProvider;

    private Provider<Auth0SignInPresenter> bindAuthPresenterProvider;

    private Provider<IssueListUseCase> bindBaseIssueListInteractorProvider;

    private Provider<FhSignInPresenter> bindFHAuthSignInPresenterProvider;

    private Provider<FhPartialSignInPresenter> bindFHAuthSignUpPresenterProvider;

    private Provider<FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<AuthPresenter> bindGigyaAuthPresenterProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

    private Provider<MagazineProfilePresenterContract> bindMagazineProfilePresenterProvider;

    private Provider<AycrStartReadingPresenterContract> bindPresenterProvider;

    private Provider<Auth0AuthenticationPresenterContract> bindPresenterProvider10;

    private Provider<AddPaymentMethodPresenterContract> bindPresenterProvider11;

    private Provider<RestorePurchasesPresenterContract> bindPresenterProvider12;

    private Provider<PaymentSummaryPresenterContract> bindPresenterProvider13;

    private Provider<BundleThankYouPresenterContract> bindPresenterProvider14;

    private Provider<ThankYouPresenterContract> bindPresenterProvider15;

    private Provider<SplashPresenter> bindPresenterProvider16;

    private Provider<ArticleReaderContract.Presenter> bindPresenterProvider17;

    private Provider<HtmlReaderContract.Presenter> bindPresenterProvider18;

    private Provider<PdfReaderContract.ViewActions> bindPresenterProvider19;

    private Provider<DeepLinkPresenterContract> bindPresenterProvider2;

    private Provider<ArticlePlayerContract.ViewActions> bindPresenterProvider20;

    private Provider<ReaderClausePresenter> bindPresenterProvider21;

    private Provider<ZenithAuthPresenterContract> bindPresenterProvider22;

    private Provider<HomePresenterContract> bindPresenterProvider3;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider4;

    private Provider<IssueMoreInfoPresenter> bindPresenterProvider5;

    private Provider<TocListPresenterContract> bindPresenterProvider6;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider7;

    private Provider<ThirdPartyLicenseViewPresenter> bindPresenterProvider8;

    private Provider<AuthenticationPresenterContract> bindPresenterProvider9;

    private Provider<BundleThankYouPresenter> bundleThankYouPresenterProvider;

    private Provider<DeepLinkPresenter> deepLinkPresenterProvider;

    private Provider<FhPartialSignInPresenterImpl> fHAuthSignUpPresenterProvider;

    private Provider<FhSignInPresenterImpl> fhLoginButtonPresenterProvider;

    private Provider<FhLoginPresenterImpl> fhLoginPresenterImplProvider;

    private Provider<FreeTrialPresenter> freeTrialPresenterProvider;

    private Provider<GiapPaymentsRepository> giapPaymentsRepositoryProvider;

    private Provider<GigyaAuthPresenter> gigyaAuthPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HtmlReaderPresenter> htmlReaderPresenterProvider;

    private Provider<GiapManager> provideGiapManagerProvider;

    /**
     * Builds every activity-scoped provider in one pass. Each SwitchingProvider gets an integer
     * id, and that id alone decides which binding its get() builds. Reusing or shifting an id
     * silently hands a screen the wrong object. Wrapping a provider in DoubleCheck.provider makes
     * it create its value once per component instance and return that same instance on later
     * calls. The unwrapped SwitchingProviders create a new instance on every call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final NavigationModule navigationModuleParam,
        final BaseReaderModule baseReaderModuleParam, final Activity activityParam) {
      // Each view provider is assigned before the presenter whose id comes next to it. For
      // example, view id 11 is assigned before home presenter id 10. The field therefore already
      // holds a provider when the presenter's construction reads it. Keep that order when adding
      // screens.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // Placeholder, filled in below once the repository provider exists.
      this.bindGoogleIapRepositoryProvider = new DelegateFactory<>();
      // The payments-manager (id 6) and GiapManager (id 5) providers are created while the
      // repository binding is still an empty DelegateFactory. They must not be asked for a value
      // inside initialize, before line 182 completes.
      this.providePaymentsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      this.provideGiapManagerProvider = DoubleCheck.provider(new SwitchingProvider<GiapManager>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      this.giapPaymentsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4);
      // Fills the placeholder created above with a memoizing provider for id 4. This turns a
      // GiapPaymentsRepository into the GoogleIapRepository binding. Anything that took
      // bindGoogleIapRepositoryProvider before this line, such as the providers for ids 6 and 5
      // built just above, holds the DelegateFactory itself. So a get() on it works only after this
      // call has run. Calling setDelegate a second time on the same DelegateFactory throws, so it
      // must run exactly once.
      DelegateFactory.setDelegate(bindGoogleIapRepositoryProvider, DoubleCheck.provider((Provider) giapPaymentsRepositoryProvider));
      this.providesPriceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.provideSubscriptionMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      // Assigned before the AYCR presenter (id 0), which comes after it in this sequence. The
      // issue, price and subscription mapper providers (ids 2, 3 and 7) are all in place by the
      // time the presenter provider is assigned.
      this.issueMapperImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2);
      // The raw Provider cast binds the concrete implementation provider to its interface type.
      // The pairs below follow the same pattern: an unscoped implementation provider, then a
      // DoubleCheck wrapper stored under the bound type. Injection sites always read the wrapper,
      // so each screen in this activity gets a single presenter instance.
      this.provideIssueMapperProvider = DoubleCheck.provider((Provider) issueMapperImplProvider);
      this.aycrStartReadingPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) aycrStartReadingPresenterProvider);
      this.provideDialogNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      this.deepLinkPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9);
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) deepLinkPresenterProvider);
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      this.homePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10);
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) homePresenterProvider);
      this.provideIssueListContractProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      this.freeTrialPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13);
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) freeTrialPresenterProvider);
      this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      this.provideSharingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
      this.magazineProfilePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15);
      this.bindMagazineProfilePresenterProvider = DoubleCheck.provider((Provider) magazineProfilePresenterProvider);
      this.issueListInteractorProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 18);
      this.bindBaseIssueListInteractorProvider = DoubleCheck.provider((Provider) issueListInteractorProvider);
      this.issueMoreInfoPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19);
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) issueMoreInfoPresenterProvider);
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 21));
      this.tocListPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 20);
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) tocListPresenterProvider);
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 23));
      this.syncLibraryPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 22);
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) syncLibraryPresenterProvider);
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
      this.thirdPartyLicensePresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24);
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) thirdPartyLicensePresenterProvider);
      this.authenticationPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 26);
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) authenticationPresenterProvider);
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 28));
      this.auth0AuthenticationPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 27);
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) auth0AuthenticationPresenterProvider);
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 30));
      this.fhLoginPresenterImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 29);
      this.bindFhLoginPresenterProvider = DoubleCheck.provider((Provider) fhLoginPresenterImplProvider);
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 32));
      this.addPaymentMethodPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 31);
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) addPaymentMethodPresenterProvider);
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 34));
      this.purchaseConfirmationPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 33);
      this.providePresenterProvider = DoubleCheck.provider((Provider) purchaseConfirmationPresenterProvider);
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 36));
      this.restorePurchasesPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 35);
      this.bindPresenterProvider12 = DoubleCheck.provider((Provider) restorePurchasesPresenterProvider);
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 38));
      this.paymentSummaryPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 37);
      this.bindPresenterProvider13 = DoubleCheck.provider((Provider) paymentSummaryPresenterProvider);
      this.bundleThankYouPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 39);
      this.bindPresenterProvider14 = DoubleCheck.provider((Provider) bundleThankYouPresenterProvider);
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 41));
      this.thankYouPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 40);
      this.bindPresenterProvider15 = DoubleCheck.provider((Provider) thankYouPresenterProvider);
      this.provideViewProvider14 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 43));
      // The remote-id interactor (id 44) and the splash view (id 43) are both assigned ahead of
      // the splash presenter (id 42). Any dependency the presenter takes from these fields exists
      // before it is first requested.
      this.provideRemoteIdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 44));
      this.splashPresenterImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 42);
      this.bindPresenterProvider16 = DoubleCheck.provider((Provider) splashPresenterImplProvider);
      this.provideViewProvider15 = DoubleCheck.provider(new SwitchingProvider<ArticleReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 46));
      this.articleReaderPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 45);
      this.bindPresenterProvider17 = DoubleCheck.provider((Provider) articleReaderPresenterProvider);
      // Unlike its neighbours, this provider is not wrapped in DoubleCheck. Every request for
      // issue information creates a new value.
      this.provideIssueInformationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 48);
      this.provideViewProvider16 = DoubleCheck.provider(new SwitchingProvider<HtmlReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 49));
      // These per-reader values are boxed types (Boolean, Integer) memoized once for the
      // component. A reader activity sees one fixed thank-you flag and one fixed story id for its
      // lifetime.
      this.provideHasThankYouPageProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(singletonCImpl, activityRetainedCImpl, activityCImpl, 50));
      this.provideStoryIdProvider = DoubleCheck.provider(new SwitchingProvider<Integer>(singletonCImpl, activityRetainedCImpl, activityCImpl, 51));
      // The HTML reader presenter (id 47) is assigned after its view, issue information, thank-you
      // flag and story id providers (ids 49, 48, 50 and 51), which are all assigned above it.
      this.htmlReaderPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 47);
      this.bindPresenterProvider18 = DoubleCheck.provider((Provider) htmlReaderPresenterProvider);
      this.provideViewProvider17 = DoubleCheck.provider(new SwitchingProvider<PdfReaderContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 53));
      this.pdfReaderPresenterImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 52);
      this.bindPresenterProvider19 = DoubleCheck.provider((Provider) pdfReaderPresenterImplProvider);
      this.provideViewProvider18 = DoubleCheck.provider(new SwitchingProvider<ArticlePlayerContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, 55));
      this.provideArticlePlayerResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 56));
      this.articlePlayerPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 54);
      this.bindPresenterProvider20 = DoubleCheck.provider((Provider) articlePlayerPresenterProvider);
      // These login presenters (ids 57 to 62) have no view provider of their own in this
      // component. Each is memoized behind its bound interface type, like the screen presenters
      // above.
      this.auth0AuthPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 57);
      this.bindAuthPresenterProvider = DoubleCheck.provider((Provider) auth0AuthPresenterProvider);
      this.fhLoginButtonPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 58);
      this.bindFHAuthSignInPresenterProvider = DoubleCheck.provider((Provider) fhLoginButtonPresenterProvider);
      this.fHAuthSignUpPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 59);
      this.bindFHAuthSignUpPresenterProvider = DoubleCheck.provider((Provider) fHAuthSignUpPresenterProvider);
      this.gigyaAuthPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 60);
      this.bindGigyaAuthPresenterProvider = DoubleCheck.provider((Provider) gigyaAuthPresenterProvider);
      this.readerClauseAuthPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 61);
      this.bindPresenterProvider21 = DoubleCheck.provider((Provider) readerClauseAuthPresenterProvider);
      this.zenithAuthPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 62);
      this.bindPresenterProvider22 = DoubleCheck.provider((Provider) zenithAuthPresenterProvider);
    }

    /**
     * Injects an AddPaymentMethodActivity. Base-class members come first, so the navigation
     * dispatcher is set before the subclass fields, matching the superclass-first rule of member
     * injection. The dispatcher comes from the activity-retained component, so it lives longer
     * than this activity component. The presenter and dialog navigator are scoped to this activity
     * component.
     */
    private AddPaymentMethodActivity injectAddPaymentMethodActivity2(
        AddPaymentMethodActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, (NavigationDispatcher) activityRetainedCImpl.navigationDispatcherProvider.get());
      // Returns the memoized AddPaymentMethodPresenterContract, so repeated injections into the
      // same component share one presenter.
      AddPaymentMethodActivityMembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      AddPaymentMethodActivityMembersInjector.injectDialogNavigator(instance, provideDialogNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the presenter is injected here. ArticlePlayerActivity receives no base-class members
     * from this method.
     */
    private ArticlePlayerActivity injectArticlePlayerActivity2(ArticlePlayerActivity instance) {
      ArticlePlayerActivity_MembersInjector.injectPresenter(instance, bindPresenterProvider20.get());
      return instance;
    }

    /**
     * Fields are injected in class-hierarchy order: BaseReaderActivity, then
     * BaseHtmlReaderActivity, then ArticleReaderActivity. Superclass members are set before
     * subclass members.
     */
    private ArticleReaderActivity injectArticleReaderActivity2(ArticleReaderActivity instance) {
      // The event manager comes from the singleton component, so every reader activity shares one
      // instance. The analytics objects are built fresh by helper methods on each injection.
      BaseReaderActivity_MembersInjector.injectEventManager(instance, (EventManager) singletonCImpl.eventManagerProvider.get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalytics());
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
      // The main presenter is the memoized ArticleReaderContract.Presenter, which is backed by
      // ArticleReaderPresenter (id 45).
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider17.get());
      return instance;
    }

  }
}
