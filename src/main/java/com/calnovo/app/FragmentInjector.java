/*
 * Declares the fragment-scoped Hilt component: each abstract inject method fills the @Inject
 * members of one fragment, dialog or bottom sheet, and viewWithFragmentComponentBuilder creates
 * child components for views that live inside a fragment. A fragment is bound through
 * FragmentComponentBuilder.fragment, then build returns the component; that builder type extends
 * the one ActivityInjector.fragmentComponentBuilder hands out, so fragment components are children
 * of an activity component and can reach its bindings. Each interface in the implements clause
 * must be matched by an override below, and several method names follow the interface rather than
 * the fragment class, so a rename has to change both sides together.
 */
package com.calnovo.app;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentComponent;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentComponent;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogComponent;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentInjector;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragmentInjector;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragmentInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentInjector;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentComponent;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheetInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragmentInjector;
import com.calnovo.app.profile.about.main.presentation.AboutFragmentInjector;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordFragment;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordFragmentInjector;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordFragment;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordFragmentInjector;
import com.calnovo.app.profile.account.login.presentation.LoginFragment;
import com.calnovo.app.profile.account.login.presentation.LoginFragmentInjector;
import com.calnovo.app.profile.account.main.presentation.AccountFragmentComponent;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragment;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragmentComponent;
import com.calnovo.app.profile.account.register.presentation.RegisterFragment;
import com.calnovo.app.profile.account.register.presentation.RegisterFragmentComponent;
import com.calnovo.app.profile.account.userId.UserIdFragment;
import com.calnovo.app.profile.account.userId.UserIdFragmentComponent;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragmentComponent;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileFragmentComponent;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragmentInjector;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragmentInjector;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragmentInjector;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesInjector;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesInjector;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.profile.support.presentation.SupportFragmentInjector;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetComponent;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragmentComponent;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragmentComponent;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_GeneratedInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Fragment-level component that injects every fragment of the app and the SDK.
 */
