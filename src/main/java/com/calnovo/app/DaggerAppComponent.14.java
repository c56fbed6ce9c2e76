package com.calnovo.app;

import analytics.CalnovoAnalyticsRepository;
import androidx.fragment.app.Fragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.base.navigator.NavigationDispatcher;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment;
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter;
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionBannerValidationInteractor;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment_MembersInjector;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenterContract;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment_MembersInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenterContract;
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog;
import com.calnovo.app.library.di.LibraryModule;
import com.calnovo.app.library.domain.ArchiveInteractor;
import com.calnovo.app.library.domain.LibraryBookmarksInteractor;
import com.calnovo.app.library.domain.LibraryConfigurationRepository;
import com.calnovo.app.library.domain.LibraryIssuesInteractor;
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor;
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor;
import com.calnovo.app.library.presentation.view.LibraryPresenterContract;
import com.calnovo.app.library.presentation.view.LibrarySortPresenterContract;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet_MembersInjector;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment_MembersInjector;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragment;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragment_MembersInjector;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpPresenterContract;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.main.domain.SearchInteractor;
import com.calnovo.app.search.main.presentation.presenter.SearchPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment_MembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.SearchView;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment_MembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenterContract;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesMembersInjector;
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment_MembersInjector;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.sdk.article.domain.ArticleInteractor;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.di.ReaderStoryModule_ProvideViewFactory;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;
import configuration.ConfigurationRepository;
import com.calnovo.app.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import database.NewsstandsDatabaseRepository;
import dialog.DialogNavigator;
import library.navigation.LibraryNavigator;
import push.PushNotificationManager;
import repository.AuthenticationRepository;
import repository.EntitlementRepository;
import repository.FulfillmentRepository;
import repository.NewsstandsRepository;
import resources.ResourcesRepository;
import sdk.ZinioSdkRepository;
import signup.PartialSignUpInteractor;
import storefront.StorefrontViewActions;
import user.UserManager;
import yusp.YuspRepository;

import javax.inject.Provider;

/**
 * Fragment-scoped part of the Dagger/Hilt component graph; each FragmentComponentImpl is built for
 * a single Fragment and wires its members from the singleton, activity-retained and activity
 * components it holds.
 */
public final class DaggerAppComponent {

  /**
   * One instance per injected fragment. Singleton, retained and activity dependencies come from
   * the parent components passed in, so objects drawn from them are shared across fragments, while
   * the factory methods below build new objects on every call.
   */
  private static final class FragmentComponentImpl extends FragmentInjector {
    private Provider<TextToolsContract.ViewActions> bindPresenterProvider10;

    private Provider<StoryAdViewContract.ViewActions> bindPresenterProvider12;

    private Provider<ThankYouForReadingContract.ViewActions> bindPresenterProvider13;

    private Provider<ReadLatestIssuePresenterContract> bindPresenterProvider3;

    private Provider<SubscriptionModesPresenterContract> bindPresenterProvider5;

    private Provider<LibrarySortPresenterContract> bindPresenterProvider6;

    private Provider<LibraryPresenterContract> bindPresenterProvider7;

    private Provider<PartialUserSignUpPresenterContract> bindPresenterProvider8;

    private Provider<SearchResultsPresenterContract> bindPresenterProvider9;

    private Provider<StorefrontViewActions> bindViewActionsProvider;

    private Provider<SearchItemsPresenter> providePresenterProvider2;

    private Provider<SearchView> provideViewProvider9;

