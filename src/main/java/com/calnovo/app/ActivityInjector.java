/*
 * Declares the activity-scoped Hilt component for every screen: each abstract inject method fills
 * the @Inject members of one activity, and the builder methods create child components for
 * fragments, views and ViewModels under that activity. Dagger supplies the concrete subclass, so
 * no method here has a body. An activity is bound through ActivityComponentBuilder.activity, then
 * build returns the component, and only that instance can run the inject and builder methods. Each
 * per-screen interface in the implements clause must be matched by an override with the same name
 * and parameter type, so adding a screen means adding both the interface and its method.
 */
package com.calnovo.app;

import android.app.Activity;

import com.calnovo.app.article.presentation.view.ArticlesActivity;
import com.calnovo.app.article.presentation.view.ArticlesActivityComponent;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity;
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingComponent;
import com.calnovo.app.deeplink.presentation.DeepLinkActivity;
import com.calnovo.app.deeplink.presentation.DeepLinkActivityComponent;
import com.calnovo.app.home.presentation.view.activity.HomeActivity;
import com.calnovo.app.home.presentation.view.activity.HomeActivityInjector;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity;
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivityInjector;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivity;
import com.calnovo.app.issue.freetrial.presentation.FreeTrialActivityInjector;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity;
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivityInjector;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivity;
import com.calnovo.app.issue.main.presentation.view.IssueCoverActivityInjector;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity;
import com.calnovo.app.issue.main.presentation.view.IssuesListActivityInjector;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivity;
import com.calnovo.app.issue.moreinfo.presentation.IssueMoreInfoActivityComponent;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity;
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivityComponent;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity;
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivityComponent;
import com.calnovo.app.issue.toc.presentation.view.TocListActivity;
import com.calnovo.app.issue.toc.presentation.view.TocListActivityInjector;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivity;
import com.calnovo.app.library.presentation.view.activity.PublicationLibraryItemsActivityInjector;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivity;
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivityInjector;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity;
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivityInjector;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity;
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivityInjector;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity;
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivityComponent;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivity;
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationActivityInjector;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivity;
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginActivityComponent;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivity;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListActivityComponent;
import com.calnovo.app.profile.main.presentation.view.ProfileActivity;
import com.calnovo.app.profile.main.presentation.view.ProfileActivityComponent;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivity;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorActivityComponent;
import com.calnovo.app.profile.support.presentation.WebViewActivity;
import com.calnovo.app.profile.support.presentation.WebViewActivityInjector;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity;
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivityComponent;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity;
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivityComponent;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity;
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivityComponent;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivity;
import com.calnovo.app.purchases.restore.presentation.RestorePurchaseActivityComponent;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivity;
import com.calnovo.app.purchases.summary.presentation.PaymentSummaryActivityComponent;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouActivityComponent;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity;
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivityComponent;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity;
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivityComponent;
import com.calnovo.app.splash.presentation.activity.SplashActivity;
import com.calnovo.app.splash.presentation.activity.SplashActivityComponent;
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.activity.ReaderWebViewActivity_GeneratedInjector;
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.Set;

/**
 * Activity-level component that injects every activity of the app and the SDK.
 */