public abstract class FragmentInjector
        implements
        ArticlesFragmentComponent,
        ArticlesPageFragmentComponent,
        ForbiddenDownloadDialogComponent,
        FilterIssuesDialogFragmentInjector,
        FilterMenuFragmentInjector,
        FilterOptionFragmentInjector,
        ReadLatestIssueDialogFragmentInjector,
        IssueOptionsBottomSheetInjector,
        SubscriptionModesDialogFragmentComponent,
        LibrarySortBottomSheetInjector,
        LibraryFragmentInjector,
        AboutFragmentInjector,
        ChangePasswordFragmentInjector,
        ForgotPasswordFragmentInjector,
        LoginFragmentInjector,
        AccountFragmentComponent,
        PartialUserSignUpFragmentComponent,
        RegisterFragmentComponent,
        UserIdFragmentComponent,
        WelcomeAccountFragmentComponent,
        ProfileFragmentComponent,
        DownloadPreferencesFragmentInjector,
        LibraryPreferencesFragmentInjector,
        PreferencesFragmentInjector,
        NotificationsPreferencesInjector,
        ReaderPreferencesInjector,
        SupportFragmentInjector,
        CategorySortBottomSheetComponent,
        SearchFragmentComponent,
        CategoriesFragmentComponent,
        SearchPublicationsFragmentComponent,
        SearchResultsFragmentComponent,
        SearchStoriesFragmentComponent,
        StorefrontFragmentComponent,
        BookmarkPdfPageDialogFragment_GeneratedInjector,
        TextToolsDialogFragment_GeneratedInjector,
        CoverImageFragment_GeneratedInjector,
        StoryAdViewFragment_GeneratedInjector,
        StoryViewFragment_GeneratedInjector,
        ThankYouForReadingFragment_GeneratedInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    // Returns the internal factory Hilt uses to build the default ViewModel factory for fragments,
    // as DefaultViewModelFactories.FragmentEntryPoint requires.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Required by AboutFragmentInjector; @Override makes the build fail if this signature drifts
    // from that interface.
    @Override
    public abstract void injectAboutFragment(AboutFragment fragment);

    // Required by AccountFragmentComponent.
    @Override
    public abstract void injectAccountFragment(AccountFragment fragment);

    // Required by ArticlesFragmentComponent; separate from injectArticlesPageFragment because the
    // two take different fragment classes.
    @Override
    public abstract void injectArticlesFragment(ArticlesFragment fragment);

    // Required by ArticlesPageFragmentComponent.
    @Override
    public abstract void injectArticlesPageFragment(ArticlesPageFragment fragment);

    // Required by CategoriesFragmentComponent.
    @Override
    public abstract void injectCategoriesFragment(CategoriesFragment fragment);

    // Required by CategorySortBottomSheetComponent; the bottom sheet is passed as a fragment
    // because this component serves Fragment instances.
    @Override
    public abstract void injectCategorySortBottomSheet(CategorySortBottomSheet fragment);

    // Required by ChangePasswordFragmentInjector.
    @Override
    public abstract void injectChangePasswordFragment(ChangePasswordFragment fragment);

    // Required by DownloadPreferencesFragmentInjector.
    @Override
    public abstract void injectDownloadPreferencesFragment(DownloadPreferencesFragment fragment);

    // The method name follows FilterIssuesDialogFragmentInjector, while the parameter is
    // FilterDialogFragment; renaming the class alone keeps this name, and renaming the method
    // alone breaks the @Override.
    @Override
    public abstract void injectFilterIssuesDialogFragment(FilterDialogFragment fragment);

    // Required by FilterMenuFragmentInjector.
    @Override
    public abstract void injectFilterMenuFragment(FilterMenuFragment fragment);

    // Required by FilterOptionFragmentInjector.
    @Override
    public abstract void injectFilterOptionFragment(FilterOptionFragment fragment);

    // Required by ForbiddenDownloadDialogComponent.
    @Override
    public abstract void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment fragment);

    // Required by ForgotPasswordFragmentInjector.
    @Override
    public abstract void injectForgotPasswordFragment(ForgotPasswordFragment fragment);

    // Required by IssueOptionsBottomSheetInjector.
    @Override
    public abstract void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet fragment);

    // Required by LibraryFragmentInjector.
    @Override
    public abstract void injectLibraryFragment(LibraryFragment fragment);

    // Required by LibraryPreferencesFragmentInjector.
    @Override
    public abstract void injectLibraryPreferencesFragment(LibraryPreferencesFragment fragment);

    // Required by LibrarySortBottomSheetInjector.
    @Override
    public abstract void injectLibrarySortBottomSheet(LibrarySortBottomSheet fragment);

    // Required by LoginFragmentInjector.
    @Override
    public abstract void injectLoginFragment(LoginFragment fragment);

    // Required by NotificationsPreferencesInjector, whose name lacks the Fragment suffix that this
    // method and its parameter both carry.
    @Override
    public abstract void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment fragment);

    // Required by PartialUserSignUpFragmentComponent.
    @Override
    public abstract void injectPartialUserSignUpFragment(PartialUserSignUpFragment fragment);

    // Required by PreferencesFragmentInjector.
    @Override
    public abstract void injectPreferencesFragment(PreferencesFragment fragment);

    // Required by ProfileFragmentComponent.
    @Override
    public abstract void injectProfileFragment(ProfileFragment fragment);

    // Required by ReadLatestIssueDialogFragmentInjector.
    @Override
    public abstract void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment);

    // Required by ReaderPreferencesInjector, whose name lacks the Fragment suffix that this method
    // and its parameter both carry.
    @Override
    public abstract void injectReaderPreferencesFragment(ReaderPreferencesFragment fragment);

    // Required by RegisterFragmentComponent.
    @Override
    public abstract void injectRegisterFragment(RegisterFragment fragment);

    // Required by SearchFragmentComponent.
    @Override
    public abstract void injectSearchFragment(SearchFragment fragment);

    // Required by SearchPublicationsFragmentComponent.
    @Override
    public abstract void injectSearchPublicationsFragment(SearchPublicationsFragment fragment);

    // Required by SearchResultsFragmentComponent.
    @Override
    public abstract void injectSearchResultsFragment(SearchResultsFragment fragment);

    // Required by SearchStoriesFragmentComponent.
    @Override
    public abstract void injectSearchStoriesFragment(SearchStoriesFragment fragment);

    // Required by StorefrontFragmentComponent.
    @Override
    public abstract void injectStorefrontFragment(StorefrontFragment fragment);

    // The method name follows SubscriptionModesDialogFragmentComponent, while the parameter is
    // SubscriptionOptionsDialog; both names must be kept in step with that interface.
    @Override
    public abstract void injectSubscriptionModesDialogFragment(SubscriptionOptionsDialog fragment);

    // Required by SupportFragmentInjector.
    @Override
    public abstract void injectSupportFragment(SupportFragment fragment);

    // Required by UserIdFragmentComponent.
    @Override
    public abstract void injectUserIdFragment(UserIdFragment fragment);

    // Required by WelcomeAccountFragmentComponent.
    @Override
    public abstract void injectWelcomeAccountFragment(WelcomeAccountFragment fragment);

    // Creates components for views inside a fragment, reached through
    // ViewWithFragmentComponentBuilderEntryPoint, so those views can use fragment-scoped bindings
    // as well as activity ones.
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Builder Dagger uses to make this component; fragment(...) must bind the Fragment before
    // build() is called.
    interface FragmentComponentBuilder
            extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        /**
         * The declared return type is the Hilt FragmentComponent interface, so code needing an
         * inject method above must cast to the matching interface.
         */
        @Override
        dagger.hilt.android.components.FragmentComponent build();

        /**
         * Binds the fragment instance and returns the builder so the call can chain into build().
         */
        @Override
        dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment frag);
    }
}