    /**
     * Self reference passed to child builders so view components created from this fragment
     * resolve against this same fragment graph.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final Fragment fragment;

    private final ReaderStoryModule readerStoryModule;

    /**
     * All parent components must be supplied; every injection method dereferences them, so a null
     * parent fails on first injection rather than here.
     */
    private FragmentComponentImpl(SingletonCImpl singletonCImpl,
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
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Presenter first, then singleton and activity collaborators; each call assigns one
     * independent member, so order matters only if a setter reads another injected member.
     */
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragment_MembersInjector.injectInjectedPresenter(instance, bindPresenterProvider7.get());
      LibraryFragment_MembersInjector.injectPushNotificationManager(instance,
          (PushNotificationManager) singletonCImpl.providePushNotificationManager$app_releaseProvider.get());
      // The dialog navigator comes from the activity component, so it is the one shared by every
      // fragment in the same activity.
      LibraryFragment_MembersInjector.injectDialogNavigator(instance, (DialogNavigator) activityCImpl.provideDialogNavigatorProvider.get());
      LibraryFragment_MembersInjector.injectEventManager(instance, (EventManager) singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    private LibrarySortBottomSheet injectLibrarySortBottomSheet2(
        LibrarySortBottomSheet instance) {
      LibrarySortBottomSheet_MembersInjector.injectPresenter(instance, bindPresenterProvider6.get());
      return instance;
    }

    private PartialUserSignUpFragment injectPartialUserSignUpFragment2(
        PartialUserSignUpFragment instance) {
      PartialUserSignUpFragment_MembersInjector.injectInjectedPresenter(instance, bindPresenterProvider8.get());
      return instance;
    }

    private ReadLatestIssueDialogFragment injectReadLatestIssueDialogFragment2(
        ReadLatestIssueDialogFragment instance) {
      ReadLatestIssueDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider3.get());
      return instance;
    }

    /**
     * Search presenter is built directly on each injection rather than from a provider field, so
     * every SearchFragment injection gets a new SearchPresenter and SearchInteractor.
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
      StorefrontFragment_MembersInjector.injectPresenter(instance, bindViewActionsProvider.get());
      return instance;
    }

    private StoryAdViewFragment injectStoryAdViewFragment2(StoryAdViewFragment instance) {
      StoryAdViewFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider12.get());
      StoryAdViewFragment_MembersInjector.injectEventManager(instance, (EventManager) singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    /**
     * A new StoryViewPresenter is built for each injection, bound to this fragment's story view
     * through view().
     */
    private StoryViewFragment injectStoryViewFragment2(StoryViewFragment instance) {
      StoryViewFragment_MembersInjector.injectPresenter(instance, storyViewPresenter());
      StoryViewFragment_MembersInjector.injectEventManager(instance, (EventManager) singletonCImpl.eventManagerProvider.get());
      return instance;
    }

    private SubscriptionOptionsDialog injectSubscriptionModesDialogFragment2(
        SubscriptionOptionsDialog instance) {
      SubscriptionModesDialogFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider5.get());
      SubscriptionModesDialogFragment_MembersInjector.injectDialogNavigator(instance, (DialogNavigator) activityCImpl.provideDialogNavigatorProvider.get());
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
      return new LibraryBookmarksInteractor((LibraryConfigurationRepository) singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider.get(),
          (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          (CalnovoAnalyticsRepository) singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(),
          (ConnectivityRepository) singletonCImpl.provideConnectivityRepositoryProvider.get(),
          singletonCImpl.calnovoSdkInteractor(), namedString());
    }

    /**
     * Builds the whole loader chain (sync interactor, then loader, then this) anew on each call;
     * only the repositories, archive interactor and user manager underneath are shared singletons.
     */
    private LibraryIssuesInteractor libraryIssuesInteractor() {
      return new LibraryIssuesInteractor(libraryIssuesLoaderInteractor(),
          (LibraryConfigurationRepository) singletonCImpl.provideLibraryConfigurationRepository$app_releaseProvider.get(),
          (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          (ConnectivityRepository) singletonCImpl.provideConnectivityRepositoryProvider.get(),
          (ZinioSdkRepository) singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get());
    }

    private LibraryIssuesLoaderInteractor libraryIssuesLoaderInteractor() {
      return new LibraryIssuesLoaderInteractor(libraryIssuesSyncInteractor(),
          (ArchiveInteractor) singletonCImpl.archiveInteractorProvider.get(),
          (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          (ZinioSdkRepository) singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private LibraryIssuesSyncInteractor libraryIssuesSyncInteractor() {
      return new LibraryIssuesSyncInteractor((NewsstandsRepository) singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          (ZinioSdkRepository) singletonCImpl.provideCalnovoSdkRepository$app_releaseProvider.get(),
          (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * Context comes from the application context module, not from the fragment, so the navigator
     * does not hold the fragment's own context.
     */
    private LibraryNavigator libraryNavigator() {
      return new LibraryNavigator(wj.b_2.a(singletonCImpl.applicationContextModule),
          (NavigationDispatcher) activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    // Source screen name that the library module derives from the application context.
    private String namedString() {
      return LibraryModule.provideLibrarySourceScreen(wj.b_2.a(singletonCImpl.applicationContextModule));
    }

    /**
     * Uses the same singleton newsstands repository as the storefront and library sync
     * interactors, so state it caches is seen by all of them.
     */
    private PartialSignUpInteractor partialSignUpInteractor() {
      return new PartialSignUpInteractor((NewsstandsRepository) singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          (AuthenticationRepository) singletonCImpl.bindAuthenticationRepositoryProvider.get());
    }

    private SearchInteractor searchInteractor() {
      return new SearchInteractor((ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    /**
     * The view provider is read at construction time, so the presenter holds whatever view that
     * provider returns when this fragment is injected.
     */
    private SearchPresenter searchPresenter() {
      return new SearchPresenter(provideViewProvider9.get(), searchInteractor());
    }

    /**
     * Ten dependencies in constructor order; categoriesInteractor() and
     * subscriptionBannerValidationInteractor() are created new on each call, the rest are shared
     * singletons.
     */
    private StorefrontInteractor storefrontInteractor() {
      return new StorefrontInteractor((NewsstandsRepository) singletonCImpl.bindNewsstandsRepositoryProvider.get(),
          (YuspRepository) singletonCImpl.bindYuspRepositoryProvider.get(),
          (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(),
          (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get(),
          (CalnovoAnalyticsRepository) singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(),
          (ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get(),
          (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(),
          (NewsstandsConverter) singletonCImpl.newsstandsConverterProvider.get(),
          categoriesInteractor(), subscriptionBannerValidationInteractor());
    }

    /**
     * Database, file system and user repositories are shared singletons; only the interactor
     * itself is new per call.
     */
    private StoryAdViewInteractor storyAdViewInteractor() {
      return new StoryAdViewInteractor((DatabaseRepository) singletonCImpl.bindDatabaseRepositoryProvider.get(),
          (FileSystemRepository) singletonCImpl.provideFileSystemRepositoryProvider.get(),
          (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Combines the fragment-bound view, an interactor from the activity component and singleton
     * services; the coroutine dispatchers come from the singleton graph, so all story presenters
     * share them.
     */
    private StoryViewPresenter storyViewPresenter() {
      return new StoryViewPresenter(view(), activityCImpl.storyViewInteractor(),
          (SdkNavigator) singletonCImpl.provideSdkNavigatorProvider.get(),
          (FileSystemRepository) singletonCImpl.provideFileSystemRepositoryProvider.get(),
          (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get(),
          (ArticleInteractor) singletonCImpl.provideArticleInteractorProvider.get());
    }

    /**
     * Checks against fulfillment and entitlement repositories for the current user from
     * UserManager; a new instance is made for each storefront interactor.
     */
    private SubscriptionBannerValidationInteractor subscriptionBannerValidationInteractor() {
      return new SubscriptionBannerValidationInteractor((FulfillmentRepository) singletonCImpl.bindFulfillmentRepositoryProvider.get(),
          (EntitlementRepository) singletonCImpl.bindEntitlementRepositoryProvider.get(),
          (UserManager) singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    /**
     * A new interactor is made on each call, over the shared singleton database repository.
     */
    private ThankYouForReadingInteractor thankYouForReadingInteractor() {
      return new ThankYouForReadingInteractor((DatabaseRepository) singletonCImpl.bindDatabaseRepositoryProvider.get());
    }

    // Story view supplied by the reader story module for this fragment.
    private StoryViewContract.View view() {
      return ReaderStoryModule_ProvideViewFactory.provideView(readerStoryModule, fragment);
    }
  }
}