public abstract class ActivityInjector
        implements
        ArticlesActivityComponent,
        AycrStartReadingComponent,
        DeepLinkActivityComponent,
        HomeActivityInjector,
        CampaignIssueListActivityInjector,
        FreeTrialActivityInjector,
        MagazineProfileActivityInjector,
        IssueCoverActivityInjector,
        IssuesListActivityInjector,
        IssueMoreInfoActivityComponent,
        PublicationIssueListActivityComponent,
        RecommendedIssuesListActivityComponent,
        TocListActivityInjector,
        PublicationLibraryItemsActivityInjector,
        SyncLibraryActivityInjector,
        OnboardingActivityInjector,
        ThirdPartyLibrariesActivityInjector,
        AuthenticationActivityComponent,
        Auth0AuthenticationActivityInjector,
        FhLoginActivityComponent,
        FollowedItemsListActivityComponent,
        ProfileActivityComponent,
        CydenexSelectorActivityComponent,
        WebViewActivityInjector,
        AddPaymentMethodActivityComponent,
        PurchaseConfirmationActivityComponent,
        GiapMigrationInfoActivityComponent,
        RestorePurchaseActivityComponent,
        PaymentSummaryActivityComponent,
        BundleThankYouActivityComponent,
        ThankYouActivityComponent,
        CategoryIssueListActivityComponent,
        SplashActivityComponent,
        ArticleReaderActivity_GeneratedInjector,
        GalleryActivity_GeneratedInjector,
        HowToNavigateActivity_GeneratedInjector,
        HtmlReaderActivity_GeneratedInjector,
        PdfReaderActivity_GeneratedInjector,
        ReaderWebViewActivity_GeneratedInjector,
        ArticlePlayerActivity_GeneratedInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    // Creates FragmentComponent builders that are children of this activity component, so
    // fragments can reach activity-scoped bindings; Hilt's fragment manager gets it through
    // FragmentComponentBuilderEntryPoint, so the signature must stay as that entry point declares
    // it.
    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    // Returns the internal factory Hilt uses to build the default ViewModel factory for this
    // activity, as DefaultViewModelFactories.ActivityEntryPoint requires.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Exposes the builder for ViewModel-scoped components; unlike its neighbours it has no
    // @Override, so it is declared by this class itself rather than marked as coming from a listed
    // interface.
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    // Returns the string keys that go with the ViewModel component builder; being a Set, each key
    // appears at most once, and the set may be empty.
    public abstract Set<String> getViewModelKeys();

    // Required by AddPaymentMethodActivityComponent; because of @Override, renaming this method or
    // changing its parameter type without changing that interface stops the build.
    @Override
    public abstract void injectAddPaymentMethodActivity(AddPaymentMethodActivity activity);

    // Required by ArticlesActivityComponent.
    @Override
    public abstract void injectArticlesActivity(ArticlesActivity activity);

    // Required by Auth0AuthenticationActivityInjector; it is a separate entry from
    // injectAuthenticationActivity, which takes the base AuthenticationActivity.
    @Override
    public abstract void injectAuth0AuthenticationActivity(Auth0AuthenticationActivity activity);

    // Required by AuthenticationActivityComponent.
    @Override
    public abstract void injectAuthenticationActivity(AuthenticationActivity activity);

    // Required by AycrStartReadingComponent; the interface name drops the Activity suffix, yet the
    // method still takes AycrStartReadingActivity.
    @Override
    public abstract void injectAycrStartReadingActivity(AycrStartReadingActivity activity);

    // Required by BundleThankYouActivityComponent; kept apart from injectThankYouActivity because
    // the two take different activity classes.
    @Override
    public abstract void injectBundleThankYouActivity(BundleThankYouActivity activity);

    // Required by CampaignIssueListActivityInjector.
    @Override
    public abstract void injectCampaignIssueListActivity(CampaignIssueListActivity activity);

    // Required by CategoryIssueListActivityComponent.
    @Override
    public abstract void injectCategoryIssueListActivity(CategoryIssueListActivity activity);

    // Required by DeepLinkActivityComponent.
    @Override
    public abstract void injectDeepLinkActivity(DeepLinkActivity activity);

    // Required by FhLoginActivityComponent.
    @Override
    public abstract void injectFhLoginActivity(FhLoginActivity activity);

    // Required by FollowedItemsListActivityComponent.
    @Override
    public abstract void injectFollowedItemsListActivity(FollowedItemsListActivity activity);

    // Required by FreeTrialActivityInjector.
    @Override
    public abstract void injectFreeTrialActivity(FreeTrialActivity activity);

    // Required by GiapMigrationInfoActivityComponent.
    @Override
    public abstract void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity);

    // Required by HomeActivityInjector.
    @Override
    public abstract void injectHomeActivity(HomeActivity activity);

    // Required by IssueCoverActivityInjector.
    @Override
    public abstract void injectIssueCoverActivity(IssueCoverActivity activity);

    // Required by IssueMoreInfoActivityComponent.
    @Override
    public abstract void injectIssueMoreInfoActivity(IssueMoreInfoActivity activity);

    // Required by IssuesListActivityInjector.
    @Override
    public abstract void injectIssuesListActivity(IssuesListActivity activity);

    // Required by MagazineProfileActivityInjector.
    @Override
    public abstract void injectMagazineProfileActivity(MagazineProfileActivity activity);

    // Injects the cydenex selector.
    @Override
    public abstract void injectCydenexSelectorActivity(CydenexSelectorActivity activity);

    // Required by OnboardingActivityInjector.
    @Override
    public abstract void injectOnboardingActivity(OnboardingActivity activity);

    // Required by PaymentSummaryActivityComponent.
    @Override
    public abstract void injectPaymentSummaryActivity(PaymentSummaryActivity activity);

    // Required by ProfileActivityComponent.
    @Override
    public abstract void injectProfileActivity(ProfileActivity activity);

    // Required by PublicationIssueListActivityComponent.
    @Override
    public abstract void injectPublicationIssueListActivity(PublicationIssueListActivity activity);

    // Required by PublicationLibraryItemsActivityInjector.
    @Override
    public abstract void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity activity);

    // Required by PurchaseConfirmationActivityComponent.
    @Override
    public abstract void injectPurchaseConfirmationActivity(PurchaseConfirmationActivity activity);

    // Required by RecommendedIssuesListActivityComponent.
    @Override
    public abstract void injectRecommendedIssuesListActivity(RecommendedIssuesListActivity activity);

    // Required by RestorePurchaseActivityComponent.
    @Override
    public abstract void injectRestorePurchaseActivity(RestorePurchaseActivity activity);

    // Required by SplashActivityComponent.
    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    // Required by SyncLibraryActivityInjector.
    @Override
    public abstract void injectSyncLibraryActivity(SyncLibraryActivity activity);

    // Required by ThankYouActivityComponent.
    @Override
    public abstract void injectThankYouActivity(ThankYouActivity activity);

    // Required by ThirdPartyLibrariesActivityInjector.
    @Override
    public abstract void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity activity);

    // Required by TocListActivityInjector.
    @Override
    public abstract void injectTocListActivity(TocListActivity activity);

    // Required by WebViewActivityInjector.
    @Override
    public abstract void injectWebViewActivity(WebViewActivity activity);

    // Creates View-scoped components for views attached directly to this activity;
    // ViewComponentManager reaches it through ViewComponentBuilderEntryPoint.
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    // Builder Dagger uses to make this component; activity(...) must bind the Activity before
    // build() is called, because activity-scoped bindings may depend on that instance.
    interface ActivityComponentBuilder
            extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Binds the running Activity and returns the builder so the call can chain straight into
         * build().
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity act);

        /**
         * The declared return type is the Hilt ActivityComponent interface, so code needing one of
         * the inject methods above must cast the result to the matching interface.
         */
        @Override
        dagger.hilt.android.components.ActivityComponent build();
    }
}
