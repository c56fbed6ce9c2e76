package com.calnovo.app;

import androidx.fragment.app.Fragment;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesTabsPresenter;
import com.calnovo.app.article.presentation.view.ArticlesPresenterContract;
import com.calnovo.app.article.presentation.view.ArticlesView;
import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter;
import com.calnovo.app.article.presentation.view.ExploreView;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentMembersInjector;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentMembersInjector;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment;
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment_MembersInjector;
import com.calnovo.app.base.presentation.viewmodel.ProfilePreferencesNavigator;
import com.calnovo.app.issue.filter.domain.model.FilterType;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterIssuesDialogFragmentMembersInjector;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterPresenter;
import com.calnovo.app.issue.filter.presentation.FilterView;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueView;
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenter;
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenterImpl;
import com.calnovo.app.issue.main.presentation.view.IssueMainView;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogPresenter;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesPresenterContract;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesView;
import com.calnovo.app.library.presentation.presenter.LibraryPresenter;
import com.calnovo.app.library.presentation.presenter.SortOptionPresenter;
import com.calnovo.app.library.presentation.view.LibraryPresenterContract;
import com.calnovo.app.library.presentation.view.LibraryView;
import com.calnovo.app.library.presentation.view.SortOptionSelector;
import com.calnovo.app.library.presentation.view.SortOptionsView;
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor;
import com.calnovo.app.profile.account.partialregister.presentation.PartialSignUpPresenter;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpPresenter;
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpView;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetMembersInjector;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentView;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentMembersInjector;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.sdk.di.ReaderStoryModule;
import com.calnovo.sdk.domain.interactor.CoverImageInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.events.EventManager;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.view.CoverImageContract;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment_MembersInjector;

import configuration.ConfigurationRepository;
import forbiddendownload.ForbiddenDownloadDialogPresenter;
import app.issue.model.Issue;
import app.library.tracking.LibraryTrackingImpl;
import app.library.tracking.LibraryTrackingListener;
import cydenex.NewsstandsRepository;
import newsstanddatabase.NewsstandsDatabaseRepository;
import resources.ResourcesRepository;
import searchfunction.SearchFunction;
import story.Story;
import storefront.StorefrontContract;
import storefront.StorefrontView;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds the wiring that builds presenters, views and interactors for one fragment and hands them
 * to that fragment's member injectors.
 */
public final class DaggerAppComponent {
  /**
   * Each instance serves one fragment and reaches shared bindings through the singleton,
   * activity-retained and activity components it holds.
   */
  private static final class FragmentComponentImpl extends FragmentInjector {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * This refers to this instance so it can be handed to every SwitchingProvider built in
     * initialize. A provider reads this component's fields only when get() is called, so those
     * fields must be assigned before any provider is used.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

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

    private Provider<ArticlesPresenterContract> bindPresenterProvider;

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
    private Provider<SearchFunction<List<Story>>> provideSearchFunctionProvider;

    private Provider<SearchItemsPresenter<Story>> searchItemsPresenterProvider;

    private Provider<SearchItemsView<Issue>> provideViewProvider12;

    private Provider<SearchFunction<List<Issue>>> provideSearchFunctionProvider2;

    private Provider<SearchItemsPresenter<Issue>> searchItemsPresenterProvider2;

    private Provider<SearchItemsPresenter2> providePresenterProvider2;

    private Provider<SearchResultsView> provideView$app_releaseProvider;

    private Provider<SearchResultsPresenter> searchResultsPresenterProvider;

    private Provider<SearchResultsPresenter2> bindPresenterProvider9;

    private Provider<StorefrontView> provideViewProvider13;

    private Provider<StorefrontPresenter> storefrontPresenterProvider;

    private Provider<StorefrontContract> bindViewActionsProvider;

    private Provider<TextToolsContract.View> bindViewProvider;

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
     * A new interactor is built on every call, but both repositories come from the singleton
     * component's providers.
     */
    private AuthenticationConfigurationInteractor authenticationConfigurationInteractor(
        ) {
      return new AuthenticationConfigurationInteractor((ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), (ResourcesRepository) singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());
    }

    /**
     * Each call builds a fresh interactor and a fresh CategoriesMapper. Only the two repositories
     * are shared through the singleton component.
     */
    private CategoriesInteractor categoriesInteractor() {
      return new CategoriesInteractor((NewsstandsRepository) singletonCImpl.bindNewsstandsRepositoryProvider.get(), (NewsstandsDatabaseRepository) singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), new CategoriesMapper());
    }

