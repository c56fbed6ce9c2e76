package com.calnovo.app;

import analytics.CalnovoAnalyticsRepository;
import analytics.PurchaseAnalytics;
import analytics.settings.SettingsAnalyticsTracker;
import analytics.thanks.ThankYouTracker;
import analyticsdata.ZinioAnalyticsRepositoryImpl;
import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.account.verification.AccountVerifier;
import app.analytics.AnalyticsTracker;
import app.analytics.follow.ResourceFollowTracker;
import app.analytics3.AccountAnalytics;
import app.api.ApiModule;
import app.auth.AccountValidationRules;
import app.auth.DefaultAccountValidator;
import app.auth.GigyaAccountValidator;
import app.auth.model.GigyaAccountData;
import app.category.presentation.CategoryIssueListPresenter;
import app.config.CountryStateProvider;
import app.config2.ConfigurationModule;
import app.config2.ConfigurationPreferencesProvider;
import app.config2.ConfigurationRemoteConfigProvider;
import app.config2.ConfigurationResourcesProvider;
import app.cydenex.CydenexSelectorTracker;
import app.database.CountryCurrencyDataSource;
import app.database.LibraryDatabaseRepository;
import app.database.UserLocalDataSource;
import app.database.migration.LanguageMigration;
import app.database.migration2.AppDatabaseHelper;
import app.database.migration2.DatabaseMigration;
import app.database.repository.AuthenticationDatabaseRepository;
import app.database.repository.NewsstandsDatabaseRepository;
import app.database.repository.ProjectConfigurationRepository;
import app.device.info.DeviceInfoProvider;
import app.di.AndroidResourcesModule;
import app.di.AppInformationRepositoryFactory;
import app.di.AppModule;
import app.di.ArchiveNetworkRepositoryFactory;
import app.di.DatabaseHelperFactory;
import app.di.DialogNavigatorFactory;
import app.di.EnvironmentRepositoryFactory;
import app.di.FirebaseRemoteConfigFactory;
import app.di.LauncherShortcutsRepositoryFactory;
import app.di.LibraryConfigurationRepositoryFactory;
import app.di.NavigationModule;
import app.di.NotificationManagerCompatFactory;
import app.di.PushNotificationManagerFactory;
import app.di.ReaderConfigurationRepositoryFactory;
import app.di.RecentSearchRepositoryFactory;
import app.di.ReflectionManagerFactory;
import app.di.RetrofitAdapterFactory;
import app.di.SdkRepositoryFactory;
import app.di.SharingConfigurationRepositoryFactory;
import app.di.SyncLibraryServiceRepositoryFactory;
import app.di2.ContentOwnerMigrationModule;
import app.environment.EnvironmentInfo;
import app.issue.model.Issue;
import app.language.domain.LanguageRepository;
import app.library.tracking.LibraryTrackingImpl;
import app.library.tracking.LibraryTrackingListener;
import app.login.facebook.FacebookLoginServiceImpl;
import app.navigation.PurchaseNavigator;
import app.navigation2.ArticleNavigator2;
import app.navigation3.DeeplinkNavigator;
import app.network.api.AccessService;
import app.network.api.ArchiveService;
import app.network.api.ArticleSearchService;
import app.network.api.ArticleService;
import app.network.api.AuthenticationService;
import app.network.api.CydenexService;
import app.network.api.PaymentService;
import app.network.api.SubscriptionService;
import app.network.api.VersionService;
import app.network.connectivity.ConnectivityReceiver;
import app.notifications.NotificationSettingsInteractor;
import app.presentation.mapper.OnboardingMapper;
import app.purchases.data.ResourcesFeatureProvider;
import app.session.prefs.UserPreferences;
import app.sharing.SharingMenu;
import app.sharing.SharingOriginListener;
import app.signup.domain.SignUpRepository;
import app.subscription.aycr.AycrSubscriptionHelper;
import app.zalritia.navigation.AycrNavigator;
import billing.BillingManager;
import billing.GoogleIapRepository;
import com.calnovo.app.article.di.ArticlePageViewFactory;
import com.calnovo.app.article.di.ArticleViewFactory;
import com.calnovo.app.article.domain.ArticlesInteractor;
import com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesTabsPresenter;
import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.article.presentation.view.ArticlesPresenter;
import com.calnovo.app.article.presentation.view.ArticlesView;
import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter;
import com.calnovo.app.article.presentation.view.ExploreView;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentMembersInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentMembersInjector;
import com.calnovo.app.aycr.subscriptionpage.di.AycrStartReadingModule;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingMembersInjector;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingView;
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter;
import com.calnovo.app.base.data.db.AppDatabaseProvider;
import com.calnovo.app.base.dialog.DialogNavigator;
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager;
import com.calnovo.app.base.navigator.IntentNavigator;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.activity.BaseActivityMembersInjector;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment_MembersInjector;
import com.calnovo.app.base.presentation.mapper.StorefrontMapper;
import com.calnovo.app.base.presentation.viewmodel.ForbiddenDownloadDialogPresenter;
import com.calnovo.app.base.presentation.viewmodel.ProfilePreferencesNavigator;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity_MembersInjector;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenter;
import com.calnovo.app.deeplink.presentation.DeepLinkPresenterContract;
import com.calnovo.app.home.di.HomeActivityViewFactory;
import com.calnovo.app.home.di.ServiceReceiverFactory;
import com.calnovo.app.home.domain.HomeInteractor;
import com.calnovo.app.home.navigation.HomeNavigator;
import com.calnovo.app.home.presentation.presenter.HomePresenter;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.calnovo.app.home.presentation.view.activity.HomeView;
import com.calnovo.app.home.service.HomeRefreshService;
import com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.app.initialization.presentation.ApplicationInitializer;
import com.calnovo.app.initialization.presentation.ApplicationPresenter;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityMembersInjector;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListPresenter;
import com.calnovo.app.issue.entitlements.CydenexInteractor;
import com.calnovo.app.issue.entitlements.mapper.IssueMapper;
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl;
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.AccessIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.issue.ClassicIssueValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.StubSubscriptionValidator;
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationInteractorImpl;
import com.calnovo.app.issue.filter.di.FilterFragmentViewFactory;
import com.calnovo.app.issue.filter.di.FilterModule;
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor;
import com.calnovo.app.issue.filter.domain.model.FilterType;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.filter.presentation.FilterPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.freetrial.di.FreeTrialViewFactory;
import com.calnovo.app.issue.freetrial.interactor.FreeTrialInteractor;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityMembersInjector;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract;
import com.calnovo.app.issue.latestissues.di.LatestIssuesViewFactory;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentMembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueView;
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityMembersInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileView;
import com.calnovo.app.issue.main.di.IssueListContractFactory;
import com.calnovo.app.issue.main.di.IssueListViewFactory;
import com.calnovo.app.issue.main.di.MagazineProfileHybridViewFactory;
import com.calnovo.app.issue.main.di.PriceMapperFactory;
import com.calnovo.app.issue.main.di.SharingRepositoryFactory;
import com.calnovo.app.issue.main.di.SubscriptionMapperFactory;
import com.calnovo.app.issue.main.domain.interactor.IssueListInteractor;
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase;
import com.calnovo.app.issue.main.domain.interactor.SharingManager;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter;
import com.calnovo.app.issue.main.presentation.IssueListView;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenterImpl;
import com.calnovo.app.issue.main.presentation.view.IssueMainView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityMembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivityMembersInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenter;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenterImpl;
import com.calnovo.app.issue.publication.domain.PublicationIssueListInteractor;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityMembersInjector;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListPresenter;
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor;
import com.calnovo.app.issue.recommendation.presentation.RecommendationsIssueListPresenter;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityMembersInjector;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentMembersInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenterContract;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesView;
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog;
import com.calnovo.app.issue.toc.di.TocViewFactory;
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor;
import com.calnovo.app.issue.toc.presentation.TocListPresenter;
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivityMembersInjector;
import com.calnovo.app.language.data.LanguageRepositoryImpl;
import com.calnovo.app.library.di.LibraryFragmentViewFactory;
import com.calnovo.app.library.di.LibraryModule;
import com.calnovo.app.library.di.LibraryServiceViewFactory;
import com.calnovo.app.library.di.LibraryViewFactory;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.domain.LibraryPreferences;
import com.calnovo.app.library.domain.LibrarySyncManager;
import com.calnovo.app.library.presentation.presenter.LibraryPresenter;
import com.calnovo.app.library.presentation.presenter.LibrarySyncServicePresenter;
import com.calnovo.app.library.presentation.presenter.SortOptionPresenter;
import com.calnovo.app.library.presentation.service.LibrarySyncService;
import com.calnovo.app.library.presentation.service.LibrarySyncServiceMembersInjector;
import com.calnovo.app.library.presentation.view.LibraryPresenterContract;
import com.calnovo.app.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.app.library.presentation.view.LibrarySyncView;
import com.calnovo.app.library.presentation.view.LibraryView;
import com.calnovo.app.library.presentation.view.SortOptionSelector;
import com.calnovo.app.library.presentation.view.SortOptionsView;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivityMembersInjector;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheetMembersInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragmentMembersInjector;
import com.calnovo.app.onboarding.domain.interactor.OnboardingInteractor;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity_MembersInjector;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.about.thirdpartylicense.di.ThirdPartyLibrariesViewProvider;
import com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseInteractor;
import com.calnovo.app.profile.about.thirdpartylicense.domain.ThirdPartyLicenseRepository;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity_MembersInjector;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter;
import com.calnovo.app.profile.account.base.data.TokenCallbackImpl;
import com.calnovo.app.profile.account.base.di.ForgotPasswordInteractorProvider;
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor;
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor;
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenter2;
import com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter;
import com.calnovo.app.profile.account.changepassword.domain.ChangePasswordInteractor;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordFragment;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordFragment;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel;
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor;
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor;
import com.calnovo.app.profile.account.login.domain.SignInComposedInteractor;
import com.calnovo.app.profile.account.login.presentation.LoginFragment;
import com.calnovo.app.profile.account.login.presentation.LoginViewModel;
import com.calnovo.app.profile.account.loginservices.auth0.Auth0LoginServiceView;
import com.calnovo.app.profile.account.loginservices.auth0.data.Auth0AuthenticatorImpl;
import com.calnovo.app.profile.account.loginservices.auth0.di.Auth0ViewFactory;
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginInteractor;
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginRepository;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AnalyticsPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivity;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivityMembersInjector;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginButtonView;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0PresenterImpl;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInPresenter;
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView;
import com.calnovo.app.profile.account.loginservices.facebook.di.FacebookViewFactory;
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginInteractor;
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginRepository;
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.di.FullFilmentHouseViewFactory;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.domain.FHSignInInteractor;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivity;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivityMembersInjector;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInButton;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInButton;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenter;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInPresenterImpl;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaAlreadyHaveAccountComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignInComponent;
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignUpComponent;
import com.calnovo.app.profile.account.loginservices.gigya.di.GigyaInstanceProvider;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaLoginInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.domain.GigyaSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter;
import com.calnovo.app.profile.account.loginservices.gigya.presentation.GigyaAuthPresenter;
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdInteractor;
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdManager;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClauseAuthView;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenter;
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenterImpl;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithLoginInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.domain.ZenithSignUpInteractor;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthPresenter;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthPresenterImpl;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthSignUpLabel;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginButton;
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginLabel;
import com.calnovo.app.profile.account.main.domain.AccountInteractor;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.partialregister.di.PartialRegisterViewProvider;
import com.calnovo.app.profile.account.partialregister.presentation.PartialSignUpPresenter;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragment;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragmentMembersInjector;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpPresenter;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpView;
import com.calnovo.app.profile.account.register.presentation.RegisterFragment;
import com.calnovo.app.profile.account.register.presentation.RegisterViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di.SyncLibraryPresenterFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.di.SyncLibraryViewFactory;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.ProgressButton;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenterContract;
import com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncStatePresenter;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationPreferencesMapper;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.navigator.LegalNavigator;
import com.calnovo.app.profile.support.presentation.DeviceMetadataMapper;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.profile.support.presentation.WebViewActivity;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.purchases.addpaymentmethod.di.AddPaymentMethodViewFactory;
import com.calnovo.app.purchases.addpaymentmethod.domain.RegionsInteractor;
import com.calnovo.app.purchases.addpaymentmethod.domain.TimeInteractor;
import com.calnovo.app.purchases.addpaymentmethod.domain.TimeRepository;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter;
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenterContract;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityMembersInjector;
import com.calnovo.app.purchases.confirmation.di.PurchaseConfirmationViewFactory;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter;
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityMembersInjector;
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.restore.di.RestorePurchaseViewFactory;
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityMembersInjector;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenterContract;
import com.calnovo.app.purchases.restore.presentation.RestorePurchasesView;
import com.calnovo.app.purchases.summary.di.PaymentSummaryViewFactory;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity_MembersInjector;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenterContract;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryView;
import com.calnovo.app.purchases.thankyou.di.ThankYouViewFactory;
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity_MembersInjector;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenter;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity_MembersInjector;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract;
import com.calnovo.app.purchases.thankyou.presentation.presenter.BundleThankYouPresenterImpl;
import com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter;
import com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl;
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor;
import com.calnovo.app.reader.domain.repository.CalnovoReaderInitializationRepository;
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository;
import com.calnovo.app.reader.domain.repository.ReaderConfigurationRepository2;
import com.calnovo.app.review.PlayStoreReviewInteractor;
import com.calnovo.app.review.ReviewFlowManager;
import com.calnovo.app.search.category.domain.CategoryIssueListInteractor;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity_MembersInjector;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.app.search.main.di.CategoriesViewFactory;
import com.calnovo.app.search.main.di.PublicationsResultsViewFactory;
import com.calnovo.app.search.main.di.PublicationsSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchFragmentViewFactory;
import com.calnovo.app.search.main.di.SearchResultsPresenterFactory;
import com.calnovo.app.search.main.di.SearchResultsViewFactory;
import com.calnovo.app.search.main.di.StoriesResultsViewFactory;
import com.calnovo.app.search.main.di.StoriesSearchFunctionFactory;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.search.main.domain.RecentSearchHistory;
import com.calnovo.app.search.main.domain.CategoriesVisibility;
import com.calnovo.app.search.main.domain.SearchResultsInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentView;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment_MembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment_MembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesMembersInjector;
import com.calnovo.app.splash.di.ActivityViewFactory;
import com.calnovo.app.splash.di.RemoteIdInteractorFactory;
import com.calnovo.app.splash.domain.RemoteIdInteractor;
import com.calnovo.app.splash.domain.SplashInteractor;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivityMembersInjector;
import com.calnovo.app.splash.presentation.presenter.SplashPresenter;
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl;
import com.calnovo.app.storefront.di.StorefrontViewFactory;
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor;
import com.calnovo.app.storefront.domain.model.Story;
import com.calnovo.app.storefront.presentation.contract.StorefrontContract;
import com.calnovo.app.storefront.presentation.contract.StorefrontView;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragmentMembersInjector;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.auth.data.AuthStateListener;
import com.calnovo.auth.data.TokenRepositoryImpl;
import com.calnovo.auth.data.remote.AuthInterceptors;
import com.calnovo.auth.data.remote.AuthRetrofit;
import com.calnovo.auth.domain.TokenInteractor;
import com.calnovo.auth.domain.TokenRepository;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.database_app.mapper.CydenexDatabaseConverter;
import com.calnovo.payments.domain.GiapManager;
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor;
import com.calnovo.payments.domain.interactors.ConfigurationInteractor;
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor;
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor;
import com.calnovo.payments.domain.interactors.PaymentCountryInfoInteractor;
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor;
import com.calnovo.payments.domain.interactors.PurchaseInteractor;
import com.calnovo.payments.domain.interactors.UserManagerInteractor;
import com.calnovo.payments.domain.mapper.PriceMapper;
import com.calnovo.payments.domain.mapper.SubscriptionMapper;
import com.calnovo.payments.repository.GiapPaymentsRepository;
import com.calnovo.recommendations_yusp.data.YuspRepositoryImpl;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.article.analytics.ArticleAnalytics;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.article.navigator.ArticleNavigator;
import com.calnovo.sdk.article.presentation.ArticleReaderContract;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_MembersInjector;
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter;
import com.calnovo.sdk.base.domain.analytics.ReaderAnalytics;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.database.mapper.TocMapper;
import com.calnovo.sdk.data.webservice.NetworkCache;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.di.ArticleReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.BaseReaderModule;
import com.calnovo.sdk.di.BaseReaderModule_ProvideIssueInformationFactory;
import com.calnovo.sdk.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.di.DownloaderServiceModule_Companion_ProvideActionsFactory;
import com.calnovo.sdk.di.HtmlReaderModule;
import com.calnovo.sdk.di.HtmlReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.PdfReaderModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderModule;
import com.calnovo.sdk.di.ReaderModule_ArticleRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.di.ReaderModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.di.ReaderModule_IssueRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideApiConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConfigurationFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvidePreferencesFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.di.ReaderModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.di.ReaderStoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.di.ReaderStoryModule_ProvideViewFactory;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory;
import com.calnovo.sdk.di.ReaderWebViewModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TocModule_Companion_ProvideView$reader_releaseFactory;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.interactor.content.StoryPlainContentsInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiInteractor;
import com.calnovo.sdk.domain.interactor.wiki.WikiResourceManager;
import com.calnovo.sdk.domain.model.external.IssueInformation;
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
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract.ServiceActions;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl;
import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;
import com.calnovo.sdk.presentation.reader.view.activity.BaseHtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.BaseReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory;
import com.calnovo.sdk.tts.di.TtsModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor;
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter;
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager;
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_MembersInjector;
import com.calnovo.services.login.gigya.GigyaAuthenticationServiceImpl;
import com.calnovo.services.login.service.LoginService;
import com.calnovo.services.service.AuthenticationServiceImpl;
import com.calnovo.services.service.CommerceServiceImpl;
import com.calnovo.services.service.EntitlementServiceImpl;
import com.calnovo.services.service.FeaturedArticlesServiceImpl;
import com.calnovo.services.service.FulfillmentServiceImpl;
import com.calnovo.services.service.LatestNewsServiceImpl;
import com.calnovo.services.service.NewsstandsServiceImpl;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.VersionServiceImpl;
import com.gigya.android.sdk.Gigya;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import configuration.ConfigurationRepository;
import configuration.CountriesRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import deeplink.DeepLinkRouter;
import device.info.AppInformation;
import device.info.DeviceMetadataProvider;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.inject.Provider;
import library.navigation.LibraryNavigator;
import logging.LoggingController;
import network.NetworkModule;
import network2.ConnectivityServiceConnection;
import notifications.PushNotificationManager;
import okhttp3.OkHttpClient;
import onboarding.nav.OnboardingNavigator;
import preferences.analytics.PreferencesAnalytics;
import purchase.mapping.PurchaseInfoMapper;
import recommendations.YuspRepository;
import reflection.ClassInstantiator;
import remoteid.Auth0RemoteIdFormatter;
import remoteid.FhRemoteIdFormatter;
import remoteid.GigyaRemoteIdFormatter;
import remoteid.UnknownRemoteIdFormatter;
import resources.ResourcesRepository;
import kotlin.reflect.KFunction;
import shortcuts.LastReadIssueShortcuts;
import shortcuts2.ShortcutsController;
import thirdpartylicense.ThirdPartyLicenseRepositoryImpl;
import tracking.PurchaseTracker;

