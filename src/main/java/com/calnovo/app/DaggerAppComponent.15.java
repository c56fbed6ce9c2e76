package com.calnovo.app;
import com.calnovo.app.article.di.ArticlePageViewFactory;
import com.calnovo.app.article.di.ArticleViewFactory;
import com.calnovo.app.article.presentation.presenter.ArticlesPagePresenter;
import com.calnovo.app.article.presentation.presenter.ArticlesTabsPresenter;
import com.calnovo.app.base.presentation.viewmodel.ProfilePreferencesNavigator;
import com.calnovo.app.issue.filter.di.FilterFragmentViewFactory;
import com.calnovo.app.issue.filter.di.FilterModule;
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.latestissues.di.LatestIssuesViewFactory;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter;
import com.calnovo.app.issue.main.di.IssueListViewFactory;
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenterImpl;
import com.calnovo.app.issue.subscription.di.SubscriptionModesViewFactory;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogPresenter;
import com.calnovo.app.library.di.LibraryFragmentViewFactory;
import com.calnovo.app.library.di.LibraryViewFactory;
import com.calnovo.app.library.presentation.presenter.LibraryPresenter;
import com.calnovo.app.library.presentation.presenter.SortOptionPresenter;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordFragment;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordFragment;
import com.calnovo.app.profile.account.login.presentation.LoginFragment;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.partialregister.di.PartialRegisterViewProvider;
import com.calnovo.app.profile.account.partialregister.presentation.PartialSignUpPresenter;
import com.calnovo.app.profile.account.register.presentation.RegisterFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.search.main.di.CategoriesViewFactory;
import com.calnovo.app.search.main.di.PublicationsResultsViewFactory;
import com.calnovo.app.search.main.di.PublicationsSearchFunctionFactory;
import com.calnovo.app.search.main.di.SearchFragmentViewFactory;
import com.calnovo.app.search.main.di.SearchResultsPresenterFactory;
import com.calnovo.app.search.main.di.SearchResultsViewFactory;
import com.calnovo.app.search.main.di.StoriesResultsViewFactory;
import com.calnovo.app.search.main.di.StoriesSearchFunctionFactory;
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter;
import com.calnovo.app.storefront.di.StorefrontViewFactory;
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter;
import com.calnovo.sdk.di.CoverImageModule_Companion_ProvideReadAdViewFactory;
import com.calnovo.sdk.di.ReaderStoryAdModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.di.TextToolsDialogModule_Companion_BindViewFactory;
import com.calnovo.sdk.di.ThankYouForReadingModule_Companion_ProvideViewFactory;
import com.calnovo.sdk.presentation.reader.CoverImagePresenter;
import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter;
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment;

import javax.inject.Provider;

import search.SearchFunction;
import app.library.tracking.LibraryTrackingImpl;

public final class DaggerAppComponent {

  /**
   * Fragment-level component. The inject methods below have empty bodies, so these fragments get
   * nothing from this component through them.
   */
  private static final class FragmentComponentImpl extends CalnovoFragmentComponent {
    /**
     * Self-reference kept so code here can be written the same way as in the provider, which
     * reaches this component through a field.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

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
     * One provider class serves every fragment-scoped binding and dispatches on an integer id
     * instead of having one class per binding. It keeps references to all enclosing components so
     * any case can reach singleton, activity-retained, activity or fragment dependencies.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      private final FragmentComponentImpl fragmentCImpl;

      private final int id;

      /**
       * All four component references and the id are stored as given; nothing is built until get()
       * is called, so construction order between providers does not matter, only the order in
       * which get() is called on them.
       */
      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
          FragmentComponentImpl fragmentCImpl, int id) {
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
          return (T) new SearchItemsPresenter<>(fragmentCImpl.provideViewProvider11.get(), (SearchFunction) fragmentCImpl.provideSearchFunctionProvider.get(), activityCImpl.issueNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

          case 25:
          return (T) StoriesResultsViewFactory.provideView(fragmentCImpl.fragment);

          case 26:
          // Both search functions wrap the same singleton search results interactor, so stories
          // and publications searches share one underlying interactor.
          return (T) StoriesSearchFunctionFactory.provideSearchFunction(singletonCImpl.searchResultsInteractorProvider.get());

          case 27:
          return (T) new SearchItemsPresenter<>(fragmentCImpl.provideViewProvider12.get(), (SearchFunction) fragmentCImpl.provideSearchFunctionProvider2.get(), activityCImpl.issueNavigator(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideResourcesRepository$configuration_releaseProvider.get());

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
   * Component for views attached to a fragment; it holds every outer component so bindings at all
   * four levels stay reachable from it.
   */
  private static final class ViewWithFragmentCImpl extends CalnovoViewWithFragmentComponent {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;
  }
}