    /**
     * This presenter has no provider field. Every call to this method builds a new presenter,
     * while its view still comes from provideViewProvider10. That field is assigned only in
     * initialize, so calling this first would fail on a null provider.
     */
    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter(provideViewProvider10.get(), categoriesInteractor(), activityCImpl.issueListNavigator(), (CoroutineDispatchers) singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Depends only on the user repository from the singleton component, and a new interactor is
     * returned per call.
     */
    private CoverImageInteractor coverImageInteractor() {
      return new CoverImageInteractor((UserRepository) singletonCImpl.provideUserRepositoryProvider.get());
    }

    // The number passed to each SwitchingProvider selects the binding it creates.
    @SuppressWarnings("unchecked")
    private void initialize(final ReaderStoryModule readerStoryModuleParam,
        final Fragment fragmentParam) {
      // Within each screen, the view provider is set up before the presenter provider that refers
      // to it. For example, the articles view uses number 1 and the articles presenter uses 0.
      // Numbers need not follow field order, but each field must keep the number of the binding it
      // stands for.
      this.provideViewProvider = yj.b_2.b(new SwitchingProvider<ArticlesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.articlesPresenterProvider = new SwitchingProvider<ArticlesTabsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
      // The raw Provider cast lets a provider of the concrete presenter be stored as a provider of
      // its interface. The compiler does not check this, so the concrete type must keep
      // implementing that interface.
      this.bindPresenterProvider = yj.b_2.b((Provider) articlesPresenterProvider);
      this.providePageViewProvider = yj.b_2.b(new SwitchingProvider<ExploreView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.articlesPagePresenterProvider = new SwitchingProvider<ArticlesPagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2);
      this.bindPagePresenterProvider = yj.b_2.b((Provider) articlesPagePresenterProvider);
      // The ProfilePreferencesNavigator provider is what backs providePresenterProvider, so the
      // forbidden-download presenter is obtained through it.
      this.forbiddenDownloadPresenterProvider = new SwitchingProvider<ProfilePreferencesNavigator>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4);
      this.providePresenterProvider = yj.b_2.b((Provider) forbiddenDownloadPresenterProvider);
      this.provideViewProvider2 = yj.b_2.b(new SwitchingProvider<FilterView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      // Filter types get their own provider, number 7, separate from the filter view, number 6.
      // The filter presenter, number 5, is created after both of these.
      this.provideFilterTypesProvider = yj.b_2.b(new SwitchingProvider<List<FilterType>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.filterIssuesPresenterProvider = new SwitchingProvider<FilterIssuesPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5);
      this.bindPresenterProvider2 = yj.b_2.b((Provider) filterIssuesPresenterProvider);
      this.provideViewProvider3 = yj.b_2.b(new SwitchingProvider<ReadLatestIssueView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.readLatestIssueDialogPresenterProvider = new SwitchingProvider<ReadLatestIssueDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8);
      this.bindPresenterProvider3 = yj.b_2.b((Provider) readLatestIssueDialogPresenterProvider);
      this.provideViewProvider4 = yj.b_2.b(new SwitchingProvider<IssueMainView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.issueOptionsBottomSheetPresenterProvider = new SwitchingProvider<IssueMainPresenterImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10);
      this.bindPresenterProvider4 = yj.b_2.b((Provider) issueOptionsBottomSheetPresenterProvider);
      this.provideViewProvider5 = yj.b_2.b(new SwitchingProvider<SubscriptionModesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.subscriptionModesDialogPresenterProvider = new SwitchingProvider<SubscriptionModesDialogPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12);
      this.bindPresenterProvider5 = yj.b_2.b((Provider) subscriptionModesDialogPresenterProvider);
      this.provideViewProvider6 = yj.b_2.b(new SwitchingProvider<SortOptionsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.librarySortBottomSheetPresenterProvider = new SwitchingProvider<SortOptionPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14);
      this.bindPresenterProvider6 = yj.b_2.b((Provider) librarySortBottomSheetPresenterProvider);
      this.provideViewProvider7 = yj.b_2.b(new SwitchingProvider<LibraryView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      // The library tracker, number 18, is set up before the library presenter, number 16, which
      // comes next. The tracker is exposed through bindTrackerProvider as LibraryTrackingListener.
      this.libraryTrackerImplProvider = new SwitchingProvider<LibraryTrackingImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18);
      this.bindTrackerProvider = yj.b_2.b((Provider) libraryTrackerImplProvider);
      this.libraryPresenterProvider = new SwitchingProvider<LibraryPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16);
      this.bindPresenterProvider7 = yj.b_2.b((Provider) libraryPresenterProvider);
      this.provideViewProvider8 = yj.b_2.b(new SwitchingProvider<PartialUserSignUpView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.partialSignUpPresenterProvider = new SwitchingProvider<PartialSignUpPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19);
      this.bindPresenterProvider8 = yj.b_2.b((Provider) partialSignUpPresenterProvider);
      this.provideViewProvider9 = yj.b_2.b(new SwitchingProvider<SearchFragmentView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      this.provideViewProvider10 = yj.b_2.b(new SwitchingProvider<CategoriesView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      this.provideViewProvider11 = yj.b_2.b(new SwitchingProvider<SearchItemsView<Story>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.provideSearchFunctionProvider = yj.b_2.b(new SwitchingProvider<SearchFunction<List<Story>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      // The concrete search item presenters, numbers 24 and 27, are not wrapped here. They are
      // stored as-is, unlike the other concrete presenters.
      this.searchItemsPresenterProvider = new SwitchingProvider<SearchItemsPresenter<Story>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24);
      this.provideViewProvider12 = yj.b_2.b(new SwitchingProvider<SearchItemsView<Issue>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28));
      this.provideSearchFunctionProvider2 = yj.b_2.b(new SwitchingProvider<SearchFunction<List<Issue>>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.searchItemsPresenterProvider2 = new SwitchingProvider<SearchItemsPresenter<Issue>>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27);
      // The combined search items presenter, number 23, is assigned after both typed pipelines,
      // numbers 24 to 29, are in place. Those fields are read when it is created.
      this.providePresenterProvider2 = yj.b_2.b(new SwitchingProvider<SearchItemsPresenter2>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      // The field name contains a dollar sign and must be used exactly as written.
      this.provideView$app_releaseProvider = yj.b_2.b(new SwitchingProvider<SearchResultsView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.searchResultsPresenterProvider = new SwitchingProvider<SearchResultsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30);
      this.bindPresenterProvider9 = yj.b_2.b((Provider) searchResultsPresenterProvider);
      this.provideViewProvider13 = yj.b_2.b(new SwitchingProvider<StorefrontView>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.storefrontPresenterProvider = new SwitchingProvider<StorefrontPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32);
      this.bindViewActionsProvider = yj.b_2.b((Provider) storefrontPresenterProvider);
      this.bindViewProvider = yj.b_2.b(new SwitchingProvider<TextToolsContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.textToolsPresenterProvider = new SwitchingProvider<TextToolsPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34);
      this.bindPresenterProvider10 = yj.b_2.b((Provider) textToolsPresenterProvider);
      // The cover image view binding is stored under the name provideReadAdViewProvider. It uses
      // number 37, and the cover image presenter uses 36.
      this.provideReadAdViewProvider = yj.b_2.b(new SwitchingProvider<CoverImageContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      this.coverImagePresenterProvider = new SwitchingProvider<CoverImagePresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36);
      this.bindPresenterProvider11 = yj.b_2.b((Provider) coverImagePresenterProvider);
      this.provideViewProvider14 = yj.b_2.b(new SwitchingProvider<StoryAdViewContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.storyAdViewPresenterProvider = new SwitchingProvider<StoryAdViewPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38);
      this.bindPresenterProvider12 = yj.b_2.b((Provider) storyAdViewPresenterProvider);
      this.provideViewProvider15 = yj.b_2.b(new SwitchingProvider<ThankYouForReadingContract.View>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      this.thankYouForReadingPresenterProvider = new SwitchingProvider<ThankYouForReadingPresenter>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40);
      this.bindPresenterProvider13 = yj.b_2.b((Provider) thankYouForReadingPresenterProvider);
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
      CategorySortBottomSheetMembersInjector.injectConfigurationRepository(instance, (ConfigurationRepository) singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
      return instance;
    }

    /**
     * The presenter is set before the event manager. Both values come from providers, so each
     * injection calls get() on both.
     */
    private CoverImageFragment injectCoverImageFragment2(CoverImageFragment instance) {
      CoverImageFragment_MembersInjector.injectPresenter(instance, bindPresenterProvider11.get());
      CoverImageFragment_MembersInjector.injectEventManager(instance, (EventManager) singletonCImpl.eventManagerProvider.get());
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
  }
}