/**
 * Holds the generated singleton graph for the app and the components nested under it. Each nested
 * scope reaches the wider ones through the stored references: singleton, then activity-retained,
 * then activity, then fragment or view; services hang off the singleton component and view models
 * off the activity-retained one. Every binding is reached through one of the provider fields, and
 * each component's SwitchingProvider builds the binding chosen by its integer id.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "NullableProblems"
})
/**
 * Holds the generated singleton graph for the app. Every binding that the methods of
 * AppSingletonComponent hand out is reached through one of the provider fields below.
 *
 * Holds the application-wide object graph. Every binding is reached through a Provider field, and
 * those fields are filled in once by the constructor.
 *
 * Holds the object graph for the application scope. Every binding below is reached through the
 * nested SwitchingProvider, keyed by a numeric id instead of one provider class per binding.
 *
 * The Hilt dependency injection component for the application.
 *
 * Root of the component graph: nested classes represent narrower scopes that reach the wider ones
 * through the stored references.
 *
 * Generated dependency-injection component. Its activity scope builds the
 * providers for the screens' presenters, views and interactors, and injects
 * the members of several activities.
 *
 * Holds the wiring that builds presenters, views and interactors for one fragment and hands them
 * to that fragment's member injectors.
 *
 * Fragment-scoped part of the Dagger/Hilt component graph; each FragmentComponentImpl is built for
 * a single Fragment and wires its members from the singleton, activity-retained and activity
 * components it holds.
 *
 * Holds the builders that create each scope's component, and each one hands down the enclosing
 * scopes' components so a child can reach their bindings: singleton, then activity-retained, then
 * activity, then fragment or view.
 */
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
   * Differs from ViewCBuilder in also carrying the fragment component, so the views it
   * builds can reach fragment-scoped bindings.
   */
  private static final class ViewWithFragmentCBuilder implements ViewComponent.ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // The view must be set before building; it is also required to be non-null by the setter.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class FragmentCBuilder implements FragmentInjector.FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentInjector build() {
      // The fragment must be supplied first; build() creates a new component on each call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new ReaderStoryModule is created for every fragment component, so any state it holds is
      // not shared between fragments.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new ReaderStoryModule(), fragment);
    }
  }

  private static final class ActivityCBuilder implements ActivityInjector.ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjector build() {
      // The activity is required; a builder instance can be reused, each build() giving a new
      // component for the last activity set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // NavigationModule and BaseReaderModule are created fresh per activity component; callers
      // cannot supply their own instances through this builder.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new NavigationModule(), new BaseReaderModule(), activity);
    }
  }

  /**
   * Needs no seed object; build() can be called at any time and always returns a new component
   * bound to the same singleton component.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedInjector.ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedInjector build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Entry point for creating the singleton component. Each setter rejects null immediately, so a
   * null module fails at the call site rather than at build().
   */
  public static final class Builder {
    private AndroidResourcesModule androidResourcesModule;

    private ApplicationContextModule applicationContextModule;

    private AppModule applicationModule;

    private ConfigurationModule configurationModule;

    private ContentOwnerMigrationModule guestUserMigrationModule;

    private ReaderModule readerModule;

    private NetworkModule versionAPIModule;

    private Builder() {
    }

    // The module is only validated; it is not kept by the builder.
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltFragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltFragmentGetContextFixModule);
      return this;
    }

    /**
     * The setters and their fields use the names androidResourcesModule, applicationModule,
     * guestUserMigrationModule and versionAPIModule, which differ from the module types; build()
     * passes the modules by position.
     */
    public Builder androidResourcesModule(
        AndroidResourcesModule androidResourcesModule) {
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder configurationModule(
        ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder guestUserMigrationModule(
        ContentOwnerMigrationModule guestUserMigrationModule) {
      this.guestUserMigrationModule = Preconditions.checkNotNull(guestUserMigrationModule);
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public Builder versionAPIModule(NetworkModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    /**
     * Only applicationContextModule has no default; build() throws if it was never supplied, while
     * every other module falls back to a fresh no-argument instance created here.
     */
    public SingletonInjector build() {
      if (androidResourcesModule == null) {
        this.androidResourcesModule = new AndroidResourcesModule();
      }
      // Checked after androidResourcesModule is defaulted and before the rest; a missing context
      // module therefore fails before any later default module is constructed.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (guestUserMigrationModule == null) {
        this.guestUserMigrationModule = new ContentOwnerMigrationModule();
      }
      if (readerModule == null) {
        this.readerModule = new ReaderModule();
      }
      if (versionAPIModule == null) {
        this.versionAPIModule = new NetworkModule();
      }
      // The argument order must match the SingletonCImpl constructor: resources, context,
      // app, configuration, migration, reader, network.
      return new SingletonCImpl(androidResourcesModule, applicationContextModule, applicationModule, configurationModule, guestUserMigrationModule, readerModule, versionAPIModule);
    }
  }

  /**
   * Builds view components tied only to an activity, without a fragment component in the chain.
   */
  private static final class ViewCBuilder implements LoginViewInjector.LoginViewBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoginViewInjector build() {
      // A missing view is reported here, at build(), rather than later inside the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * A ViewModel component hangs off the activity-retained component, so it can use bindings that
   * outlive a single activity instance, but not activity-scoped ones.
   */
  private static final class ViewModelCBuilder implements ViewModelMapHolder.ViewModelMapBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelMapHolder build() {
      // build() fails if savedStateHandle(...) was never called; the setter itself rejects null,
      // so only a missing call reaches this check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Services hang directly off the singleton component, with no activity-retained or activity
   * parent.
   */
  private static final class ServiceCBuilder implements ServiceInjector.ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceInjector build() {
      // The same rule as in the other builders: the seed object is mandatory, and build() throws
      // if it was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views attached to a fragment; it holds every outer component so bindings at all
   * four levels stay reachable from it.
   *
   * A view component for a view inside a fragment; it keeps the whole chain of enclosing
   * components up to the fragment. The view passed to the constructor is not stored.
   */
  private static final class ViewWithFragmentCImpl extends ViewComponent {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Each instance serves one fragment and reaches shared bindings through the singleton,
   * activity-retained and activity components it holds.
   *
   * One instance per injected fragment. Singleton, retained and activity dependencies come from
   * the parent components passed in, so objects drawn from them are shared across fragments, while
   * the factory methods below build new objects on every call.
   *
   * Fragment-level component. The inject methods below have empty bodies, so these fragments get
   * nothing from this component through them.
   */
  private static final class FragmentCImpl extends FragmentInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This refers to this instance so it can be handed to every SwitchingProvider built in
     * initialize. A provider reads this component's fields only when get() is called, so those
     * fields must be assigned before any provider is used.
     *
     * Self reference passed to child builders so view components created from this fragment
     * resolve against this same fragment graph.
     *
     * Self-reference kept so code here can be written the same way as in the provider, which
     * reaches this component through a field.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final Fragment fragment;

    /**
     * Kept as a field so bindings that need the reader story module can reach it after
     * construction.
     */
    private final ReaderStoryModule readerStoryModule;

    /**
     * Each screen below has the same trio of fields. There is a view provider, a provider for the
     * concrete presenter, and a provider typed by the presenter's interface that wraps the
     * concrete one. Injectors read only the interface-typed field.
     */
    private Provider<ArticlesView> provideViewProvider;

    private Provider<ArticlesTabsPresenter> articlesPresenterProvider;

    private Provider<ArticlesPresenter> bindPresenterProvider;

    private Provider<ExploreView> providePageViewProvider;

    private Provider<ArticlesPagePresenter> articlesPagePresenterProvider;

    private Provider<ExploreArticlesPresenter> bindPagePresenterProvider;

    private Provider<ForbiddenDownloadDialogPresenter> providePresenterProvider;

    private Provider<ProfilePreferencesNavigator> forbiddenDownloadPresenterProvider;

    private Provider<FilterView> provideViewProvider2;

    private Provider<List<FilterType>> provideFilterTypesProvider;

    private Provider<FilterIssuesPresenter> filterIssuesPresenterProvider;

    private Provider<FilterPresenter> bindPresenterProvider2;

    private Provider<ReadLatestIssueView> provideViewProvider3;

    private Provider<ReadLatestIssueDialogPresenter> readLatestIssueDialogPresenterProvider;

    private Provider<ReadLatestIssuePresenter> bindPresenterProvider3;

    private Provider<IssueMainView> provideViewProvider4;

    private Provider<IssueMainPresenterImpl> issueOptionsBottomSheetPresenterProvider;

    private Provider<IssueMainPresenter> bindPresenterProvider4;

    private Provider<SubscriptionModesView> provideViewProvider5;

    private Provider<SubscriptionModesDialogPresenter> subscriptionModesDialogPresenterProvider;

    private Provider<SubscriptionModesPresenterContract> bindPresenterProvider5;

    private Provider<SortOptionsView> provideViewProvider6;

    private Provider<SortOptionPresenter> librarySortBottomSheetPresenterProvider;

    private Provider<SortOptionSelector> bindPresenterProvider6;

    private Provider<LibraryView> provideViewProvider7;

    private Provider<LibraryTrackingImpl> libraryTrackerImplProvider;

    private Provider<LibraryTrackingListener> bindTrackerProvider;

    private Provider<LibraryPresenter> libraryPresenterProvider;

    private Provider<LibraryPresenterContract> bindPresenterProvider7;

    private Provider<PartialUserSignUpView> provideViewProvider8;

    private Provider<PartialSignUpPresenter> partialSignUpPresenterProvider;

    private Provider<PartialUserSignUpPresenter> bindPresenterProvider8;

    private Provider<SearchFragmentView> provideViewProvider9;

    private Provider<CategoriesView> provideViewProvider10;

    private Provider<SearchItemsView<Story>> provideViewProvider11;

    /**
     * There are two search pipelines, one for Story and one for Issue. Each has its own view,
     * search function and presenter providers, told apart by the type argument and the trailing 2.
     */
    private Provider<KFunction<List<Story>>> provideSearchFunctionProvider;

    private Provider<SearchItemsPresenter<Story>> searchItemsPresenterProvider;

    private Provider<SearchItemsView<Issue>> provideViewProvider12;

    private Provider<KFunction<List<Issue>>> provideSearchFunctionProvider2;

    private Provider<SearchItemsPresenter<Issue>> searchItemsPresenterProvider2;

    private Provider<SearchItemsPresenter2> providePresenterProvider2;

    private Provider<SearchResultsView> provideView$app_releaseProvider;

    private Provider<SearchResultsPresenter> searchResultsPresenterProvider;

    private Provider<SearchResultsPresenter2> bindPresenterProvider9;

    private Provider<StorefrontView> provideViewProvider13;

    private Provider<StorefrontPresenter> storefrontPresenterProvider;

    private Provider<StorefrontContract> bindViewActionsProvider;

    private Provider<com.calnovo.sdk.presentation.reader.view.TextToolsContract.View> bindViewProvider;

    private Provider<TextToolsPresenter> textToolsPresenterProvider;

    private Provider<TextToolsContract.ViewActions> bindPresenterProvider10;

    private Provider<CoverImageContract.View> provideReadAdViewProvider;

    private Provider<CoverImagePresenter> coverImagePresenterProvider;

    private Provider<CoverImageContract.ViewActions> bindPresenterProvider11;

    private Provider<StoryAdViewContract.View> provideViewProvider14;

    private Provider<StoryAdViewPresenter> storyAdViewPresenterProvider;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider12;

    private Provider<ThankYouForReadingContract.View> provideViewProvider15;

    private Provider<ThankYouForReadingPresenter> thankYouForReadingPresenterProvider;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider13;


    /**
     * All parent components must be supplied; every injection method dereferences them, so a null
     * parent fails on first injection rather than here.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        ReaderStoryModule readerStoryModule, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
      this.readerStoryModule = readerStoryModule;
      // initialize must run after the fields above are assigned, because the provider fields it
      // fills may read readerStoryModule, fragment or the parent components; moving it earlier
      // would leave those null.
      initialize(readerStoryModule, fragment);
    }

    /**
     * Delegates to the activity component so view models created for this fragment use the same
     * factory source as the hosting activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each public inject method forwards to a private variant that returns the instance; the
     * public signature is fixed by the injector interface, which returns void.
     */
    @Override
    public void injectArticlesFragment(ArticlesFragment articlesFragment) {
      injectArticlesFragment2(articlesFragment);
    }

    @Override
    public void injectArticlesPageFragment(ArticlesPageFragment articlesPageFragment) {
      injectArticlesPageFragment2(articlesPageFragment);
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment2(categoriesFragment);
    }

    @Override
    public void injectCategorySortBottomSheet(CategorySortBottomSheet categorySortBottomSheet) {
      injectCategorySortBottomSheet2(categorySortBottomSheet);
    }

    @Override
    public void injectCoverImageFragment(CoverImageFragment coverImageFragment) {
      injectCoverImageFragment2(coverImageFragment);
    }

    @Override
    public void injectFilterIssuesDialogFragment(FilterDialogFragment filterDialogFragment) {
      injectFilterIssuesDialogFragment2(filterDialogFragment);
    }

    @Override
    public void injectForbiddenDownloadDialogFragment(
        ForbiddenDownloadDialogFragment forbiddenDownloadDialogFragment) {
      injectForbiddenDownloadDialogFragment2(forbiddenDownloadDialogFragment);
    }

    @Override
    public void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet issueOptionsBottomSheet) {
      injectIssueOptionsBottomSheet2(issueOptionsBottomSheet);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectLibrarySortBottomSheet(LibrarySortBottomSheet librarySortBottomSheet) {
      injectLibrarySortBottomSheet2(librarySortBottomSheet);
    }

    @Override
    public void injectPartialUserSignUpFragment(
        PartialUserSignUpFragment partialUserSignUpFragment) {
      injectPartialUserSignUpFragment2(partialUserSignUpFragment);
    }

    @Override
    public void injectReadLatestIssueDialogFragment(
        ReadLatestIssueDialogFragment readLatestIssueDialogFragment) {
      injectReadLatestIssueDialogFragment2(readLatestIssueDialogFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchPublicationsFragment(
        SearchPublicationsFragment searchPublicationsFragment) {
      injectSearchPublicationsFragment2(searchPublicationsFragment);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment2(searchResultsFragment);
    }

    @Override
    public void injectSearchStoriesFragment(SearchStoriesFragment searchStoriesFragment) {
      injectSearchStoriesFragment2(searchStoriesFragment);
    }

    @Override
    public void injectStorefrontFragment(StorefrontFragment storefrontFragment) {
      injectStorefrontFragment2(storefrontFragment);
    }

    @Override
    public void injectStoryAdViewFragment(StoryAdViewFragment storyAdViewFragment) {
      injectStoryAdViewFragment2(storyAdViewFragment);
    }

    @Override
    public void injectStoryViewFragment(StoryViewFragment storyViewFragment) {
      injectStoryViewFragment2(storyViewFragment);
    }

    /**
     * The method name refers to subscription modes while the parameter is a
     * SubscriptionOptionsDialog; the pairing is kept as declared by the injector interface.
     */
    @Override
    public void injectSubscriptionModesDialogFragment(
        SubscriptionOptionsDialog subscriptionOptionsDialog) {
      injectSubscriptionModesDialogFragment2(subscriptionOptionsDialog);
    }

    @Override
    public void injectTextToolsDialogFragment(TextToolsDialogFragment textToolsDialogFragment) {
      injectTextToolsDialogFragment2(textToolsDialogFragment);
    }

    @Override
    public void injectThankYouForReadingFragment(
        ThankYouForReadingFragment thankYouForReadingFragment) {
      injectThankYouForReadingFragment2(thankYouForReadingFragment);
    }

    /**
     * Every call returns a new builder; each view component built from it shares this fragment
     * graph through fragmentCImpl.
     */
    @Override
    public ViewWithFragmentCBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectFilterMenuFragment(FilterMenuFragment filterMenuFragment) {
    }

    @Override
    public void injectFilterOptionFragment(FilterOptionFragment filterOptionFragment) {
    }

    @Override
    public void injectLibraryPreferencesFragment(
        com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment libraryPreferencesFragment) {
    }

    @Override
    public void injectPreferencesFragment(
        com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment preferencesFragment) {
    }

    @Override
    public void injectReaderPreferencesFragment(
        com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment readerPreferencesFragment) {
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
    }

    @Override
    public void injectWelcomeAccountFragment(WelcomeAccountFragment welcomeAccountFragment) {
    }

    @Override
    public void injectUserIdFragment(
        com.calnovo.app.profile.account.userId.UserIdFragment userIdFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
    }

    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    @Override
    public void injectNotificationsPreferencesFragment(
        NotificationsPreferencesFragment notificationsPreferencesFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void injectBookmarkPdfPageDialogFragment(
        BookmarkPdfPageDialogFragment bookmarkPdfPageDialogFragment) {
    }

    @Override
    public void injectDownloadPreferencesFragment(
        com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment downloadPreferencesFragment) {
    }


    /**
     * A new interactor is built on every call, but both repositories come from the singleton
     * component's providers.
     */
    private AuthenticationConfigurationInteractor authenticationConfigurationInteractor(
        ) {
      return new AuthenticationConfigurationInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * Each call builds a fresh interactor and a fresh CategoriesMapper. Only the two repositories
     * are shared through the singleton component.
     */
    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), new CategoriesMapper());
    }

    /**
     * This presenter has no provider field. Every call to this method builds a new presenter,
     * while its view still comes from provideViewProvider10. That field is assigned only in
     * initialize, so calling this first would fail on a null provider.
     */
    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter(provideViewProvider10.get(), categoriesInteractor(), activityCImpl.issueListNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Depends only on the user repository from the singleton component, and a new interactor is
     * returned per call.
     */
    private CoverImageInteractor coverImageInteractor() {
      return new CoverImageInteractor(singletonCImpl.provideUserRepositoryProvider.get());
    }

    // The number passed to each SwitchingProvider selects the binding it creates.
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderStoryModule readerStoryModuleParam,
        final Fragment fragmentParam) {
      // Within each screen, the view provider is set up before the presenter provider that refers
      // to it. For example, the articles view uses number 1 and the articles presenter uses 0.
      // Numbers need not follow field order, but each field must keep the number of the binding it
      // stands for.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<ArticlesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.articlesPresenterProvider = new SwitchingProvider<ArticlesTabsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
      // The raw Provider cast lets a provider of the concrete presenter be stored as a provider of
      // its interface. The compiler does not check this, so the concrete type must keep
      // implementing that interface.
      this.bindPresenterProvider = DoubleCheck.provider((Provider) articlesPresenterProvider);
      this.providePageViewProvider = DoubleCheck.provider(new SwitchingProvider<ExploreView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2);
      this.bindPagePresenterProvider = DoubleCheck.provider((Provider) articlesPagePresenterProvider);
      // The ProfilePreferencesNavigator provider is what backs providePresenterProvider, so the
      // forbidden-download presenter is obtained through it.
      this.forbiddenDownloadPresenterProvider = new SwitchingProvider<ProfilePreferencesNavigator>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4);
      this.providePresenterProvider = DoubleCheck.provider((Provider) forbiddenDownloadPresenterProvider);
      this.provideViewProvider2 = DoubleCheck.provider(new SwitchingProvider<FilterView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      // Filter types get their own provider, number 7, separate from the filter view, number 6.
      // The filter presenter, number 5, is created after both of these.
      this.provideFilterTypesProvider = DoubleCheck.provider(new SwitchingProvider<List<FilterType>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.filterIssuesPresenterProvider = new SwitchingProvider<FilterIssuesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5);
      this.bindPresenterProvider2 = DoubleCheck.provider((Provider) filterIssuesPresenterProvider);
      this.provideViewProvider3 = DoubleCheck.provider(new SwitchingProvider<ReadLatestIssueView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.readLatestIssueDialogPresenterProvider = new SwitchingProvider<ReadLatestIssueDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8);
      this.bindPresenterProvider3 = DoubleCheck.provider((Provider) readLatestIssueDialogPresenterProvider);
      this.provideViewProvider4 = DoubleCheck.provider(new SwitchingProvider<IssueMainView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<IssueMainPresenterImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10);
      this.bindPresenterProvider4 = DoubleCheck.provider((Provider) issueOptionsBottomSheetPresenterProvider);
      this.provideViewProvider5 = DoubleCheck.provider(new SwitchingProvider<SubscriptionModesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.subscriptionModesDialogPresenterProvider = new SwitchingProvider<SubscriptionModesDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12);
      this.bindPresenterProvider5 = DoubleCheck.provider((Provider) subscriptionModesDialogPresenterProvider);
      this.provideViewProvider6 = DoubleCheck.provider(new SwitchingProvider<SortOptionsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.librarySortBottomSheetPresenterProvider = new SwitchingProvider<SortOptionPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14);
      this.bindPresenterProvider6 = DoubleCheck.provider((Provider) librarySortBottomSheetPresenterProvider);
      this.provideViewProvider7 = DoubleCheck.provider(new SwitchingProvider<LibraryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      // The library tracker, number 18, is set up before the library presenter, number 16, which
      // comes next. The tracker is exposed through bindTrackerProvider as LibraryTrackingListener.
      this.libraryTrackerImplProvider = new SwitchingProvider<LibraryTrackingImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
      this.bindTrackerProvider = DoubleCheck.provider((Provider) libraryTrackerImplProvider);
      this.libraryPresenterProvider = new SwitchingProvider<LibraryPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16);
      this.bindPresenterProvider7 = DoubleCheck.provider((Provider) libraryPresenterProvider);
      this.provideViewProvider8 = DoubleCheck.provider(new SwitchingProvider<PartialUserSignUpView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.partialSignUpPresenterProvider = new SwitchingProvider<PartialSignUpPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19);
      this.bindPresenterProvider8 = DoubleCheck.provider((Provider) partialSignUpPresenterProvider);
      this.provideViewProvider9 = DoubleCheck.provider(new SwitchingProvider<SearchFragmentView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.provideViewProvider10 = DoubleCheck.provider(new SwitchingProvider<CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.provideViewProvider11 = DoubleCheck.provider(new SwitchingProvider<SearchItemsView<Story>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.provideSearchFunctionProvider = DoubleCheck.provider(new SwitchingProvider<KFunction<List<Story>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      // The concrete search item presenters, numbers 24 and 27, are not wrapped here. They are
      // stored as-is, unlike the other concrete presenters.
      this.searchItemsPresenterProvider = new SwitchingProvider<SearchItemsPresenter<Story>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24);
      this.provideViewProvider12 = DoubleCheck.provider(new SwitchingProvider<SearchItemsView<Issue>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.provideSearchFunctionProvider2 = DoubleCheck.provider(new SwitchingProvider<KFunction<List<Issue>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.searchItemsPresenterProvider2 = new SwitchingProvider<SearchItemsPresenter<Issue>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27);
      // The combined search items presenter, number 23, is assigned after both typed pipelines,
      // numbers 24 to 29, are in place. Those fields are read when it is created.
      this.providePresenterProvider2 = DoubleCheck.provider(new SwitchingProvider<SearchItemsPresenter2>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      // The field name contains a dollar sign and must be used exactly as written.
      this.provideView$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchResultsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.searchResultsPresenterProvider = new SwitchingProvider<SearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30);
      this.bindPresenterProvider9 = DoubleCheck.provider((Provider) searchResultsPresenterProvider);
      this.provideViewProvider13 = DoubleCheck.provider(new SwitchingProvider<StorefrontView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.storefrontPresenterProvider = new SwitchingProvider<StorefrontPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32);
      this.bindViewActionsProvider = DoubleCheck.provider((Provider) storefrontPresenterProvider);
      this.bindViewProvider = DoubleCheck.provider(new SwitchingProvider<TextToolsContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.textToolsPresenterProvider = new SwitchingProvider<TextToolsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34);
      this.bindPresenterProvider10 = DoubleCheck.provider((Provider) textToolsPresenterProvider);
      // The cover image view binding is stored under the name provideReadAdViewProvider. It uses
      // number 37, and the cover image presenter uses 36.
      this.provideReadAdViewProvider = DoubleCheck.provider(new SwitchingProvider<CoverImageContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      this.coverImagePresenterProvider = new SwitchingProvider<CoverImagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36);
      this.bindPresenterProvider11 = DoubleCheck.provider((Provider) coverImagePresenterProvider);
      this.provideViewProvider14 = DoubleCheck.provider(new SwitchingProvider<StoryAdViewContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.storyAdViewPresenterProvider = new SwitchingProvider<StoryAdViewPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38);
      this.bindPresenterProvider12 = DoubleCheck.provider((Provider) storyAdViewPresenterProvider);
      this.provideViewProvider15 = DoubleCheck.provider(new SwitchingProvider<ThankYouForReadingContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      this.thankYouForReadingPresenterProvider = new SwitchingProvider<ThankYouForReadingPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40);
      this.bindPresenterProvider13 = DoubleCheck.provider((Provider) thankYouForReadingPresenterProvider);
    }

    /**
     * Sets the presenter through the interface-typed provider, then returns the same instance.
     */
    private ArticlesFragment injectArticlesFragment2(ArticlesFragment instance) {
      ArticlesFragmentMembersInjector.injectArticlesPresenter(instance, bindPresenterProvider.get());
      return instance;
    }

    private ArticlesPageFragment injectArticlesPageFragment2(ArticlesPageFragment instance) {
      ArticlesPageFragmentMembersInjector.injectArticlesPagePresenter(instance, bindPagePresenterProvider.get());
      return instance;
    }

    private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
      // Unlike the other injectors, this one receives a freshly built presenter on each injection
      // rather than one obtained through a provider field.
      CategoriesFragmentMembersInjector.injectInjectedPresenter(instance, categoriesPresenter());
      return instance;
    }

    private CategorySortBottomSheet injectCategorySortBottomSheet2(
        CategorySortBottomSheet instance) {
      // Only the configuration repository from the singleton component is injected into this one.
      // No presenter is involved.
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance, singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
      return instance;
    }

    /**
     * The presenter is set before the event manager. Both values come from providers, so each
     * injection calls get() on both.
     */
    private CoverImageFragment injectCoverImageFragment2(CoverImageFragment instance) {
      CoverImageFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      CoverImageFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * The class is FilterDialogFragment, while the injector it uses is named for filter issues.
     * The presenter comes from bindPresenterProvider2, which wraps FilterIssuesPresenter.
     */
    private FilterDialogFragment injectFilterIssuesDialogFragment2(FilterDialogFragment instance) {
      FilterIssuesDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider2.get());
      return instance;
    }

    private ForbiddenDownloadDialogFragment injectForbiddenDownloadDialogFragment2(
        ForbiddenDownloadDialogFragment instance) {
      // The value comes from providePresenterProvider, which wraps the ProfilePreferencesNavigator
      // binding with number 4.
      ForbiddenDownloadDialogFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    private IssueOptionsBottomSheet injectIssueOptionsBottomSheet2(
        IssueOptionsBottomSheet instance) {
      // The value is taken from bindPresenterProvider4, which wraps IssueMainPresenterImpl under
      // the IssueMainPresenter interface.
      IssueOptionsBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider4.get());
      return instance;
    }


    /**
     * Presenter first, then singleton and activity collaborators; each call assigns one
     * independent member, so order matters only if a setter reads another injected member.
     */
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragmentMembersInjector.injectInjectedPresenter(instance, bindPresenterProvider7.get());
      LibraryFragmentMembersInjector.injectPushNotificationManager(instance,
          singletonCImpl.providePushNotificationManager$app_releaseProvider.get());
      // The dialog navigator comes from the activity component, so it is the one shared by every
      // fragment in the same activity.
      LibraryFragmentMembersInjector.injectDialogNavigator(instance, activityCImpl.provideDialogNavigatorProvider.get());
      LibraryFragmentMembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    private LibrarySortBottomSheet injectLibrarySortBottomSheet2(
        LibrarySortBottomSheet instance) {
      LibrarySortBottomSheetMembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private PartialUserSignUpFragment injectPartialUserSignUpFragment2(
        PartialUserSignUpFragment instance) {
      PartialUserSignUpFragmentMembersInjector.injectInjectedPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      return instance;
    }

    /**
     * Search presenter is built directly on each injection rather than from a provider field, so
     * every SearchFragment injection gets a new SearchCategoriesPresenter and CategoriesVisibility.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectInjectedPresenter(instance, searchPresenter());
      return instance;
    }

    private SearchPublicationsFragment injectSearchPublicationsFragment2(
        SearchPublicationsFragment instance) {
      SearchItemsMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      return instance;
    }

    private SearchResultsFragment injectSearchResultsFragment2(SearchResultsFragment instance) {
      SearchResultsFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider9.get());
      return instance;
    }

    /**
     * The same provider is read twice, once for the shared search items member and once for the
     * stories member. Whether both members receive one object or two depends on the provider's
     * scoping, which is set in initialize.
     */
    private SearchStoriesFragment injectSearchStoriesFragment2(SearchStoriesFragment instance) {
      SearchItemsMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      SearchStoriesMembersInjector.injectPresenter(instance, providePresenterProvider2.get());
      return instance;
    }

    private StorefrontFragment injectStorefrontFragment2(StorefrontFragment instance) {
      StorefrontFragmentMembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
      return instance;
    }

    private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
      StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
      StoryAdViewFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * A new StoryViewPresenter is built for each injection, bound to this fragment's story view
     * through view().
     */
    private StoryViewFragment injectStoryViewFragment2(StoryViewFragment instance) {
      StoryViewFragment_MembersInjector.injectPresenter(instance, storyViewPresenter());
      StoryViewFragment_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    private SubscriptionOptionsDialog injectSubscriptionModesDialogFragment2(
        SubscriptionOptionsDialog instance) {
      SubscriptionModesDialogFragmentMembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      SubscriptionModesDialogFragmentMembersInjector.injectDialogNavigator(instance, activityCImpl.provideDialogNavigatorProvider.get());
      return instance;
    }

    private TextToolsDialogFragment injectTextToolsDialogFragment2(
        TextToolsDialogFragment instance) {
      TextToolsDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider10.get());
      return instance;
    }

    private ThankYouForReadingFragment injectThankYouForReadingFragment2(
        ThankYouForReadingFragment instance) {
      ThankYouForReadingFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider13.get());
      return instance;
    }

    /**
     * Not cached; each call creates a new interactor around the shared singleton repositories plus
     * the source screen name from namedString().
     */
    private LibraryBookmarksInteractor libraryBookmarksInteractor() {
      return new LibraryBookmarksInteractor(singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider.get(),
          singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(),
          singletonCImpl.provideConnectivityRepositoryProvider.get(),
          singletonCImpl.calnovoSdkInteractor(), namedString());
    }

    /**
     * Builds the whole loader chain (sync interactor, then loader, then this) anew on each call;
     * only the repositories, archive interactor and user manager underneath are shared singletons.
     */
    private LibraryIssuesInteractor libraryIssuesInteractor() {
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(),
          singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider.get(),
          singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          singletonCImpl.provideConnectivityRepositoryProvider.get(),
          singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(),
          singletonCImpl.archiveInteractorProvider.get(),
          singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Context comes from the application context module, not from the fragment, so the navigator
     * does not hold the fragment's own context.
     */
    private LibraryNavigator libraryNavigator() {
      return new LibraryNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
          activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    // Source screen name that the library module derives from the application context.
    private String namedString() {
      return LibraryModule.provideLibrarySourceScreen(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * Uses the same singleton newsstands repository as the storefront and library sync
     * interactors, so state it caches is seen by all of them.
     */
    private AccountVerifier partialSignUpInteractor() {
      return new AccountVerifier(singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          singletonCImpl.bindAuthenticationRepositoryProvider.get());
    }

    private CategoriesVisibility searchInteractor() {
      return new CategoriesVisibility(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    /**
     * The view provider is read at construction time, so the presenter holds whatever view that
     * provider returns when this fragment is injected.
     */
    private SearchCategoriesPresenter searchPresenter() {
      return new SearchCategoriesPresenter(provideViewProvider9.get(), searchInteractor());
    }

    /**
     * Ten dependencies in constructor order; categoriesInteractor() and
     * subscriptionBannerValidationInteractor() are created new on each call, the rest are shared
     * singletons.
     */
    private StorefrontInteractor storefrontInteractor() {
      return new StorefrontInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          singletonCImpl.bindYuspRepositoryProvider.get(),
          singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get(),
          singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(),
          singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(),
          singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(),
          singletonCImpl.newsstandsConverterProvider.get(),
          categoriesInteractor(), subscriptionBannerValidationInteractor());
    }

    /**
     * Database, file system and user repositories are shared singletons; only the interactor
     * itself is new per call.
     */
    private StoryAdViewInteractor storyAdViewInteractor() {
      return new StoryAdViewInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(),
          singletonCImpl.provideFileSystemRepositoryProvider.get(),
          singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Combines the fragment-bound view, an interactor from the activity component and singleton
     * services; the coroutine dispatchers come from the singleton graph, so all story presenters
     * share them.
     */
    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(view(), activityCImpl.storyViewInteractor(),
          singletonCImpl.provideSdkNavigatorProvider.get(),
          singletonCImpl.provideFileSystemRepositoryProvider.get(),
          singletonCImpl.provideCoroutineDispatchersProvider.get(),
          singletonCImpl.provideArticleInteractorProvider.get());
    }

    /**
     * Checks against fulfillment and entitlement repositories for the current user from
     * UserManager; a new instance is made for each storefront interactor.
     */
    private SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor() {
      return new SubscriptionBannerValidationInteractor(singletonCImpl.bindFulfillmentRepositoryProvider.get(),
          singletonCImpl.bindEntitlementRepositoryProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * A new interactor is made on each call, over the shared singleton database repository.
     */
    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get());
    }

    // Story view supplied by the reader story module for this fragment.
    private StoryViewContract.View view() {
      return ReaderStoryModule_ProvideViewFactory.provideView(readerStoryModule, fragment);
    }

    /**
     * One provider class serves every fragment-scoped binding and dispatches on an integer id
     * instead of having one class per binding. It keeps references to all enclosing components so
     * any case can reach singleton, activity-retained, activity or fragment dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      /**
       * All four component references and the id are stored as given; nothing is built until get()
       * is called, so construction order between providers does not matter, only the order in
       * which get() is called on them.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * The unchecked casts hold only if each provider is created with the id whose case returns
       * the type it is declared to provide; a mismatched id fails later, at the caller's use of
       * the value, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks which binding this provider builds; each id is fixed when the provider is
        // created and must match one case here, otherwise get() throws AssertionError carrying the
        // unknown id.
        switch (id) {
          case 0:
          // Presenter cases take their view through another provider of this component, so the
          // view case paired with each presenter must be resolvable before the presenter is
          // requested; here the view comes from case 1.
          return (T) new ArticlesTabsPresenter(fragmentCImpl.provideViewProvider.get(), singletonCImpl.articlesInteractorProvider.get());

          case 1:
          // View cases are built from the current fragment, so they only produce a usable view
          // once the fragment this component was created for is set.
          return (T) ArticleViewFactory.provideView(fragmentCImpl.fragment);

          case 2:
          // Several dependencies here come from the singleton component and are shared app-wide,
          // while the view comes from the fragment; changing a provider's scope changes whether
          // instances are shared between screens.
          return (T) new ArticlesPagePresenter(fragmentCImpl.providePageViewProvider.get(), singletonCImpl.articlesInteractorProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.newsstandsConverterProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 3:
          return (T) ArticlePageViewFactory.providePageView(fragmentCImpl.fragment);

          case 4:
          return (T) new ProfilePreferencesNavigator(activityCImpl.profileNavigator());

          case 5:
          // This presenter mixes fragment-level interactors and filter types with activity-level
          // selectors, so it cannot be moved to a wider scope without also moving those bindings.
          return (T) new FilterIssuesPresenter(fragmentCImpl.provideViewProvider2.get(), activityCImpl.newsstandsSelectorInteractor(), fragmentCImpl.categoriesInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), fragmentCImpl.provideFilterTypesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 6:
          return (T) FilterFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 7:
          // The filter types are derived from the fragment itself, so two filter fragments can
          // receive different type sets.
          return (T) FilterModule.Companion.provideFilterTypes(fragmentCImpl.fragment);

          case 8:
          return (T) new ReadLatestIssueDialogPresenter(fragmentCImpl.provideViewProvider3.get(), activityCImpl.homeNavigator(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 9:
          return (T) LatestIssuesViewFactory.provideView(fragmentCImpl.fragment);

          case 10:
          // The only dependency is the view from case 11.
          return (T) new IssueMainPresenterImpl(fragmentCImpl.provideViewProvider4.get());

          case 11:
          return (T) IssueListViewFactory.provideView(fragmentCImpl.fragment);

          case 12:
          // This binding has the longest argument list; the order must match the presenter's
          // constructor exactly, and swapping two arguments of the same type would still compile.
          return (T) new SubscriptionModesDialogPresenter(fragmentCImpl.provideViewProvider5.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.purchaseInteractor(), activityCImpl.cydenexInteractor(), activityCImpl.magazineProfileInteractor(), activityCImpl.provideIssueMapperProvider.get(), activityCImpl.purchasesNavigator(), activityCImpl.webViewNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.productPurchaseViewMapper(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.validationInteractor(), activityCImpl.providePaymentsManagerProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.purchaseAnalytics());

          case 13:
          return (T) SubscriptionModesViewFactory.provideView(fragmentCImpl.fragment);

          case 14:
          return (T) new SortOptionPresenter(fragmentCImpl.provideViewProvider6.get(), singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider.get());

          case 15:
          return (T) LibraryFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 16:
          return (T) new LibraryPresenter(fragmentCImpl.provideViewProvider7.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), fragmentCImpl.libraryIssuesInteractor(), fragmentCImpl.libraryBookmarksInteractor(), singletonCImpl.calnovoSdkInteractor(), fragmentCImpl.bindTrackerProvider.get(), fragmentCImpl.libraryNavigator(), activityCImpl.issueNavigator(), activityCImpl.homeNavigator(), singletonCImpl.archiveInteractorProvider.get(), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 17:
          return (T) LibraryViewFactory.provideView(fragmentCImpl.fragment);

          case 18:
          // The tracker wraps only the app-wide analytics repository, so every library screen that
          // uses it reports to the same repository instance.
          return (T) new LibraryTrackingImpl(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 19:
          return (T) new PartialSignUpPresenter(fragmentCImpl.provideViewProvider8.get(), fragmentCImpl.partialSignUpInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideDirectoryId$app_releaseProvider.get(), singletonCImpl.accountAnalytics(), fragmentCImpl.authenticationConfigurationInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 20:
          return (T) PartialRegisterViewProvider.provideView(fragmentCImpl.fragment);

          case 21:
          return (T) SearchFragmentViewFactory.provideView(fragmentCImpl.fragment);

          case 22:
          return (T) CategoriesViewFactory.provideView(fragmentCImpl.fragment);

          case 23:
          // This factory receives the two search-item presenter providers themselves, not
          // instances, so it decides when and whether each one is created.
          return (T) SearchResultsPresenterFactory.providePresenter(fragmentCImpl.fragment, fragmentCImpl.searchItemsPresenterProvider, fragmentCImpl.searchItemsPresenterProvider2);

          case 24:
          // Cases 24 and 27 build the same generic presenter and differ only in the view and
          // search function they get: stories use cases 25 and 26, publications use cases 28 and
          // 29. Keep each pair matched when editing, or one results list will get the other's
          // search.
          return (T) new SearchItemsPresenter<>(fragmentCImpl.provideViewProvider11.get(), (KFunction) fragmentCImpl.provideSearchFunctionProvider.get(), activityCImpl.issueNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 25:
          return (T) StoriesResultsViewFactory.provideView(fragmentCImpl.fragment);

          case 26:
          // Both search functions wrap the same singleton search results interactor, so stories
          // and publications searches share one underlying interactor.
          return (T) StoriesSearchFunctionFactory.provideSearchFunction(singletonCImpl.searchResultsInteractorProvider.get());

          case 27:
          return (T) new SearchItemsPresenter<>(fragmentCImpl.provideViewProvider12.get(), (KFunction) fragmentCImpl.provideSearchFunctionProvider2.get(), activityCImpl.issueNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 28:
          return (T) PublicationsResultsViewFactory.provideView(fragmentCImpl.fragment);

          case 29:
          return (T) PublicationsSearchFunctionFactory.provideSearchFunction(singletonCImpl.searchResultsInteractorProvider.get());

          case 30:
          // This view provider is suffixed with the module name, like the factory in case 31; the
          // two names must change together.
          return (T) new SearchResultsPresenter(fragmentCImpl.provideView$app_releaseProvider.get(), singletonCImpl.searchResultsInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 31:
          return (T) SearchResultsViewFactory.provideView$app_release(fragmentCImpl.fragment);

          case 32:
          // The storefront presenter draws on many activity navigators, so it can only be built
          // inside a fragment hosted by an activity whose component provides them.
          return (T) new StorefrontPresenter(fragmentCImpl.storefrontInteractor(), fragmentCImpl.provideViewProvider13.get(), activityCImpl.deeplinkNavigator(), activityCImpl.issueListNavigator(), activityCImpl.issueNavigator(), activityCImpl.aycrSubscriptionPageNavigator(), activityCImpl.homeNavigator(), activityCImpl.articlesNavigator(), activityCImpl.provideDialogNavigatorProvider.get(), activityCImpl.externalLinksNavigator(), activityCImpl.authenticationNavigator(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), activityCImpl.accessSubscriptionValidationInteractor());

          case 33:
          return (T) StorefrontViewFactory.provideView(fragmentCImpl.fragment);

          case 34:
          return (T) new TextToolsPresenter(fragmentCImpl.bindViewProvider.get());

          case 35:
          // The reader-side cases from here to 41 use view factories from the reader SDK package
          // but are still keyed to this fragment component.
          return (T) TextToolsDialogModule_Companion_BindViewFactory.bindView(fragmentCImpl.fragment);

          case 36:
          return (T) new CoverImagePresenter(fragmentCImpl.coverImageInteractor(), fragmentCImpl.provideReadAdViewProvider.get());

          case 37:
          return (T) CoverImageModule_Companion_ProvideReadAdViewFactory.provideReadAdView(fragmentCImpl.fragment);

          case 38:
          return (T) new StoryAdViewPresenter(fragmentCImpl.storyAdViewInteractor(), fragmentCImpl.provideViewProvider14.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 39:
          return (T) ReaderStoryAdModule_Companion_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          case 40:
          return (T) new ThankYouForReadingPresenter(fragmentCImpl.provideViewProvider15.get(), fragmentCImpl.thankYouForReadingInteractor(), singletonCImpl.provideCalnovoPreferencesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 41:
          return (T) ThankYouForReadingModule_Companion_ProvideViewFactory.provideView(fragmentCImpl.fragment);

          // Reaching the default means a provider was created with an id outside 0 to 41; any new
          // binding needs both a new case and a provider created with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View component for views hosted directly by an activity (the sign-in service views, the sync
   * progress button and the reader's web view and table of contents).
   */
  private static final class ViewCImpl extends LoginViewInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final View view;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.view = viewParam;
    }

    @Override
    public void injectZenithAuthSignUpLabel(ZenithAuthSignUpLabel zenithAuthSignUpLabel) {
      zenithAuthSignUpLabel.setPresenter(activityCImpl.bindPresenterProvider22.get());
    }

    @Override
    public void injectZenithLoginLabel(ZenithLoginLabel zenithLoginLabel) {
      zenithLoginLabel.setPresenter(activityCImpl.bindPresenterProvider22.get());
    }

    @Override
    public void injectZenithLoginButton(ZenithLoginButton zenithLoginButton) {
      zenithLoginButton.setPresenter(activityCImpl.bindPresenterProvider22.get());
    }

    @Override
    public void injectGigyaLoginButton(GigyaSignInComponent gigyaSignInComponent) {
      gigyaSignInComponent.setPresenter(activityCImpl.bindGigyaAuthPresenterProvider.get());
    }

    @Override
    public void injectGigyaLoginLabel(GigyaAlreadyHaveAccountComponent signInComponent) {
      signInComponent.setPresenter(activityCImpl.bindGigyaAuthPresenterProvider.get());
    }

    @Override
    public void injectGigyaAuthSignUpLabel(GigyaSignUpComponent gigyaSignUpComponent) {
      gigyaSignUpComponent.setPresenter(activityCImpl.bindGigyaAuthPresenterProvider.get());
    }

    @Override
    public void injectAuth0SignInButton(Auth0LoginButtonView auth0LoginButtonComponent) {
      auth0LoginButtonComponent.setPresenter(activityCImpl.bindAuthPresenterProvider.get());
    }

    @Override
    public void injectAuth0SignUpLabel(Auth0LoginServiceView signUpComponent) {
      signUpComponent.setPresenter(activityCImpl.bindAuthPresenterProvider.get());
    }

    @Override
    public void injectFacebookAuthButton(FacebookLoginButtonView facebookLoginButtonComponent) {
      facebookLoginButtonComponent.setPresenter(new FacebookAuthPresenter(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.facebookLoginInteractor(), FacebookViewFactory.provideView(view), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get()));
    }

    @Override
    public void injectFHSignInButton(FhSignInButton fhSignInButtonComponent) {
      fhSignInButtonComponent.setPresenter(activityCImpl.bindFHAuthSignInPresenterProvider.get());
    }

    @Override
    public void injectFHSignUpButton(FhPartialSignInButton fhPartialSignInButtonComponent) {
      fhPartialSignInButtonComponent.setPresenter(activityCImpl.bindFHAuthSignUpPresenterProvider.get());
    }

    @Override
    public void injectProgressButton(ProgressButton progressButtonComponent) {
      progressButtonComponent.setPresenter(new SyncStatePresenter(SyncLibraryViewFactory.provideView(view)));
    }

    @Override
    public void injectReaderClauseSignUpLabel(ReaderClauseAuthView signUpComponent) {
      signUpComponent.setPresenter(activityCImpl.bindPresenterProvider21.get());
    }

    @Override
    public void injectReaderWebView(ReaderWebView readerWebView) {
      readerWebView.setPresenter(new ReaderWebViewPresenter(ReaderWebViewModule_Companion_ProvideViewFactory.provideView(view), new WikiInteractor(new WikiResourceManager()), singletonCImpl.provideHtmlCleanerInteractorProvider.get(), singletonCImpl.provideLanguageIdentifierManagerProvider.get(), ReaderWebViewModule_Companion_ProvideReaderWebViewResourceManagerFactory.provideReaderWebViewResourceManager(activityCImpl.activity), singletonCImpl.provideCoroutineDispatchersProvider.get()));
    }

    @Override
    public void injectTocLayout(TocLayout tocLayout) {
      tocLayout.presenter = new TocPresenter(TocModule_Companion_ProvideView$reader_releaseFactory.provideView$reader_release(view), new TocInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get()), new TocMapper(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }
  }

  /**
   * Holds one Provider field per presenter, view or repository bound in the activity scope; the
   * fields are assigned before use, and a provider still unset at lookup time would cause a
   * NullPointerException.
   *
   * Activity-scoped component: builds the interactors, navigators and presenters used by activities.
   *
   * Per-activity injector that holds the activity's own providers and reaches app-wide bindings
   * through singletonCImpl and retained bindings through activityRetainedCImpl. Each injectX2
   * method fills the members of one activity type and returns the same instance it was given.
   *
   * Activity-level component: injects activities and builds the interactors, navigators
   * and presenters they depend on.
   *
   * Holds the activity component implementation and its switching provider, which supply
   * presenters, views and related objects for activity scope.
   */
  private static final class ActivityCImpl extends ActivityInjector {
    /**
     * Self-reference kept so nested factories can reach this component through a named field.
     *
     * This field is the component itself. Holding it under the same name the switching provider
     * uses lets the same expressions work both inside this class and inside the provider.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Parent components that supply the dependencies for every factory method below;
     * activityRetainedCImpl supplies the navigation dispatcher, repository and follow-item
     * tracker.
     *
     * App-wide graph. Repositories, preferences and the event manager are read from here, so every
     * activity shares whatever these providers hand out.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Retained graph. The navigation dispatcher comes from here rather than from this component,
     * so its lifetime follows that scope and not a single activity instance.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final NavigationModule activityModule;

    private final BaseReaderModule baseReaderModule;

    /**
     * Non-final provider fields: each must be assigned before any factory method that calls get()
     * on it, since a null field fails only at first use.
     */
    private Provider<TocListPresenter> tocListPresenterProvider;

    private Provider<PurchaseConfirmationPresenter> purchaseConfirmationPresenterProvider;

    private Provider<RestorePurchasesPresenter> restorePurchasesPresenterProvider;

    private Provider<ThankYouPresenter> thankYouPresenterProvider;

    private Provider<ZenithAuthPresenterImpl> zenithAuthPresenterProvider;

    private Provider<com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView> provideViewProvider8;

    private Provider<com.calnovo.app.purchases.thankyou.presentation.ThankYouView> provideViewProvider13;

    private Provider<SplashPresenterImpl> splashPresenterImplProvider;

    private Provider<com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView> provideViewProvider5;

    private Provider<SyncLibraryPresenter> syncLibraryPresenterProvider;

    private Provider<com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView> provideViewProvider6;

    private Provider<ThirdPartyLicensePresenter> thirdPartyLicensePresenterProvider;

    private Provider<ArticleReaderContract.View> provideViewProvider15;

    private Provider<com.calnovo.app.home.presentation.view.activity.HomeNavigator> provideViewProvider2;

    private Provider<ArticlePlayerContract.View> provideViewProvider18;

    private Provider<com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView> provideViewProvider9;

    private Provider<PriceMapper> providesPriceMapperProvider;

    private Provider<com.calnovo.app.splash.presentation.activity.SplashView> provideViewProvider14;

    private Provider<HtmlReaderContract.View> provideViewProvider16;

    private Provider<com.calnovo.app.issue.freetrial.presentation.FreeTrialView> provideViewProvider3;

    private Provider<com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClausePresenterImpl> readerClauseAuthPresenterProvider;

    private Provider<com.calnovo.app.issue.toc.presentation.TocListView> provideViewProvider4;

    private Provider<PdfReaderContract.View> provideViewProvider17;

    private Provider<IssueListView> provideIssueListContractProvider;

    private Provider<com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView> provideViewProvider7;

    private Provider<IssueListUseCase> bindBaseIssueListInteractorProvider;

    private Provider<GoogleIapRepository> bindGoogleIapRepositoryProvider;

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

    private Provider<FhSignInPresenter> bindFHAuthSignInPresenterProvider;

    private Provider<FhPartialSignInPresenter> bindFHAuthSignUpPresenterProvider;

    private Provider<FhLoginPresenter> bindFhLoginPresenterProvider;

    private Provider<AuthPresenter> bindGigyaAuthPresenterProvider;

    private Provider<MagazineProfileView> bindMagazineProfilePresenterProvider;

    /**
     * The numbered bindPresenterProvider fields each expose a different presenter interface; the
     * number only keeps names unique and does not reflect an order.
     *
     * The numeric suffixes on these provider names only keep the fields distinct. Gaps in the
     * numbering carry no meaning here.
     */
    private Provider<com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenter> bindPresenterProvider;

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

    private Provider<ZenithAuthPresenter> bindPresenterProvider22;

    private Provider<HomeView> bindPresenterProvider3;

    private Provider<FreeTrialPresenterContract> bindPresenterProvider4;

    private Provider<IssueMoreInfoPresenter> bindPresenterProvider5;

    private Provider<TocListPresenterContract> bindPresenterProvider6;

    private Provider<SyncLibraryPresenterContract> bindPresenterProvider7;

    private Provider<ThirdPartyLicenseViewPresenter> bindPresenterProvider8;

    private Provider<AuthenticationPresenter2> bindPresenterProvider9;

    private Provider<BundleThankYouPresenterImpl> bundleThankYouPresenterProvider;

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

    private Provider<IssueListInteractor> issueListInteractorProvider;

    private Provider<IssueMapperImpl> issueMapperImplProvider;

    private Provider<IssueMoreInfoPresenter> issueMoreInfoPresenterProvider;

    private Provider<MagazineProfilePresenter> magazineProfilePresenterProvider;

    private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

    private Provider<PdfReaderPresenterImpl> pdfReaderPresenterImplProvider;

    private Provider<ArticlePlayerResourceManager> provideArticlePlayerResourceManagerProvider;

    /**
     * Provider fields are not set in the constructor. They must be assigned before any injectX2
     * method runs, or the get() calls below throw NullPointerException.
     */
    private Provider<DialogNavigator> provideDialogNavigatorProvider;

    /**
     * Supplies a boxed Boolean, so a consumer that unboxes it fails on a null value.
     */
    private Provider<Boolean> provideHasThankYouPageProvider;

    private Provider<IssueInformation> provideIssueInformationProvider;

    private Provider<IssueMapper> provideIssueMapperProvider;

    private Provider<MagazineProfileHybridView> provideMagazineProfileHybridViewProvider;

    private Provider<BillingManager> providePaymentsManagerProvider;

    private Provider<PurchaseConfirmationContract> providePresenterProvider;

    private Provider<RemoteIdInteractor> provideRemoteIdInteractorProvider;

    private Provider<SharingMenu> provideSharingRepositoryProvider;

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

    /**
     * Both parents are required. Every inject method dereferences one or both of them, so a null
     * argument fails at the first injection, not here.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        NavigationModule activityModuleParam, BaseReaderModule baseReaderModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModuleParam;
      this.baseReaderModule = baseReaderModuleParam;
      this.activity = activityParam;
      initialize(activityModuleParam, baseReaderModuleParam, activityParam);
    }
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of("com.calnovo.app.profile.about.main.presentation.AboutViewModel", "com.calnovo.app.profile.account.main.presentation.AccountViewModel", "com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel", "com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", "com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", "com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel", "com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel", "com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", "com.calnovo.app.profile.account.login.presentation.LoginViewModel", "com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel", "com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", "com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", "com.calnovo.app.profile.main.presentation.view.ProfileViewModel", "com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", "com.calnovo.app.profile.account.register.presentation.RegisterViewModel", "com.calnovo.app.profile.support.presentation.SupportViewModel", "com.calnovo.app.profile.account.userId.UserIdViewModel", "com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel");
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAddPaymentMethodActivity(AddPaymentMethodActivity addPaymentMethodActivity) {
      injectAddPaymentMethodActivity2(addPaymentMethodActivity);
    }

    @Override
    public void injectArticlesActivity(ArticlesActivity articlesActivity) {
      injectArticlesActivity2(articlesActivity);
    }

    @Override
    public void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity auth0AuthenticationActivity) {
      injectAuth0AuthenticationActivity2(auth0AuthenticationActivity);
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
      injectAuthenticationActivity2(authenticationActivity);
    }

    @Override
    public void injectAycrStartReadingActivity(AycrStartReadingActivity aycrStartReadingActivity) {
      injectAycrStartReadingActivity2(aycrStartReadingActivity);
    }

    @Override
    public void injectBundleThankYouActivity(BundleThankYouActivity bundleThankYouActivity) {
      injectBundleThankYouActivity2(bundleThankYouActivity);
    }

    @Override
    public void injectCampaignIssueListActivity(CampaignIssueListActivity campaignIssueListActivity) {
      injectCampaignIssueListActivity2(campaignIssueListActivity);
    }

    @Override
    public void injectCategoryIssueListActivity(CategoryIssueListActivity categoryIssueListActivity) {
      injectCategoryIssueListActivity2(categoryIssueListActivity);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity deepLinkActivity) {
      injectDeepLinkActivity2(deepLinkActivity);
    }

    @Override
    public void injectFhLoginActivity(FhLoginActivity fhLoginActivity) {
      injectFhLoginActivity2(fhLoginActivity);
    }

    @Override
    public void injectFollowedItemsListActivity(FollowedItemsListActivity followedItemsListActivity) {
      injectFollowedItemsListActivity2(followedItemsListActivity);
    }

    @Override
    public void injectFreeTrialActivity(FreeTrialActivity freeTrialActivity) {
      injectFreeTrialActivity2(freeTrialActivity);
    }

    @Override
    public void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity giapMigrationInfoActivity) {
      injectGiapMigrationInfoActivity2(giapMigrationInfoActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectIssueCoverActivity(IssueCoverActivity issueCoverActivity) {
      injectIssueCoverActivity2(issueCoverActivity);
    }

    @Override
    public void injectIssueMoreInfoActivity(IssueMoreInfoActivity issueMoreInfoActivity) {
      injectIssueMoreInfoActivity2(issueMoreInfoActivity);
    }

    @Override
    public void injectIssuesListActivity(IssuesListActivity issuesListActivity) {
      injectIssuesListActivity2(issuesListActivity);
    }

    @Override
    public void injectMagazineProfileActivity(MagazineProfileActivity magazineProfileActivity) {
      injectMagazineProfileActivity2(magazineProfileActivity);
    }

    @Override
    public void injectCydenexSelectorActivity(CydenexSelectorActivity cydenexSelectorActivity) {
      injectCydenexSelectorActivity2(cydenexSelectorActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectPaymentSummaryActivity(PaymentSummaryActivity paymentSummaryActivity) {
      injectPaymentSummaryActivity2(paymentSummaryActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectPublicationIssueListActivity(PublicationIssueListActivity publicationIssueListActivity) {
      injectPublicationIssueListActivity2(publicationIssueListActivity);
    }

    @Override
    public void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity publicationLibraryItemsActivity) {
      injectPublicationLibraryItemsActivity2(publicationLibraryItemsActivity);
    }

    @Override
    public void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity purchaseConfirmationActivity) {
      injectPurchaseConfirmationActivity2(purchaseConfirmationActivity);
    }

    @Override
    public void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity recommendedIssuesListActivity) {
      injectRecommendedIssuesListActivity2(recommendedIssuesListActivity);
    }

    @Override
    public void injectRestorePurchaseActivity(RestorePurchaseActivity restorePurchaseActivity) {
      injectRestorePurchaseActivity2(restorePurchaseActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSyncLibraryActivity(SyncLibraryActivity syncLibraryActivity) {
      injectSyncLibraryActivity2(syncLibraryActivity);
    }

    @Override
    public void injectThankYouActivity(ThankYouActivity thankYouActivity) {
      injectThankYouActivity2(thankYouActivity);
    }

    @Override
    public void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity) {
      injectThirdPartyLibrariesActivity2(thirdPartyLibrariesActivity);
    }

    @Override
    public void injectTocListActivity(TocListActivity tocListActivity) {
      injectTocListActivity2(tocListActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectArticleReaderActivity(ArticleReaderActivity articleReaderActivity) {
      injectArticleReaderActivity2(articleReaderActivity);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity galleryActivity) {
      injectGalleryActivity2(galleryActivity);
    }

    @Override
    public void injectHtmlReaderActivity(HtmlReaderActivity htmlReaderActivity) {
      injectHtmlReaderActivity2(htmlReaderActivity);
    }

    @Override
    public void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity) {
      injectPdfReaderActivity2(pdfReaderActivity);
    }

    @Override
    public void injectArticlePlayerActivity(ArticlePlayerActivity articlePlayerActivity) {
      injectArticlePlayerActivity2(articlePlayerActivity);
    }

    @Override
    public void injectHowToNavigateActivity(HowToNavigateActivity howToNavigateActivity) {
    }

    @Override
    public void injectReaderWebViewActivity(ReaderWebViewActivity readerWebViewActivity) {
    }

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

    private ArticleNavigator2 articlesNavigator() {
      // Unlike the other navigators, this one takes the Activity itself, so the ArticlesNavigator
      // it returns must not be kept past that activity's life.
      return new ArticleNavigator2(activity);
    }

    private Auth0LoginInteractor auth0LoginInteractor() {
      // Passes the Activity directly, so the returned interactor is tied to this activity
      // instance.
      return new Auth0LoginInteractor(activity, activityRetainedCImpl.bindRepositoryProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.loginService(), singletonCImpl.tokenInteractor());
    }

    private AuthenticationNavigator authenticationNavigator() {
      // Takes the application context rather than the activity, so the navigator holds no activity
      // reference; navigation goes through the dispatcher shared at the activity-retained level.
      return new AuthenticationNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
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
      return new AycrNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private BaseIssueListPresenter baseIssueListPresenter() {
      // Reads two provider fields that are not final and not set by a constructor line here; they
      // must hold a value before this runs, or the call throws a NullPointerException.
      return new BaseIssueListPresenter(provideIssueListContractProvider.get(), bindBaseIssueListInteractorProvider.get(), issueNavigator(), homeNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private CampaignIssueListPresenter campaignIssueListPresenter() {
      // Builds its own FilterableIssueListInteractor instead of using
      // bindBaseIssueListInteractorProvider, so campaign lists do not share the interactor used by
      // the base list.
      return new CampaignIssueListPresenter(provideIssueListContractProvider.get(), filterableIssueListInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private CategoryIssueListInteractor categoryIssueListInteractor() {
      return new CategoryIssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindYuspRepositoryProvider.get());
    }

    private CategoryIssueListPresenter categoryIssueListPresenter() {
      // Each call creates a new CategoryIssueListInteractor, and with it new issue and home
      // navigators.
      return new CategoryIssueListPresenter(provideIssueListContractProvider.get(), categoryIssueListInteractor(), issueNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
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
      return new DeeplinkNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * The external-links navigator is an IntentNavigator built the same way as the other
     * context-based navigators.
     */
    private IntentNavigator externalLinksNavigator() {
      return new IntentNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private FHSignInInteractor fHSignInInteractor() {
      // Shares legacySignInInteractor and tokenInteractor with the Auth0 path; both come from new
      // calls on the singleton component.
      return new FHSignInInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.fhRemoteIdFormatterProvider.get(), singletonCImpl.tokenInteractor());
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
      return new HomeNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private HtmlReaderInteractor htmlReaderInteractor() {
      // Uses provideUserRepositoryProvider and providerConfigurationRepositoryProvider, which are
      // different fields from the user-manager and configuration providers the other methods use.
      return new HtmlReaderInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());
    }



    /**
     * Builds a fresh presenter on every call. The interactor and both navigators are new objects
     * each time, while connectivity and coroutine dispatchers come from singleton providers and
     * are shared across the app.
     */
    private PublicationIssueListPresenter publicationIssueListPresenter() {
      return new PublicationIssueListPresenter(provideIssueListContractProvider.get(), publicationIssueListInteractor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), issueNavigator(), homeNavigator(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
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
      return new IssueNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * Argument order differs from PublicationIssueListPresenter (dispatchers before connectivity);
     * the constructor signatures are not interchangeable even though the inputs match.
     */
    private RecommendationsIssueListPresenter recommendationsIssueListPresenter() {
      return new RecommendationsIssueListPresenter(recommendationsInteractor(), provideIssueListContractProvider.get(), issueNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), homeNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.connectivityServiceConnectionProvider.get());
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
      return new PurchaseAnalytics(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private ProductPriceInteractor productPriceInteractor() {
      // The user manager provider is cast to UserManager at each use; the provider's declared type
      // is wider, so any change to what it binds must still be a UserManager or these casts fail
      // at runtime with ClassCastException.
      return new ProductPriceInteractor(countryCurrencyInteractor(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), providesPriceMapperProvider.get());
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
      return new ReaderAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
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
      return new PlayStoreReviewInteractor(reviewFlowManager(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Takes the activity itself rather than the application context; a new manager is created for
     * every PlayStoreReviewInteractor.
     */
    private ReviewFlowManager reviewFlowManager() {
      return new ReviewFlowManager(activity);
    }

    private PurchaseTracker magazineProfileAnalytics() {
      return new PurchaseTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private RestorePurchasesInteractor restorePurchasesInteractor() {
      return new RestorePurchasesInteractor(googleInAppPurchaseInteractor(), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private SplashInteractor splashInteractor() {
      // The largest graph in this component. It constructs paymentProfileMatchCountryInteractor()
      // and guestUserMigrationInteractor() on each call, and casts the remote-id provider result
      // to RemoteIdInteractor, so that binding must keep producing that type.
      return new SplashInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindVersionServiceProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), guestUserMigrationInteractor(), (RemoteIdInteractor) provideRemoteIdInteractorProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideEnvironmentRepository$app_releaseProvider.get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor(
        ) {
      // The newsstands repository binding is cast to CydenexService here while other callers use
      // it uncast; the bound object must implement CydenexService or this throws
      // ClassCastException when the splash interactor is built.
      return new PaymentProfileMatchCountryInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), paymentInfoStorageInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Named paymentInfoStorageInteractor but returns a UserManagerInteractor wrapping the shared
     * user manager; each call creates a new wrapper around the same singleton.
     */
    private UserManagerInteractor paymentInfoStorageInteractor(
        ) {
      return new UserManagerInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private CydenexInteractor cydenexInteractor() {
      return new CydenexInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.languageRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private OnboardingInteractor onboardingInteractor() {
      return new OnboardingInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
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
      return new DeviceMetadataProvider(singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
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
      return new PurchaseNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private PurchaseInteractor purchaseInteractor() {
      // Fourteen constructor arguments in fixed positional order; several share types with
      // neighbours, so reordering the constructor without updating this call can compile yet wire
      // the wrong repository.
      return new PurchaseInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.projectConfigurationDatabaseRepositoryImplProvider.get(), countryCurrencyInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.bindCountriesRepositoryProvider.get(), paymentMethodsInteractor(), bindGoogleIapRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideApplicationId$app_releaseProvider.get());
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

    private ArticlesActivity injectArticlesActivity2(ArticlesActivity instance) {
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
      return instance;
    }

    private ValidationInteractor validationInteractor() {
      return new ValidationInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), accessSubscriptionValidationInteractor(), classicSubscriptionValidationInteractor(), validationInteractorImpl(), new AccessIssueValidationInteractor(), new ClassicIssueValidationInteractor(), new StubSubscriptionValidator());
    }

    private ValidationInteractorImpl validationInteractorImpl() {
      return new ValidationInteractorImpl(singletonCImpl.bindFulfillmentRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private TimeInteractor timeInteractor() {
      return new TimeInteractor(singletonCImpl.bindTimesRepositoryProvider.get());
    }

    private ThankYouInteractor thankYouInteractor() {
      return new ThankYouInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private ThankYouTracker thankYouAnalytics() {
      return new ThankYouTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private TocListInteractor tocListInteractor() {
      return new TocListInteractor(singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private StoryViewInteractor storyViewInteractor() {
      return new StoryViewInteractor(singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());
    }

    private TTSInteractor tTSInteractor() {
      return new TTSInteractor(new TTSInteractorResourceManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)), singletonCImpl.provideLanguageIdentifierManagerProvider.get());
    }

    private StoryPlainContentsInteractor storyPlainContentsInteractor() {
      return new StoryPlainContentsInteractor(singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideHtmlCleanerInteractorProvider.get());
    }

    private StoryViewItemCreator storyViewItemCreator() {
      return new StoryViewItemCreator(singletonCImpl.provideFileSystemRepositoryProvider.get());
    }

    private LegalNavigator webViewNavigator() {
      return new LegalNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ZendeskNavigator zendeskNavigator() {
      return new ZendeskNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ThirdPartyLicenseInteractor thirdPartyLicenseInteractor() {
      return new ThirdPartyLicenseInteractor(singletonCImpl.bindThirdPartyLicenseRepositoryProvider.get());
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
      BaseActivityMembersInjector.injectNavigationDispatcher(instance, activityRetainedCImpl.navigationDispatcherProvider.get());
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
      BaseReaderActivity_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      BaseReaderActivity_MembersInjector.injectReaderAnalytics(instance, readerAnalytics());
      BaseHtmlReaderActivity_MembersInjector.injectArticleAnalytics(instance, articleAnalytics());
      // The main presenter is the memoized ArticleReaderContract.Presenter, which is backed by
      // ArticleReaderPresenter (id 45).
      ArticleReaderActivity_MembersInjector.injectMainPresenter(instance, bindPresenterProvider17.get());
      return instance;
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
     * A single provider class stands in for every activity-scoped binding. The integer id picks
     * which object get() builds, so the numbering here must match the ids that
     * ActivityCImpl hands out when it creates each SwitchingProvider. Renumbering a case
     * without updating its creator silently makes that provider return a different type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      /**
       * The id is fixed for the life of the provider. The component references are kept so that
       * each case can reach activity-scope members through activityCImpl, retained members through
       * activityRetainedCImpl and application-wide members through singletonCImpl.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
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
          return (T) AycrStartReadingModule.Companion.provideView(activityCImpl.activity);

          case 2: // com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
          // The price and subscription mappers come from their own providers (cases 3 and 7), so
          // whatever scoping applies to those bindings also applies to the instances used here.
          return (T) new IssueMapperImpl(activityCImpl.providesPriceMapperProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.provideSubscriptionMapperProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor());

          case 3: // com.calnovo.payments.domain.mapper.PriceMapper
          // The Google IAP repository is passed as a Provider, not as an already obtained value.
          // The mapper can therefore resolve it only when it needs it, which keeps building the
          // mapper from also building the repository and everything behind it. Replacing the
          // argument with a get() call changes when, and whether, that chain is constructed.
          return (T) PriceMapperFactory.providesPriceMapper(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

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
          return (T) (GiapManager) activityCImpl.providePaymentsManagerProvider.get();

          case 6:
          // The IAP repository is wrapped with DoubleCheck.lazy, so the payments manager
          // receives a handle it resolves on first use. Resolving it eagerly here would require
          // the repository, and through case 4 the GIAP manager, while the payments manager is
          // still being created.
          return (T) new GiapManager(activityCImpl.activity, DoubleCheck.lazy(activityCImpl.bindGoogleIapRepositoryProvider));

          case 7: // com.calnovo.payments.domain.mapper.SubscriptionMapper
          // As with the price mapper, the IAP repository goes in as a Provider so that
          // constructing the subscription mapper does not build it. The price mapper, in contrast,
          // is obtained immediately with get().
          return (T) SubscriptionMapperFactory.provideSubscriptionMapper(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.providesPriceMapperProvider.get(), activityCImpl.bindGoogleIapRepositoryProvider);

          case 8:
          // The dialog navigator is created from both the activity module and the activity, so it
          // is specific to this activity instance.
          return (T) DialogNavigatorFactory.provideDialogNavigator(activityCImpl.activityModule, activityCImpl.activity);

          case 9: // com.calnovo.app.deeplink.presentation.DeepLinkPresenter
          return (T) new DeepLinkPresenter(activityCImpl.homeNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.issueNavigator(), activityCImpl.profileNavigator(), activityCImpl.articlesNavigator(), activityCImpl.issueListNavigator(), activityCImpl.deepLinkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 10: // com.calnovo.app.home.presentation.presenter.HomePresenter
          // The application context is taken from the singleton component's context module rather
          // than the activity. This presenter therefore receives an application-wide context
          // alongside its activity-bound view.
          return (T) new HomePresenter(activityCImpl.provideViewProvider2.get(), activityCImpl.homeInteractor(), singletonCImpl.connectivityServiceConnectionProvider.get(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.validationInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), activityCImpl.cydenexInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.playStoreReviewInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.deeplinkNavigator(), activityCImpl.issueNavigator(), activityCImpl.articlesNavigator(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 11:
          return (T) HomeActivityViewFactory.provideView(activityCImpl.activity);

          case 12:
          // The issue list contract is built directly from the activity, the same way the views
          // are.
          return (T) IssueListContractFactory.provideIssueListContract(activityCImpl.activity);

          case 13: // com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter
          return (T) new FreeTrialPresenter(activityCImpl.provideViewProvider3.get(), activityCImpl.freeTrialInteractor(), activityCImpl.productPurchaseViewMapper(), activityCImpl.purchasesNavigator(), activityCImpl.homeNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.accessSubscriptionValidationInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 14: // com.calnovo.app.issue.freetrial.presentation.FreeTrialView
          return (T) FreeTrialViewFactory.provideView(activityCImpl.activity);

          case 15: // com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
          // This presenter takes many arguments. Several types appear more than once in similar
          // form, such as the navigators, so any change to the constructor must be mirrored here
          // position by position.
          return (T) new MagazineProfilePresenter(activityCImpl.provideMagazineProfileHybridViewProvider.get(), activityCImpl.cydenexInteractor(), activityCImpl.magazineProfileInteractor(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.purchaseInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), activityCImpl.provideIssueMapperProvider.get(), activityCImpl.productPurchaseViewMapper(), activityCImpl.aycrSubscriptionPageNavigator(), activityCImpl.issueListNavigator(), activityCImpl.issueNavigator(), activityCImpl.validationInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.followItemInteractor(), activityCImpl.aycrStartReadingInteractor(), activityCImpl.providePaymentsManagerProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.provideDialogNavigatorProvider.get(), activityCImpl.authenticationNavigator(), activityCImpl.purchasesNavigator(), activityCImpl.purchaseAnalytics());

          case 16: // com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView
          return (T) MagazineProfileHybridViewFactory.provideMagazineProfileHybridView(activityCImpl.activity);

          case 17:
          // The sharing repository is built from an interactor that belongs to the singleton
          // component, so its state is shared across activities.
          return (T) SharingRepositoryFactory.provideSharingRepository(singletonCImpl.sharingRepositoryInteractor());

          case 18: // com.calnovo.app.issue.main.domain.interactor.IssueListInteractor
          // Every dependency here comes from the singleton component. Only the interactor itself
          // is created at activity scope.
          return (T) new IssueListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.newsstandsConverterProvider.get());

          case 19: // com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoPresenterImpl
          return (T) new IssueMoreInfoPresenterImpl(activityCImpl.issueMoreInfoInteractor(), activityCImpl.issueListNavigator());

          case 20: // com.calnovo.app.issue.toc.presentation.TocListPresenter
          return (T) new TocListPresenter(activityCImpl.provideViewProvider4.get(), activityCImpl.tocListInteractor(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 21: // com.calnovo.app.issue.toc.presentation.TocListView
          return (T) TocViewFactory.provideView(activityCImpl.activity);

          case 22: // com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryPresenter
          return (T) new SyncLibraryPresenter(activityCImpl.provideViewProvider5.get(), activityCImpl.profileInteractor(), activityCImpl.homeNavigator(), activityCImpl.zendeskNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 23: // com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation.SyncLibraryView
          return (T) SyncLibraryPresenterFactory.provideView(activityCImpl.activity);

          case 24: // com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter
          return (T) new ThirdPartyLicensePresenter(activityCImpl.provideViewProvider6.get(), activityCImpl.thirdPartyLicenseInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 25: // com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView
          return (T) ThirdPartyLibrariesViewProvider.provideView(activityCImpl.activity);

          case 26: // com.calnovo.app.profile.account.base.presentation.presenter.AuthenticationPresenter
          return (T) new AuthenticationPresenter(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.authenticationNavigator(), activityCImpl.homeNavigator(), activityCImpl.guestUserMigrationInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 27: // com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter
          return (T) new Auth0AuthenticationPresenter(activityCImpl.provideViewProvider7.get(), activityCImpl.auth0LoginInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 28: // com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView
          return (T) Auth0ViewFactory.provideView(activityCImpl.activity);

          case 29: // com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl
          return (T) new FhLoginPresenterImpl(activityCImpl.provideViewProvider8.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), activityCImpl.fHSignInInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 30: // com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView
          return (T) FullFilmentHouseViewFactory.provideView(activityCImpl.activity);

          case 31: // com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter
          return (T) new AddPaymentMethodPresenter(activityCImpl.provideViewProvider9.get(), activityCImpl.addPaymentMethodInteractor(), activityCImpl.newsstandsSelectorInteractor(), singletonCImpl.projectConfigurationDatabaseRepositoryImplProvider.get(), activityCImpl.countryCurrencyInteractor(), activityCImpl.regionsInteractor(), singletonCImpl.bindCommerceRepositoryProvider.get(), activityCImpl.paymentInfoStorageInteractor(), activityCImpl.timeInteractor(), activityCImpl.paymentMethodsInteractor(), singletonCImpl.provideProjectId$app_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 32: // com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
          return (T) AddPaymentMethodViewFactory.provideView(activityCImpl.activity);

          case 33: // com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenter
          return (T) new PurchaseConfirmationPresenter(activityCImpl.provideViewProvider10.get(), activityCImpl.purchaseInteractor(), activityCImpl.addPaymentMethodInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), activityCImpl.productPriceInteractor(), activityCImpl.purchasesNavigator(), activityCImpl.webViewNavigator(), activityCImpl.authenticationNavigator(), activityCImpl.productPurchaseViewMapper(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.providesPriceMapperProvider.get());

          case 34: // com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView
          return (T) PurchaseConfirmationViewFactory.provideView(activityCImpl.activity);

          case 35: // com.calnovo.app.purchases.restore.presentation.RestorePurchasesPresenter
          return (T) new RestorePurchasesPresenter(activityCImpl.provideViewProvider11.get(), activityCImpl.restorePurchasesInteractor(), activityCImpl.googleInAppPurchaseInteractor(), activityCImpl.guestUserMigrationInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 36: // com.calnovo.app.purchases.restore.presentation.RestorePurchasesView
          return (T) RestorePurchaseViewFactory.provideView(activityCImpl.activity);

          case 37: // com.calnovo.app.purchases.summary.presentation.PaymentSummaryPresenter
          return (T) new PaymentSummaryPresenter(activityCImpl.provideViewProvider12.get(), activityCImpl.paymentSummaryInteractor(), activityCImpl.accessSubscriptionValidationInteractor(), activityCImpl.purchasesNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 38: // com.calnovo.app.purchases.summary.presentation.PaymentSummaryView
          return (T) PaymentSummaryViewFactory.provideView(activityCImpl.activity);

          case 39: // com.calnovo.app.purchases.thankyou.presentation.presenter.BundleThankYouPresenterImpl
          return (T) new BundleThankYouPresenterImpl(activityCImpl.homeNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 40: // com.calnovo.app.purchases.thankyou.presentation.presenter.ThankYouPresenter
          return (T) new ThankYouPresenter(activityCImpl.thankYouInteractor(), activityCImpl.provideViewProvider13.get(), activityCImpl.homeNavigator(), singletonCImpl.calnovoSdkInteractor(), activityCImpl.recommendationsInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityCImpl.thankYouAnalytics());

          case 41: // com.calnovo.app.purchases.thankyou.presentation.ThankYouView
          return (T) ThankYouViewFactory.provideView(activityCImpl.activity);

          case 42: // com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
          return (T) new SplashPresenterImpl(activityCImpl.provideViewProvider14.get(), activityCImpl.splashInteractor(), activityCImpl.deeplinkNavigator(), activityCImpl.onboardingNavigator(), activityCImpl.homeNavigator(), activityCImpl.externalLinksNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 43: // com.calnovo.app.splash.presentation.activity.SplashView
          return (T) ActivityViewFactory.provideView(activityCImpl.activity);

          case 44:
          // The remote id interactor receives one formatter per login backend, plus one for
          // unknown backends. All of them come from the singleton component, so adding a backend
          // means adding both a formatter provider and a parameter here.
          return (T) RemoteIdInteractorFactory.provideRemoteIdInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.auth0RemoteIdFormatterProvider.get(), singletonCImpl.fhRemoteIdFormatterProvider.get(), singletonCImpl.gigyaRemoteIdFormatterProvider.get(), singletonCImpl.unknownRemoteIdFormatterProvider.get());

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
          return (T) TtsModule_Companion_ProvideArticlePlayerResourceManagerFactory.provideArticlePlayerResourceManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 57:
          // Cases 57 to 62 build presenters without a view argument. They depend only on
          // navigators, analytics and configuration.
          return (T) new Auth0PresenterImpl(activityCImpl.auth0LoginInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 58:
          return (T) new FhSignInPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 59:
          return (T) new FhPartialSignInPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 60:
          return (T) new GigyaAuthPresenter(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 61:
          return (T) new ReaderClausePresenterImpl(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityCImpl.externalLinksNavigator());

          case 62:
          return (T) new ZenithAuthPresenterImpl(activityCImpl.authenticationNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          // An id outside 0 to 62 means a provider was created with a number that has no case.
          // Failing immediately with that id is preferable to returning null to a caller that
          // expects an object.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel-level dependency injector implementation.
   *
   * Scope for view models; everything built in its provider lives as long as a single view model
   * instance.
   */
  private static final class ViewModelCImpl extends ViewModelMapHolder {
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<DownloadPreferencesViewModel> downloadPreferencesViewModelProvider;

    private Provider<FollowedItemsListViewModel> followedItemsListViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HowToNavigateViewModel> howToNavigateViewModelProvider;

    private Provider<LibraryPreferencesViewModel> libraryPreferencesViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<CydenexSelectorViewModel> cydenexSelectorViewModelProvider;

    private Provider<NotificationsPreferencesViewModel> notificationsPreferencesViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderPreferencesViewModel> readerPreferencesViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<UserIdViewModel> userIdViewModelProvider;

    private Provider<WelcomeAccountViewModel> welcomeAccountViewModelProvider;

    /**
     * The application-wide scope; repositories, dispatchers and most account interactors are read
     * from its providers on each get().
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * The activity-retained scope, used here for the authentication navigator and the repository
     * binding passed to WelcomeAccountViewModel.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * This field is set before the constructor body runs, so initialize can already pass it to
     * every SwitchingProvider.
     *
     * Self-reference kept so nested providers and helper calls can use the same name for this
     * scope as for the other component references.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Must run after the three fields above are assigned. The providers hold references to
      // singletonCImpl and activityRetainedCImpl, and these would be null if initialize ran first.
      initialize(savedStateHandleParam);

    }


    /**
     * Every helper in this class returns a new object on each call, while the values read through
     * singletonCImpl and activityRetainedCImpl come from their providers. So
     * AddPaymentMethodInteractor gets its own paymentProfileMatchCountryInteractor and
     * paymentMethodsInteractor, not ones shared with other interactors.
     */
    private AddPaymentMethodInteractor addPaymentMethodInteractor() {
      return new AddPaymentMethodInteractor(singletonCImpl.bindCommerceRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractor(), paymentMethodsInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.bindCountriesRepositoryProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());
    }

    private CategoriesInteractor categoriesInteractor() {
      // A new CategoriesMapper is made each time, and only the two repositories come from the
      // shared providers.
      return new CategoriesInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), new CategoriesMapper());
    }

    private ChangePasswordInteractor changePasswordInteractor() {
      return new ChangePasswordInteractor(singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.authenticationDatabaseRepositoryImplProvider.get());
    }

    private FollowItemInteractor followItemInteractor() {
      // The tracker comes from the activity-retained component, so it is tied to that scope rather
      // than the singleton one.
      return new FollowItemInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), activityRetainedCImpl.bindFollowItemTrackerProvider.get());
    }

    private FollowedItemsListInteractor followedItemsListInteractor() {
      return new FollowedItemsListInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.newsstandsConverterProvider.get());
    }

    private HomeNavigator homeNavigator() {
      // Every navigator helper pairs the application context with the activity-retained navigation
      // dispatcher. The navigators differ only in their type.
      return new HomeNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * The sign-in flow pulls in password login, payment country info and profile country matching.
     * Changing any of those constructors changes what login needs.
     */
    private SignInComposedInteractor signInComposedInteractor() {
      return new SignInComposedInteractor(singletonCImpl.passwordLoginInteractor(), paymentCountryInfoInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), paymentProfileMatchCountryInteractor());
    }

    private IntentNavigator externalLinksNavigator() {
      return new IntentNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ZendeskNavigator zendeskNavigator() {
      return new ZendeskNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private SettingsAnalyticsTracker aboutAnalytics() {
      return new SettingsAnalyticsTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private analytics.AnalyticsTracker profileAnalytics() {
      return new analytics.AnalyticsTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private NotificationSettingsInteractor notificationPreferencesInteractor() {
      return new NotificationSettingsInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private PreferencesAnalytics preferencesAnalytics() {
      return new PreferencesAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private PurchaseNavigator purchasesNavigator() {
      return new PurchaseNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.languageRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private CydenexSelectorTracker cydenexSelectorAnalytics() {
      return new CydenexSelectorTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private LegalNavigator webViewNavigator() {
      return new LegalNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private OpenIdInteractor openIdInteractor() {
      return new OpenIdInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.loginService(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.tokenInteractor());
    }

    private OpenIdManager openIdManager() {
      // This builds a fresh openIdInteractor for each manager, so LoginViewModel and
      // WelcomeAccountViewModel never share OpenId state through this class.
      return new OpenIdManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityRetainedCImpl.navigationDispatcherProvider.get(), openIdInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private DeviceMetadataProvider profileInteractor() {
      return new DeviceMetadataProvider(singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());
    }

    /**
     * This calls addPaymentMethodInteractor, which in turn builds a second
     * paymentProfileMatchCountryInteractor. Building one signInComposedInteractor therefore
     * creates several UserManagerInteractor instances, all wrapping the same user manager obtained
     * from the provider.
     */
    private PaymentCountryInfoInteractor paymentCountryInfoInteractor() {
      return new PaymentCountryInfoInteractor(addPaymentMethodInteractor(), paymentInfoStorageInteractor());
    }

    private ConfigurationInteractor paymentMethodsInteractor() {
      return new ConfigurationInteractor(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private UserManagerInteractor paymentInfoStorageInteractor() {
      return new UserManagerInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private PaymentProfileMatchCountryInteractor paymentProfileMatchCountryInteractor() {
      return new PaymentProfileMatchCountryInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), paymentInfoStorageInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private ReaderCustomizationInteractor readerCustomizationInteractor() {
      return new ReaderCustomizationInteractor(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providerConfigurationRepositoryProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Each id here must equal the case number in SwitchingProvider.get() for the same view
      // model. For example, id 8 must build LoginViewModel, or loginViewModelProvider would return
      // some other class. Ids run 0 to 17 with no gaps, so a new view model takes the next free
      // number, 18, in both places.
      this.aboutViewModelProvider = new SwitchingProvider<AboutViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<AccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePasswordViewModelProvider = new SwitchingProvider<ChangePasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.downloadPreferencesViewModelProvider = new SwitchingProvider<DownloadPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.followedItemsListViewModelProvider = new SwitchingProvider<FollowedItemsListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<ForgotPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.howToNavigateViewModelProvider = new SwitchingProvider<HowToNavigateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.libraryPreferencesViewModelProvider = new SwitchingProvider<LibraryPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.cydenexSelectorViewModelProvider = new SwitchingProvider<CydenexSelectorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.notificationsPreferencesViewModelProvider = new SwitchingProvider<NotificationsPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.preferencesViewModelProvider = new SwitchingProvider<PreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.readerPreferencesViewModelProvider = new SwitchingProvider<ReaderPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.supportViewModelProvider = new SwitchingProvider<SupportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.userIdViewModelProvider = new SwitchingProvider<UserIdViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.welcomeAccountViewModelProvider = new SwitchingProvider<WelcomeAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are the fully qualified class names of the view models, and each must match the class
      // its provider builds. A lookup uses the class name, so a renamed or moved class whose key
      // is not updated is simply not found. ImmutableMap's builder throws on a duplicate key at
      // build(), so two entries with the same name fail here, when the map is built. The expected
      // size of 18 matches the number of put calls. It only presizes the builder, so a wrong count
      // does not break lookups. The raw Provider casts are needed because Provider<AboutViewModel>
      // is not a Provider<ViewModel> under Java generics.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18).put("com.calnovo.app.profile.about.main.presentation.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.calnovo.app.profile.account.main.presentation.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel", ((Provider) downloadPreferencesViewModelProvider)).put("com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel", ((Provider) followedItemsListViewModelProvider)).put("com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel", ((Provider) howToNavigateViewModelProvider)).put("com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel", ((Provider) libraryPreferencesViewModelProvider)).put("com.calnovo.app.profile.account.login.presentation.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel", ((Provider) cydenexSelectorViewModelProvider)).put("com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel", ((Provider) notificationsPreferencesViewModelProvider)).put("com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel", ((Provider) preferencesViewModelProvider)).put("com.calnovo.app.profile.main.presentation.view.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel", ((Provider) readerPreferencesViewModelProvider)).put("com.calnovo.app.profile.account.register.presentation.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.calnovo.app.profile.support.presentation.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.calnovo.app.profile.account.userId.UserIdViewModel", ((Provider) userIdViewModelProvider)).put("com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel", ((Provider) welcomeAccountViewModelProvider)).build();
    }

    /**
     * One provider class serves every view model in this component by switching on an integer id
     * instead of defining a separate Provider class per type.
     *
     * Builds one view model type, chosen by id, each time get() is called. Nothing is cached, so
     * two calls give two separate instances, each with its own fresh dependency graph. Keeping a
     * single instance per screen is left to the caller.
     *
     * The id picks which view model to build, so case numbers must stay in step with the ids
     * passed in initialize. A mismatch would not fail to compile; it would hand back the wrong
     * type, and the unchecked cast to T would only fail later, where the caller uses the
     * result.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      /**
       * Holds the three component scopes so that get() can resolve dependencies lazily from
       * whichever scope owns them; the id is fixed at construction and never changes.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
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
          return (T) new AboutViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.aboutAnalytics());

          case 1: // com.calnovo.app.profile.account.main.presentation.AccountViewModel 
          // The only view model here that takes both the account interactor and the
          // activity-retained authentication navigator, so it depends on an activity-retained
          // scope being present.
          return (T) new AccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.accountInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), activityRetainedCImpl.authenticationNavigator(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 2: // com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.changePasswordInteractor(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 3: // com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel 
          return (T) new DownloadPreferencesViewModel(singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics());

          case 4: // com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel 
          // savedStateHandle comes from this view-model scope, so state restored after process
          // death is visible to this view model only.
          return (T) new FollowedItemsListViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.followedItemsListInteractor(), viewModelCImpl.followItemInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.issueNavigator(), viewModelCImpl.homeNavigator(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 5: // com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.forgotPasswordInteractor(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 6: // com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel 
          return (T) new HowToNavigateViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.readerCustomizationInteractor());

          case 7: // com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel 
          return (T) new LibraryPreferencesViewModel(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());

          case 8: // com.calnovo.app.profile.account.login.presentation.LoginViewModel 
          // Login and register both receive savedStateHandle and the authentication configuration
          // interactor; constructor argument order must match the view model signature exactly,
          // since several parameters share types only by position.
          return (T) new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.signInComposedInteractor(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.passwordLoginInteractor(), singletonCImpl.accountAnalytics(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 9: // com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel 
          return (T) new CydenexSelectorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.newsstandsSelectorInteractor(), viewModelCImpl.cydenexSelectorAnalytics(), viewModelCImpl.homeNavigator(), viewModelCImpl.categoriesInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 10: // com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel 
          // NotificationPreferencesMapper is created inline with no provider, so each view model
          // gets its own mapper instance.
          return (T) new NotificationsPreferencesViewModel(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.notificationPreferencesInteractor(), new NotificationPreferencesMapper(), viewModelCImpl.preferencesAnalytics());

          case 11: // com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel 
          return (T) new PreferencesViewModel(singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.preferencesAnalytics(), viewModelCImpl.profileNavigator());

          case 12: // com.calnovo.app.profile.main.presentation.view.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.issueListNavigator(), viewModelCImpl.profileAnalytics(), singletonCImpl.bindCountriesRepositoryProvider.get(), viewModelCImpl.purchasesNavigator());

          case 13: // com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel 
          return (T) new ReaderPreferencesViewModel(singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), viewModelCImpl.preferencesAnalytics());

          case 14: // com.calnovo.app.profile.account.register.presentation.RegisterViewModel 
          return (T) new RegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.signUpInteractor(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.webViewNavigator(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.accountAnalytics());

          case 15: // com.calnovo.app.profile.support.presentation.SupportViewModel 
          // DeviceMetadataMapper is likewise created inline, one per SupportViewModel.
          return (T) new SupportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), viewModelCImpl.profileAnalytics(), viewModelCImpl.profileInteractor(), viewModelCImpl.profileNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.externalLinksNavigator(), viewModelCImpl.zendeskNavigator(), new DeviceMetadataMapper(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 16: // com.calnovo.app.profile.account.userId.UserIdViewModel 
          return (T) new UserIdViewModel(viewModelCImpl.profileInteractor(), singletonCImpl.accountAnalytics());

          case 17: // com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel 
          // bindRepositoryProvider is passed as the provider itself, not a resolved value, so the
          // view model decides when, and how often, to fetch the repository.
          return (T) new WelcomeAccountViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), activityRetainedCImpl.authenticationNavigator(), viewModelCImpl.externalLinksNavigator(), activityRetainedCImpl.bindRepositoryProvider, viewModelCImpl.openIdManager(), singletonCImpl.accountAnalytics());

          // Reached only if an id was registered without a matching case; adding a view model
          // needs a new case here and a new id at the registration site.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedInjector {
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed to each SwitchingProvider so that case 3 can call authenticationNavigator() on this
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider lifecycleProvider;

    private Provider<NavigationDispatcher> navigationDispatcherProvider;

    private Provider<ResourceFollowTracker> followItemTrackerImplProvider;

    private Provider<app.analytics.follow.AnalyticsTracker> bindFollowItemTrackerProvider;

    private Provider<Auth0AuthenticatorImpl> auth0LoginRepositoryImplProvider;

    private Provider<Auth0LoginRepository> bindRepositoryProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The ids 0 to 3 given here must match the cases in SwitchingProvider.get(). A mismatch only
      // shows up at the first get(), as an AssertionError.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
      this.navigationDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<NavigationDispatcher>(singletonCImpl, activityRetainedCImpl, 1));
      // The implementation provider is kept unwrapped in its own field. The interface binding on
      // the next line wraps this same instance, so both names resolve through id 2.
      this.followItemTrackerImplProvider = new SwitchingProvider<ResourceFollowTracker>(singletonCImpl, activityRetainedCImpl, 2);
      // A raw cast is needed because Provider<FollowedItemTrackerImpl> is not assignable to
      // Provider<FollowedItemTracker> under Java generics.
      this.bindFollowItemTrackerProvider = DoubleCheck.provider((Provider) followItemTrackerImplProvider);
      this.auth0LoginRepositoryImplProvider = new SwitchingProvider<Auth0AuthenticatorImpl>(singletonCImpl, activityRetainedCImpl, 3);
      // Same raw cast as above, binding the Auth0Authenticator interface to the
      // Auth0AuthenticatorImpl provider.
      this.bindRepositoryProvider = DoubleCheck.provider((Provider) auth0LoginRepositoryImplProvider);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // lifecycleProvider is declared raw, so its result must be cast explicitly.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    private AuthenticationNavigator authenticationNavigator() {
      return new AuthenticationNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), navigationDispatcherProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // activity retained lifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // NavigationDispatcher
          return (T) new NavigationDispatcher();

          case 2: // ResourceFollowTracker
          // Every call creates a new tracker. Only the wrapped bindFollowItemTrackerProvider is
          // used for the interface.
          return (T) new ResourceFollowTracker(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());

          case 3: // Auth0AuthenticatorImpl
          // This builds an AuthenticationNavigator, which reads navigationDispatcherProvider. That
          // field is assigned in initialize() before any provider can be asked for a value, so the
          // order there must keep it set.
          return (T) new Auth0AuthenticatorImpl(activityRetainedCImpl.authenticationNavigator());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level dependency injector implementation.
   * <p>
   * Injects dependencies into {@code DownloaderService}, {@code HomeRefreshService}
   * and {@code LibrarySyncService}.
   */
  private static final class ServiceCImpl extends ServiceInjector {
    private Provider<DownloaderServiceContract.UserActionsListener> bindPresenterProvider;

    private Provider<DownloaderServicePresenter> downloaderServicePresenterProvider;

    private Provider<LibrarySyncServicePresenter> librarySyncServicePresenterProvider;

    private Provider<ServiceActions> provideActionsProvider;

    private Provider<LibrarySyncPresenter> providePresenterProvider;

    private Provider<ConnectivityReceiver> provideReceiverProvider;

    private Provider<LibrarySyncView> provideViewProvider;

    private final SingletonCImpl singletonCImpl;

    private final Service service;

    /**
     * Passed to each ServiceSwitchingProvider so its cases can reach service and the sibling
     * providers of this component.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * Initializes all required dependency providers for the service.
     *
     * @param service the service this component belongs to
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service
        service) {
      this.singletonCImpl = singletonCImpl;
      // The service must be stored before initialize() so that ServiceSwitchingProvider cases 0, 2
      // and 4 can read serviceCImpl.service when they resolve.
      this.service = service;
      initialize(service);
    }

    /**
     * Initializes dependency providers for service-scoped components.
     * <p>
     * Each provider is backed by a {@code ServiceSwitchingProvider}
     * that defines how to resolve each dependency within the service context.
     *
     * @param service the service requesting injection
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Service service) {
      // Ids are not assigned in field order. Each one must still match its case in
      // ServiceSwitchingProvider: 0 receiver, 1 library presenter, 2 view, 3 downloader presenter,
      // 4 actions.
      this.provideReceiverProvider = DoubleCheck.provider(new ServiceSwitchingProvider<ConnectivityReceiver>(singletonCImpl, serviceCImpl, 0));
      this.provideViewProvider = DoubleCheck.provider(new ServiceSwitchingProvider<LibrarySyncView>(singletonCImpl, serviceCImpl, 2));
      // The unwrapped presenter provider is kept apart from the wrapped one on the next line. Case
      // 1 reads provideViewProvider when it runs, so that field must already be set, and it is,
      // one line above.
      this.librarySyncServicePresenterProvider = new ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 1);
      this.providePresenterProvider = DoubleCheck.provider((Provider) librarySyncServicePresenterProvider);
      this.provideActionsProvider = DoubleCheck.provider(new ServiceSwitchingProvider<DownloaderServiceContract.ServiceActions>(singletonCImpl, serviceCImpl, 4));
      // Case 3 reads provideActionsProvider when it resolves, and the previous line assigns that
      // field first.
      this.downloaderServicePresenterProvider = new ServiceSwitchingProvider<>(singletonCImpl, serviceCImpl, 3);
      this.bindPresenterProvider = DoubleCheck.provider((Provider) downloaderServicePresenterProvider);
    }

    @Override
    public void injectDownloaderService(DownloaderService Service) {
      // The returned instance is discarded; injection happens on the object passed in.
      injectDownloaderService2(Service);
    }

    @Override
    public void injectHomeRefreshService(HomeRefreshService Service) {
      injectHomeRefreshService2(Service);
    }

    @Override
    public void injectLibrarySyncService(LibrarySyncService Service) {
      injectLibrarySyncService2(Service);
    }

    /**
     * This is not held in a provider field, so each DownloaderService injection gets its own
     * NetworkChangeReceiver.
     */
    private NetworkChangeReceiver networkChangeReceiver() {
      return new NetworkChangeReceiver(singletonCImpl.provideDownloadServiceInteractorProvider.get(), singletonCImpl.provideBookmarkInteractorProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Injects the presenter, the network change receiver and the event manager
     * into {@link DownloaderService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private DownloaderService injectDownloaderService2(DownloaderService instance) {
      // The presenter comes from the wrapped bindPresenterProvider, not from
      // downloaderServicePresenterProvider directly.
      DownloaderService_MembersInjector.injectPresenter(instance, bindPresenterProvider.get());
      DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, networkChangeReceiver());
      DownloaderService_MembersInjector.injectEventManager(instance, singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * Injects the {@link ConnectivityReceiver} into {@link HomeRefreshService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private HomeRefreshService injectHomeRefreshService2(HomeRefreshService instance) {
      // The receiver is the ConnectivityReceiver built from this component's own service by
      // ServiceReceiverFactory (case 0).
      com.calnovo.app.home.service.HomeRefreshServiceMembersInjector.injectNetworkChangeReceiver(instance, provideReceiverProvider.get());
      return instance;
    }

    /**
     * Injects the library sync presenter into {@link LibrarySyncService}.
     *
     * @param instance the service instance to inject
     * @return the same service instance with all dependencies injected
     */
    private LibrarySyncService injectLibrarySyncService2(LibrarySyncService instance) {
      LibrarySyncServiceMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    /**
     * Each call builds a new loader together with a new LibraryIssuesSyncInteractor. Only the
     * repositories and managers taken from singletonCImpl providers are looked up rather than
     * built here.
     */
    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(), singletonCImpl.archiveInteractorProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * A new interactor is created for every DownloaderServicePresenter built by case 3, always
     * wrapping the event manager from singletonCImpl.
     */
    private DownloadEventsInteractor downloadEventsInteractor() {
      return new DownloadEventsInteractor(singletonCImpl.eventManagerProvider.get());
    }

    /**
     * Helper provider class to facilitate {@code ServiceCImpl}-scoped object
     * creation
     * via dependency graph bindings.
     */
    private static final class ServiceSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl;

      private final int id;

      ServiceSwitchingProvider(SingletonCImpl singletonCImpl,
          ServiceCImpl serviceCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.serviceCImpl = serviceCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ServiceReceiverFactory.provideReceiver
          return (T) ServiceReceiverFactory.provideReceiver(serviceCImpl.service);

          case 1: // LibrarySyncServicePresenter
          // The view comes from provideViewProvider (case 2), which is built from the same service
          // this component was created for.
          return (T) new LibrarySyncServicePresenter(serviceCImpl.provideViewProvider.get(), singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), serviceCImpl.libraryIssuesLoaderInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          case 2: // LibraryServiceViewFactory.provideView
          return (T) LibraryServiceViewFactory.provideView(serviceCImpl.service);

          case 3: // DownloaderServicePresenter
          return (T) new DownloaderServicePresenter(serviceCImpl.provideActionsProvider.get(), singletonCImpl.provideDownloaderInteractorProvider.get(), singletonCImpl.provideDownloaderListenerInteractorProvider.get(), serviceCImpl.downloadEventsInteractor(), singletonCImpl.provideNotificationRepositoryProvider.get(), singletonCImpl.provideCalnovoPreferencesProvider.get());

          case 4: // DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions
          // The service actions are created from the service instance, so the downloader presenter
          // in case 3 talks back to the service it was injected into.
          return (T) DownloaderServiceModule_Companion_ProvideActionsFactory.provideActions(serviceCImpl.service);

          // Reaching this means an id was passed in initialize() that has no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }


  /**
   * Holds the application-wide object graph. Each Provider field resolves one type, and the module
   * fields feed the factory methods below.
   *
   * Provider fields stay unset until initialize runs. Calling get() on any of them before that
   * point dereferences null.
   *
   * Some fields hold a SwitchingProvider that builds a new object on each get(). Others hold the
   * result of yj.b_2.b wrapped around one. Callers must not assume the two kinds behave alike.
   *
   * Singleton-scoped graph. The fields read below (modules and provider fields) must be assigned
   * before any SwitchingProvider is asked for a value, or the first get() would read a null field.
   */
  private static final class SingletonCImpl extends SingletonInjector {
    /**
     * These fields are not final, so they are assigned after construction. Calling get() on one
     * before it is assigned throws a NullPointerException. Any method that reads a provider must
     * therefore run only after all of them are set.
     *
     * Field names follow the binding methods they serve, suffixes such as $app_release included.
     * Renaming a field only changes this class, but the SwitchingProvider branch for its id has to
     * read the same field.
     */
    private Provider<AnalyticsTrackerManager> analyticsTrackerManagerProvider;

    private Provider<AppDatabaseProvider> appDatabaseProvider;

    private Provider<ArchiveInteractor> archiveInteractorProvider;

    private Provider<ArticleRepository> articleRepositoryProvider;

    private Provider<ArticlesInteractor> articlesInteractorProvider;

    private Provider<ArticlesSwipeLoadMoreManager> articlesSwipeLoadMoreManagerProvider;

    private Provider<Auth0RemoteIdFormatter> auth0RemoteIdFormatterProvider;

    private Provider<AuthInterceptors> authInterceptorsProvider;

    private Provider<AuthRetrofit> authRetrofitProvider;

    private Provider<AuthenticationDatabaseRepository> authenticationDatabaseRepositoryImplProvider;

    private Provider<AuthenticationServiceImpl> authenticationServiceImplProvider;

    private Provider<AuthenticationService> bindAuthenticationRepositoryProvider;

    private Provider<PaymentService> bindCommerceRepositoryProvider;

    private Provider<CountriesRepository> bindCountriesRepositoryProvider;

    private Provider<DatabaseRepository> bindDatabaseRepositoryProvider;

    private Provider<AccessService> bindEntitlementRepositoryProvider;

    private Provider<ArticleService> bindFeaturedArticlesRepositoryProvider;

    private Provider<SubscriptionService> bindFulfillmentRepositoryProvider;

    private Provider<com.calnovo.services.login.gigya.AuthenticationService> bindGigyaAuthenticationServiceProvider;

    private Provider<ArticleSearchService> bindLatestNewsRepositoryProvider;

    private Provider<CydenexService> bindNewsstandsRepositoryProvider;

    private Provider<FacebookLoginRepository> bindRepositoryProvider;

    private Provider<ThirdPartyLicenseRepository> bindThirdPartyLicenseRepositoryProvider;

    private Provider<TimeRepository> bindTimesRepositoryProvider;

    private Provider<TokenRepository> bindTokenRepository$auth_releaseProvider;

    private Provider<VersionService> bindVersionServiceProvider;

    private Provider<YuspRepository> bindYuspRepositoryProvider;

    private Provider<CalnovoAnalyticsRepository> bindCalnovoAnalyticsRepositoryProvider;

    private Provider<CalnovoReaderInitializationRepository> bindCalnovoReaderInitializationRepositoryProvider;

    private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;

    private Provider<CommerceServiceImpl> commerceServiceImplProvider;

    private Provider<ConnectivityServiceConnection> connectivityServiceConnectionProvider;

    private Provider<DatabaseRepositoryImpl> databaseRepositoryImplProvider;

    private Provider<DeviceInfoProvider> deviceRepositoryProvider;

    private Provider<EntitlementServiceImpl> entitlementServiceImplProvider;

    private Provider<EventManager> eventManagerProvider;

    private Provider<FacebookLoginServiceImpl> facebookLoginRepositoryImplProvider;

    private Provider<FeaturedArticlesServiceImpl> featuredArticlesServiceImplProvider;

    private Provider<FhRemoteIdFormatter> fhRemoteIdFormatterProvider;

    private Provider<FulfillmentServiceImpl> fulfillmentServiceImplProvider;

    private Provider<AppDatabaseHelper> getDatabaseHelper$app_releaseProvider;

    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<GigyaAuthenticationServiceImpl> gigyaAuthenticationServiceImplProvider;

    private Provider<GigyaAccountValidator> gigyaForgotPasswordInteractorProvider;

    private Provider<GigyaLoginInteractor> gigyaLoginInteractorProvider;

    private Provider<GigyaRemoteIdFormatter> gigyaRemoteIdFormatterProvider;

    private Provider<GigyaSignUpInteractor> gigyaSignUpInteractorProvider;

    private Provider<IssueRepository> issueRepositoryProvider;

    private Provider<LanguageRepository> languageRepositoryImplProvider;

    private Provider<LatestNewsServiceImpl> latestNewsServiceImplProvider;

    private Provider<LanguageMigration> migrationsDBProvider;

    private Provider<NetworkCache> networkCacheProvider;

    private Provider<CydenexDatabaseConverter> cydenexDatabaseConverterProvider;

    private Provider<StorefrontMapper> newsstandsConverterProvider;

    private Provider<NewsstandsDatabaseRepository> newsstandsDatabaseRepositoryImplProvider;

    private Provider<NewsstandsServiceImpl> newsstandsServiceImplProvider;

    private Provider<ProjectConfigurationRepository> projectConfigurationDatabaseRepositoryImplProvider;

    private Provider<AppInformation> provideAppInformationRepositoryProvider;

    /**
     * The three Integer providers share one type. Their values differ only by the binding each was
     * created from, so swapping these fields would silently pass the wrong id with no type error.
     *
     * This field and provideDirectoryId$app_releaseProvider both supply Integer. Each is a
     * separate binding with its own id, so callers must use the right field and must not treat
     * either as interchangeable with the other.
     */
    private Provider<Integer> provideApplicationId$app_releaseProvider;

    private Provider<ApplicationPresenter> provideApplicationPresenterProvider;

    private Provider<ArchiveService> provideArchiveNetworkRepository$app_releaseProvider;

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

    private Provider<EnvironmentInfo> provideEnvironmentRepository$app_releaseProvider;

    private Provider<ArticleReaderInteractor> provideFeaturedArticleInteractorProvider;

    private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

    private Provider<Gigya<GigyaAccountData>> provideGigyaInstanceProvider;

    private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

    private Provider<HtmlRepository> provideHtmlRepositoryProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

    private Provider<LastReadIssueShortcuts> provideLauncherShortcutsRepositoryProvider;

    private Provider<LibraryPreferences> provideLibraryConfigurationRepository$app_releaseProvider;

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

    private Provider<ReaderConfigurationRepository2> provideReaderConfigurationRepository$app_releaseProvider;

    private Provider<RecentSearchHistory> provideRecentSearchRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<ResourcesRepository> provideResourcesRepository$configuration_releaseProvider;

    private Provider<ApiModule> provideRetrofitAdapter$app_releaseProvider;

    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<SdkNavigator> provideSdkNavigatorProvider;

    private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

    private Provider<SharingOriginListener> provideSharingConfigurationRepository$app_releaseProvider;

    private Provider<LibrarySyncManager> provideSyncLibraryServiceRepository$app_releaseProvider;

    private Provider<UserPreferences> provideUserManager$configuration_releaseProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<VersionApi> provideVersionAPIProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<LoggingController> provideCalnovoLoggerProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<CalnovoProReader> provideCalnovoReaderProvider;

    private Provider<CalnovoSdkRepository> provideCalnovoSdkRepository$app_releaseProvider;

    private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

    private Provider<ContentOwnerMigrationRepository> providesOwnerMigrationRepository$app_releaseProvider;

    private Provider<ClassInstantiator> providesReflectionManager$app_releaseProvider;

    private Provider<CountryStateProvider> regionsRepositoryImplProvider;

    private Provider<SearchResultsInteractor> searchResultsInteractorProvider;

    private Provider<ThirdPartyLicenseRepositoryImpl> thirdPartyLicenseRepositoryImplProvider;

    private Provider<ResourcesFeatureProvider> timeRepositoryImplProvider;

    private Provider<TokenCallbackImpl> tokenCallbackImplProvider;

    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<UnknownRemoteIdFormatter> unknownRemoteIdFormatterProvider;

    private Provider<VersionServiceImpl> versionServiceImplProvider;

    private Provider<YuspRepositoryImpl> yuspRepositoryImplProvider;

    private Provider<DefaultAccountValidator> zenithForgotPasswordInteractorProvider;

    private Provider<ZenithLoginInteractor> zenithLoginInteractorProvider;

    private Provider<ZenithSignUpInteractor> zenithSignUpInteractorProvider;

    private Provider<ZinioAnalyticsRepositoryImpl> calnovoAnalyticsRepositoryImplProvider;

    private Provider<CalnovoApplicationInteractor> calnovoApplicationInteractorProvider;

    private Provider<ApplicationInitializer> calnovoApplicationPresenterImplProvider;

    private Provider<CalnovoReaderInitializationRepositoryImpl> calnovoReaderInitializationRepositoryImplProvider;

    /**
     * This self-reference lets nested factory code reach the enclosing graph through one field
     * instead of an outer-class reference.
     *
     * Lets the nested providers and builders reach this component without capturing an outer
     * instance.
     *
     * Self-reference so the construction code can pass this graph to each SwitchingProvider under
     * the same name it uses everywhere else.
     *
     * This self-reference is handed to nested switching providers so they can read the component's
     * bindings when they resolve.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The modules are final and fixed at construction. The methods below call them directly on
     * every request rather than caching their results.
     */
    private final ConfigurationModule configurationModule;

    private final AndroidResourcesModule androidResourcesModule;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule applicationModule;

    private final ReaderModule readerModule;

    private final ContentOwnerMigrationModule guestUserMigrationModule;

    private final NetworkModule versionAPIModule;

    private SingletonCImpl(AndroidResourcesModule androidResourcesModuleParam,
        ApplicationContextModule applicationContextModuleParam, AppModule applicationModuleParam,
        ConfigurationModule configurationModuleParam,
        ContentOwnerMigrationModule guestUserMigrationModuleParam,
        ReaderModule readerModuleParam, NetworkModule versionAPIModuleParam) {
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

    // Each binding gets a switching provider keyed by its id; scoped bindings are wrapped in DoubleCheck.
    private void initialize(final AndroidResourcesModule androidResourcesModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final AppModule applicationModuleParam,
        final ConfigurationModule configurationModuleParam,
        final ContentOwnerMigrationModule guestUserMigrationModuleParam,
        final ReaderModule readerModuleParam, final NetworkModule versionAPIModuleParam) {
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
      bindCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider((Provider) (calnovoAnalyticsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          13)));
      // DoubleCheck.provider makes the wrapped binding lazy and creates it at most once. The first
      // get() builds the instance under a lock, and every later call returns that same object.
      provideCalnovoLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      provideDefaultHttpClient$reader_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      // As with the analytics binding, the raw id-20 provider in tokenRepositoryImplProvider does
      // not share the cached TokenRepository held by bindTokenRepository$auth_releaseProvider.
      bindTokenRepository$auth_releaseProvider = DoubleCheck.provider((Provider) (tokenRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          20)));
      authInterceptorsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      provideProjectId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      provideApplicationId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      provideDirectoryId$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // The same pattern applies to every binding whose right-hand side assigns a *ImplProvider
      // inline. The interface-typed field is the single shared instance, and the Impl-typed field
      // is an uncached factory.
      bindNewsstandsRepositoryProvider = DoubleCheck.provider((Provider) (newsstandsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 16)));
      getDatabaseHelper$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      cydenexDatabaseConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      newsstandsDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      // This binding has no DoubleCheck, so each get() produces a new search results interactor.
      // Wrapping it would change it into one instance shared by every consumer.
      searchResultsInteractorProvider = new SwitchingProvider<>(singletonCImpl, 15);
      bindFeaturedArticlesRepositoryProvider = DoubleCheck.provider((Provider) (featuredArticlesServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          32)));
      bindLatestNewsRepositoryProvider = DoubleCheck.provider((Provider) (latestNewsServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 33)));
      // ArticlesInteractor is unscoped, so a fresh instance is built on every get().
      // articlesSwipeLoadMoreManagerProvider on the next line is cached, which means it keeps
      // whatever interactor it was given first.
      articlesInteractorProvider = new SwitchingProvider<>(singletonCImpl, 31);
      articlesSwipeLoadMoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      bindCalnovoReaderInitializationRepositoryProvider = DoubleCheck.provider((Provider) (calnovoReaderInitializationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl,
          5)));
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
      provideApplicationPresenterProvider = DoubleCheck.provider((Provider) (calnovoApplicationPresenterImplProvider = new SwitchingProvider<>(singletonCImpl,
          3)));
      authenticationDatabaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      provideRecentSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      bindRepositoryProvider = DoubleCheck.provider((Provider) (facebookLoginRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 43)));
      bindEntitlementRepositoryProvider = DoubleCheck.provider((Provider) (entitlementServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 44)));
      provideConnectivityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideLauncherShortcutsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      provideSharingConfigurationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      bindYuspRepositoryProvider = DoubleCheck.provider((Provider) (yuspRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 48)));
      bindAuthenticationRepositoryProvider = DoubleCheck.provider((Provider) (authenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl,
          49)));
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
      bindDatabaseRepositoryProvider = DoubleCheck.provider((Provider) (databaseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 65)));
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
      bindCommerceRepositoryProvider = DoubleCheck.provider((Provider) (commerceServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 80)));
      // CountriesRepository is served by the id-81 binding, whose raw provider is kept in
      // regionsRepositoryImplProvider. The field name and the bound type differ, and the shared
      // instance is the one behind bindCountriesRepositoryProvider.
      bindCountriesRepositoryProvider = DoubleCheck.provider((Provider) (regionsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 81)));
      bindFulfillmentRepositoryProvider = DoubleCheck.provider((Provider) (fulfillmentServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 82)));
      connectivityServiceConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      // This is the last assignment. Once initialize returns, every field declared above is
      // non-null. Adding a binding means adding a field, a distinct id and a matching branch in
      // SwitchingProvider.
      newsstandsConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
    }


    /**
     * Assignment order matters here. A line that passes a field as an argument reads that field's
     * value at that moment. That field must already be assigned above, or a null is captured for
     * good.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AndroidResourcesModule androidResourcesModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final AppModule applicationModuleParam,
        final ConfigurationModule configurationModuleParam,
        final ContentOwnerMigrationModule guestUserMigrationModuleParam,
        final ReaderModule readerModuleParam, final NetworkModule versionAPIModuleParam) {
      // Ids 85 to 114 are each used once below. Reusing an id would make two fields hand out the
      // same kind of object.
      this.provideAppInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      // The concrete provider is assigned on its own line so the next line can wrap it. Swapping
      // the two lines would wrap a null.
      this.thirdPartyLicenseRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 86);
      this.bindThirdPartyLicenseRepositoryProvider = DoubleCheck.provider((Provider) thirdPartyLicenseRepositoryImplProvider);
      this.providesOwnerMigrationRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      this.fhRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      this.languageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      // Same pattern as the third-party license pair. timeRepositoryImplProvider must be set
      // before bindTimesRepositoryProvider reads it.
      this.timeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 90);
      this.bindTimesRepositoryProvider = DoubleCheck.provider((Provider) timeRepositoryImplProvider);
      // Assigned before versionServiceImplProvider, keeping the version API ahead of the service
      // that sits beside it.
      this.provideVersionAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      // Must come before bindVersionServiceProvider, which wraps this field on the next line.
      this.versionServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 91);
      this.bindVersionServiceProvider = DoubleCheck.provider((Provider) versionServiceImplProvider);
      this.auth0RemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      this.gigyaRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      this.unknownRemoteIdFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      this.provideEnvironmentRepository$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      this.provideFeaturedArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
      // articleRepositoryProvider (id 99) is assigned before provideArticleInteractorProvider (id
      // 98). Field order here does not follow id order.
      this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      this.provideArticleInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
      this.provideLanguageIdentifierManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      // The compat provider (id 102) is assigned ahead of the push notification provider (id 101),
      // in the same way.
      this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      // Left unwrapped, so every get() on this field builds a fresh object.
      this.zenithForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonCImpl, 103);
      // Assigned before the Gigya authentication service that follows.
      this.provideGigyaInstanceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      // Must precede bindGigyaAuthenticationServiceProvider, which wraps this exact field.
      this.gigyaAuthenticationServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 105);
      this.bindGigyaAuthenticationServiceProvider = DoubleCheck.provider((Provider) gigyaAuthenticationServiceImplProvider);
      this.gigyaForgotPasswordInteractorProvider = new SwitchingProvider<>(singletonCImpl, 104);
      // The four login and sign-up providers stay unwrapped. They are handed over as Provider
      // objects, not instances, so nothing is built until the chosen one is asked.
      this.zenithLoginInteractorProvider = new SwitchingProvider<>(singletonCImpl, 107);
      this.gigyaLoginInteractorProvider = new SwitchingProvider<>(singletonCImpl, 108);
      this.zenithSignUpInteractorProvider = new SwitchingProvider<>(singletonCImpl, 109);
      this.gigyaSignUpInteractorProvider = new SwitchingProvider<>(singletonCImpl, 110);
      // The engine (id 112) is assigned ahead of the interactor (id 111) on the next line.
      this.provideDownloaderEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      this.provideDownloaderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      this.provideDownloaderListenerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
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
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the configuration repository and then the application presenter on the given instance,
     * in that order. It returns the same instance for chaining.
     */
    private CalnovoApplication injectCalnovoApplication2(CalnovoApplication instance) {
      ApplicationMembersInjector.injectConfigurationRepository(instance, provideConfigurationRepository$configuration_releaseProvider.get());
      ApplicationMembersInjector.injectApplicationPresenter(instance, provideApplicationPresenterProvider.get());
      return instance;
    }

    /**
     * Not cached. Each call creates a new ShortcutsController around the shared shortcuts
     * repository.
     */
    private ShortcutsController launcherShortcutsInteractor() {
      return new ShortcutsController(provideLauncherShortcutsRepositoryProvider.get());
    }

    /**
     * A new CalnovoSdkInteractor is built on every call. That includes each call from
     * legacySignInInteractor, so two sign-in interactors never share one.
     */
    private CalnovoSdkInteractor calnovoSdkInteractor() {
      return new CalnovoSdkInteractor(provideCalnovoSdkRepository$app_releaseProvider.get(), bindEntitlementRepositoryProvider.get(), provideUserManager$configuration_releaseProvider.get(), provideConnectivityRepositoryProvider.get(), launcherShortcutsInteractor(), provideConfigurationRepository$configuration_releaseProvider.get(), provideSharingConfigurationRepository$app_releaseProvider.get(), bindYuspRepositoryProvider.get(), provideCoroutineDispatchersProvider.get(), provideResourcesRepository$configuration_releaseProvider.get(), provideSyncLibraryServiceRepository$app_releaseProvider.get());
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
      return new TokenInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), bindTokenRepository$auth_releaseProvider.get());
    }

    private SharingManager sharingRepositoryInteractor() {
      return new SharingManager(providesReflectionManager$app_releaseProvider.get(), provideConfigurationRepository$configuration_releaseProvider.get(), bindCalnovoAnalyticsRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Same deferred choice as passwordLoginInteractor, using the sign-up providers instead.
     */
    private SignUpRepository signUpInteractor() {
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
    public DatabaseMigration databaseMigrationCallback() {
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
    public Optional<AuthStateListener> tokenCallback() {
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
      return new ArticleNavigator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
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
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule),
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
    private AccountValidationRules forgotPasswordInteractor() {
      return ForgotPasswordInteractorProvider.provideForgotPasswordInteractor(
          provideConfigurationRepository$configuration_releaseProvider.get(),
          zenithForgotPasswordInteractorProvider,
          gigyaForgotPasswordInteractorProvider);
    }

    /**
     * The casts to T are unchecked. They hold only while each id is paired with the provider field
     * whose declared type matches what its case returns. Renumbering a case without updating the
     * field that owns that id would surface as a ClassCastException at the injection site, not
     * here.
     *
     * A Provider that holds only the component and an integer id. The id is the sole thing that
     * tells one field's binding from another's, so it must stay unique per binding.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference used to resolve this binding's own dependencies through the graph's
       * provider fields. Those fields apply any scoping, so repeated get() calls on them share
       * instances where the binding is scoped.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects which binding this provider builds. It is fixed at construction, so one instance
       * always yields the same kind of object.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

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
          return (T) singletonCImpl.androidResourcesModule.provideResources(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
          return (T) FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig$app_release(singletonCImpl.applicationModule);

          // Startup needs the application interactor and the network cache at construction, so
          // requesting it instantiates the whole initialization chain below (ids 4, 5 and their
          // dependencies).
          case 3: // com.calnovo.app.initialization.presentation.ApplicationInitializer
          return (T) new ApplicationInitializer(singletonCImpl.calnovoApplicationInteractorProvider.get(), singletonCImpl.networkCacheProvider.get());

          // The archive interactor is wrapped with providerOf rather than resolved with get().
          // ArchiveInteractor (id 34) is then created only when the interactor actually asks for
          // it, not when startup builds this object. That also keeps its network and database
          // dependencies off the startup path.
          case 4: // com.calnovo.app.initialization.domain.interactor.CalnovoApplicationInteractor
          return (T) new CalnovoApplicationInteractor(singletonCImpl.bindCalnovoReaderInitializationRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.archiveInteractorProvider, singletonCImpl.provideSyncLibraryServiceRepository$app_releaseProvider.get(), singletonCImpl.analyticsTrackerManagerProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());

          // sharingRepositoryInteractor() is a method call, not a provider field, so each
          // construction here and in id 4 obtains its value separately rather than through a
          // shared provider.
          case 5: // com.calnovo.app.reader.data.CalnovoReaderInitializationRepositoryImpl
          return (T) new CalnovoReaderInitializationRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideReaderConfigurationRepository$app_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(), singletonCImpl.sharingRepositoryInteractor(), singletonCImpl.articlesSwipeLoadMoreManagerProvider.get());

          case 6:
          return (T) ConfigurationPreferencesProvider.providePreferences(singletonCImpl.configurationModule, singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideContentResolverProvider.get());

          case 7:
          return (T) singletonCImpl.androidResourcesModule.provideUserPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8:
          return (T) singletonCImpl.androidResourcesModule.provideContentResolver(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9:
          return (T) ReaderConfigurationRepositoryFactory.provideReaderConfigurationRepository$app_release(singletonCImpl.applicationModule, singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideContentResolverProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());

          case 10:
          return (T) SdkRepositoryFactory.provideCalnovoSdkRepository$app_release(singletonCImpl.applicationModule);

          case 11:
          return (T) ConfigurationResourcesProvider.provideResources(singletonCImpl.configurationModule, singletonCImpl.provideResourcesProvider.get());

          case 12:
          return (T) ReflectionManagerFactory.providesReflectionManager$app_release(singletonCImpl.applicationModule);

          case 13: // analyticsdata.ZinioAnalyticsRepositoryImpl
          return (T) new ZinioAnalyticsRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Both interactors are passed as deferred providers. Building this manager does not
          // build SearchResultsInteractor (id 15) or ArticlesInteractor (id 31), which matters
          // because id 5 constructs this manager during initialization.
          case 14: // com.calnovo.app.article.domain.ArticlesSwipeLoadMoreManager
          return (T) new ArticlesSwipeLoadMoreManager(singletonCImpl.searchResultsInteractorProvider, singletonCImpl.articlesInteractorProvider);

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
          return (T) RetrofitAdapterFactory.provideRetrofitAdapter$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideCalnovoLoggerProvider.get(), singletonCImpl.authInterceptorsProvider.get(), singletonCImpl.provideDefaultHttpClient$reader_releaseProvider.get());

          // API configuration is called inline rather than read from a provider field, so it is
          // evaluated on every run of this case. The same happens at ids 55, 56, 66 and 74.
          case 18:
          return (T) ReaderModule_ProvideCalnovoLoggerFactory.provideCalnovoLogger(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          // Interceptors receive a token interactor built by a method of the graph. Token handling
          // therefore attaches to every client that takes these interceptors: the adapters at ids
          // 17 and 56.
          case 19: // com.calnovo.auth.data.remote.AuthInterceptors
          return (T) new AuthInterceptors(singletonCImpl.tokenInteractor());

          // Token refresh goes through AuthRetrofit (id 21) rather than either Retrofit adapter.
          // AuthRetrofit is built from the same HTTP client and logger, but its constructor takes
          // no auth interceptors.
          case 20: // com.calnovo.auth.data.TokenRepositoryImpl
          return (T) new TokenRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.authRetrofitProvider.get(), singletonCImpl.deviceRepositoryProvider.get());

          case 21: // com.calnovo.auth.data.remote.AuthRetrofit
          return (T) new AuthRetrofit(singletonCImpl.provideDefaultHttpClient$reader_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());

          // One default OkHttp client feeds ids 17, 21 and 56. Settings changed in its factory
          // reach authentication and both Retrofit adapters at once.
          case 22: // okhttp3.OkHttpClient
          return (T) ReaderModule_ProvideDefaultHttpClient$reader_releaseFactory.provideDefaultHttpClient$reader_release(singletonCImpl.readerModule);

          case 23: // app.device.info.DeviceInfoProvider
          return (T) new DeviceInfoProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.providePreferencesProvider.get());

          case 24: // android.content.SharedPreferences
          return (T) ReaderModule_ProvidePreferencesFactory.providePreferences(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // The module method returns a primitive that T cannot hold. Integer.valueOf boxes it, so
          // the provider yields an Integer. Ids 26 and 27 do the same.
          case 25: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideProjectId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 26: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideApplicationId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 27: // java.lang.Integer
          return (T) Integer.valueOf(singletonCImpl.applicationModule.provideDirectoryId$app_release(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          case 28: // app.database.LibraryDatabaseRepository
          return (T) new LibraryDatabaseRepository(singletonCImpl.getDatabaseHelper$app_releaseProvider.get(), singletonCImpl.cydenexDatabaseConverterProvider.get());

          case 29:
          return (T) DatabaseHelperFactory.getDatabaseHelper$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 30: // com.calnovo.database_app.mapper.CydenexDatabaseConverter
          return (T) new CydenexDatabaseConverter();

          case 31: // com.calnovo.app.article.domain.ArticlesInteractor
          return (T) new ArticlesInteractor(singletonCImpl.bindFeaturedArticlesRepositoryProvider, singletonCImpl.bindLatestNewsRepositoryProvider, singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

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
          return (T) SyncLibraryServiceRepositoryFactory.provideSyncLibraryServiceRepository$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get());

          case 37: // com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
          return (T) new AnalyticsTrackerManager(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.providesReflectionManager$app_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 38: // com.calnovo.core.presentation.coroutine.CoroutineDispatchers
          return (T) ReaderModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers(singletonCImpl.readerModule);

          // The same NetworkCache provider feeds both ApplicationInitializer (id 3) and the reader
          // Retrofit adapter (id 56).
          case 39: // com.calnovo.sdk.data.webservice.NetworkCache
          return (T) new NetworkCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Account interactor and analytics come from graph methods evaluated at construction.
          // Each new TokenCallbackImpl builds them through those methods rather than a shared
          // provider field.
          case 40: // com.calnovo.app.profile.account.base.data.TokenCallbackImpl
          return (T) new TokenCallbackImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountInteractor(), singletonCImpl.accountAnalytics());

          case 41: // app.database.UserLocalDataSource
          return (T) new UserLocalDataSource(singletonCImpl.getDatabaseHelper$app_releaseProvider.get());

          case 42:
          return (T) RecentSearchRepositoryFactory.provideRecentSearchRepository(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 43: // app.login.facebook.FacebookLoginServiceImpl
          return (T) new FacebookLoginServiceImpl();

          case 44: // com.calnovo.services.service.EntitlementServiceImpl
          return (T) new EntitlementServiceImpl(singletonCImpl.provideRetrofitAdapter$app_releaseProvider.get(), singletonCImpl.provideProjectId$app_releaseProvider.get());

          case 45: // com.calnovo.sdk.domain.repository.ConnectivityRepository
          return (T) ReaderModule_ProvideConnectivityRepositoryFactory.provideConnectivityRepository(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 46:
          return (T) LauncherShortcutsRepositoryFactory.provideLauncherShortcutsRepository(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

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
          return (T) new LanguageMigration(singletonCImpl.appDatabaseProvider);

          // Migrations are resolved before the database provider is constructed, so they must be
          // available, and must not need an open database, at this point.
          case 52: // com.calnovo.app.base.data.db.AppDatabaseProvider
          return (T) new AppDatabaseProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.migrationsDBProvider.get());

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
          return (T) ReaderModule_ProvideDownloaderLauncherFactory.provideDownloaderLauncher(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 62: // com.calnovo.sdk.domain.repository.PdfPasswordRepository
          return (T) ReaderModule_ProvidePdfPasswordRepositoryFactory.providePdfPasswordRepository(singletonCImpl.readerModule, singletonCImpl.provideRetrofitAdapterProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideEncryptedPreferences$reader_releaseProvider.get());

          // Encrypted preferences are created from the application context alone. The PDF password
          // repository (id 62) is their only consumer shown here.
          case 63: // com.calnovo.sdk.data.database.EncryptedPreferences
          return (T) ReaderModule_ProvideEncryptedPreferences$reader_releaseFactory.provideEncryptedPreferences$reader_release(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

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
          return (T) ReaderModule_GetDatabaseHelperFactory.getDatabaseHelper(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), ReaderModule_ProvideApiConfigurationFactory.provideApiConfiguration(singletonCImpl.readerModule));

          case 67: // com.calnovo.sdk.domain.repository.FileSystemRepository
          return (T) ReaderModule_ProvideFileSystemRepositoryFactory.provideFileSystemRepository(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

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
          return (T) ReaderModule_ProvideSdkNavigatorFactory.provideSdkNavigator(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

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
          return (T) AppInformationRepositoryFactory.provideAppInformationRepository(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 86: // thirdpartylicense.ThirdPartyLicenseRepositoryImpl
          return (T) new ThirdPartyLicenseRepositoryImpl(singletonCImpl.provideResourcesProvider.get());

          // The migration repository is built from the reader's database repository (id 65), not
          // from the app database at id 52.
          case 87:
          return (T) singletonCImpl.guestUserMigrationModule.providesOwnerMigrationRepository$stereophilemag(singletonCImpl.bindDatabaseRepositoryProvider.get());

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
          return (T) singletonCImpl.versionAPIModule.provideVersionApi();

          case 93: // identity.Auth0RemoteIdFormatter
          return (T) new Auth0RemoteIdFormatter();

          case 94: // identity.GigyaRemoteIdFormatter
          return (T) new GigyaRemoteIdFormatter();

          case 95: // identity.UnknownRemoteIdFormatter
          return (T) new UnknownRemoteIdFormatter();

          case 96:
          return (T) EnvironmentRepositoryFactory.provideEnvironmentRepository$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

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

      private T get1() {
        switch (id) {
          case 100: // ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager
          // readerModule is used twice here: as the module the factory method runs on, and to
          // produce the language identifier passed alongside it.
          return (T) ReaderModule_ProvideLanguageIdentifierManagerFactory.provideLanguageIdentifierManager(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.readerModule.provideLanguageIdentifier());

          case 101: // PushNotificationManagerFactory.providePushNotificationManager$app_release
          return (T) PushNotificationManagerFactory.providePushNotificationManager$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideResourcesProvider.get(), singletonCImpl.provideNotificationManagerCompat$app_releaseProvider.get());

          case 102: // NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release
          return (T) NotificationManagerCompatFactory.provideNotificationManagerCompat$app_release(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 103: // DefaultAccountValidator
          return (T) new DefaultAccountValidator(singletonCImpl.bindAuthenticationRepositoryProvider.get());

          case 104: // GigyaAccountValidator
          return (T) new GigyaAccountValidator(singletonCImpl.bindGigyaAuthenticationServiceProvider.get());

          case 105: // GigyaAuthenticationServiceImpl
          return (T) new GigyaAuthenticationServiceImpl(singletonCImpl.provideGigyaInstanceProvider.get());

          case 106: // GigyaInstanceProvider.provideGigyaInstance
          return (T) GigyaInstanceProvider.provideGigyaInstance();

          case 107: // ZenithLoginInteractor
          // Arguments are positional and must follow the constructor order. GigyaLoginInteractor
          // (case 108) takes an overlapping set in a different order, so copying one argument list
          // to the other would not line up.
          return (T) new ZenithLoginInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.tokenInteractor(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.loginService(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.legacySignInInteractor());

          case 108: // GigyaLoginInteractor
          return (T) new GigyaLoginInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.tokenInteractor(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.bindGigyaAuthenticationServiceProvider.get(), singletonCImpl.loginService(), singletonCImpl.legacySignInInteractor(), singletonCImpl.deviceRepositoryProvider.get());

          case 109: // ZenithSignUpInteractor
          return (T) new ZenithSignUpInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.passwordLoginInteractor());

          case 110: // GigyaSignUpInteractor
          // This depends on the GigyaLoginInteractor binding (case 108) through
          // gigyaLoginInteractorProvider. That provider must resolve without needing this sign-up
          // interactor, or the two would call each other endlessly.
          return (T) new GigyaSignUpInteractor(singletonCImpl.bindGigyaAuthenticationServiceProvider.get(), singletonCImpl.authenticationConfigurationInteractor(), singletonCImpl.gigyaLoginInteractorProvider.get());

          case 111: // ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor
          return (T) ReaderModule_ProvideDownloaderInteractorFactory.provideDownloaderInteractor(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideDownloaderEngineProvider.get());

          case 112: // ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine
          return (T) ReaderModule_ProvideDownloaderEngineFactory.provideDownloaderEngine(singletonCImpl.readerModule, singletonCImpl.bindDatabaseRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideFileSystemRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get());

          case 113: // ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor
          return (T) ReaderModule_ProvideDownloaderListenerInteractorFactory.provideDownloaderListenerInteractor(singletonCImpl.readerModule);

          case 114: // ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository
          return (T) ReaderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonCImpl.readerModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Reaching this means a provider was built with an id that no case in this group
          // handles. Each new binding in the 100 group needs a matching case here.
          default: throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds, each group resolved by its own method.
      @Override
      public T get() {
        // Worked example: id 107 / 100 = 1, so get1() handles it and its switch takes case 107.
        // Any id of 200 or more falls to the AssertionError below.
        switch (id / 100) {
          case 0: return get0();
          case 1: return get1();
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
