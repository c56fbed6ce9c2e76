package com.calnovo.app;
import abouttracking.AboutTracker;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import appcontext.ApplicationContextProvider;
import com.google.common.collect.ImmutableMap;
import com.calnovo.app.base.navigator.ExternalLinksNavigator;
import com.calnovo.app.issue.main.navigator.IssueListNavigator;
import com.calnovo.app.issue.main.navigator.IssueNavigator;
import com.calnovo.app.profile.about.main.presentation.AboutViewModel;
import com.calnovo.app.profile.account.changepassword.domain.ChangePasswordInteractor;
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel;
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel;
import com.calnovo.app.profile.account.login.domain.SignInComposedInteractor;
import com.calnovo.app.profile.account.login.presentation.LoginViewModel;
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdInteractor;
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdManager;
import com.calnovo.app.profile.account.main.presentation.AccountViewModel;
import com.calnovo.app.profile.account.register.presentation.RegisterViewModel;
import com.calnovo.app.profile.account.userId.UserIdViewModel;
import com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor;
import com.calnovo.app.profile.followeditem.domain.interactor.FollowedItemsListInteractor;
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel;
import com.calnovo.app.profile.main.navigator.ProfileNavigator;
import com.calnovo.app.profile.main.presentation.view.ProfileViewModel;
import com.calnovo.app.profile.newsstandselector.domain.NewsstandsSelectorInteractor;
import com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel;
import com.calnovo.app.profile.support.navigator.WebViewNavigator;
import com.calnovo.app.profile.support.presentation.SupportViewModel;
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator;
import com.calnovo.app.search.main.domain.CategoriesInteractor;
import com.calnovo.database_app.mapper.CategoriesMapper;
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor;
import com.calnovo.payments.domain.interactors.ConfigurationInteractor;
import com.calnovo.payments.domain.interactors.PaymentCountryInfoInteractor;
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor;
import com.calnovo.payments.domain.interactors.UserManagerInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel;
import homenavigation.HomeNavigator;
import java.util.Map;

import javax.inject.Provider;
import notifications.NotificationPreferencesInteractor;
import preferencesanalytics.PreferencesAnalytics;
import profileinfo.ProfileInteractor;
import app.navigation.PurchaseNavigator;
import app.cydenex.CydenexSelectorTracker;

public final class DaggerAppComponent {

  private static final class ViewModelComponentImpl extends ViewModelMapHolder {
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

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    /**
     * This field is set before the constructor body runs, so initialize can already pass it to
     * every SwitchingProvider.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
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
      return new HomeNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    /**
     * The sign-in flow pulls in password login, payment country info and profile country matching.
     * Changing any of those constructors changes what login needs.
     */
    private SignInComposedInteractor signInComposedInteractor() {
      return new SignInComposedInteractor(singletonCImpl.passwordLoginInteractor(), paymentCountryInfoInteractor(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), paymentProfileMatchCountryInteractor());
    }

    private ExternalLinksNavigator externalLinksNavigator() {
      return new ExternalLinksNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ZendeskNavigator zendeskNavigator() {
      return new ZendeskNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private AboutTracker aboutAnalytics() {
      return new AboutTracker(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private profiletracking.ProfileTracker profileAnalytics() {
      return new profiletracking.ProfileTracker(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private NotificationPreferencesInteractor notificationPreferencesInteractor() {
      return new NotificationPreferencesInteractor(singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.bindAuthenticationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());
    }

    private PreferencesAnalytics preferencesAnalytics() {
      return new PreferencesAnalytics(singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private PurchaseNavigator purchasesNavigator() {
      return new PurchaseNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private NewsstandsSelectorInteractor newsstandsSelectorInteractor() {
      return new NewsstandsSelectorInteractor(singletonCImpl.bindNewsstandsRepositoryProvider.get(), singletonCImpl.newsstandsDatabaseRepositoryImplProvider.get(), singletonCImpl.languageRepositoryImplProvider.get(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get());
    }

    private CydenexSelectorTracker cydenexSelectorAnalytics() {
      return new CydenexSelectorTracker(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get());
    }

    private WebViewNavigator webViewNavigator() {
      return new WebViewNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueNavigator issueNavigator() {
      return new IssueNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private IssueListNavigator issueListNavigator() {
      return new IssueListNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private ProfileNavigator profileNavigator() {
      return new ProfileNavigator(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.navigationDispatcherProvider.get());
    }

    private OpenIdInteractor openIdInteractor() {
      return new OpenIdInteractor(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loginService(), singletonCImpl.deviceRepositoryProvider.get(), singletonCImpl.legacySignInInteractor(), singletonCImpl.tokenInteractor());
    }

    private OpenIdManager openIdManager() {
      // This builds a fresh openIdInteractor for each manager, so LoginViewModel and
      // WelcomeAccountViewModel never share OpenId state through this class.
      return new OpenIdManager(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), activityRetainedCImpl.navigationDispatcherProvider.get(), openIdInteractor(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor(singletonCImpl.authenticationDatabaseRepositoryImplProvider.get(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), singletonCImpl.provideAppInformationRepositoryProvider.get(), singletonCImpl.bindCalnovoAnalyticsRepositoryProvider.get(), singletonCImpl.provideConnectivityRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.provideCalnovoLoggerProvider.get());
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
     * Builds one view model type, chosen by id, each time get() is called. Nothing is cached, so
     * two calls give two separate instances, each with its own fresh dependency graph. Keeping a
     * single instance per screen is left to the caller.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelComponentImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The id picks which view model to build, so case numbers must stay in step with the ids
        // passed in initialize. A mismatch would not fail to compile; it would hand back the wrong
        // type, and the unchecked cast to T would only fail later, where the caller uses the
        // result.
        switch (id) {
          case 0: // com.calnovo.app.profile.about.main.presentation.AboutViewModel 
          return (T) new AboutViewModel(viewModelCImpl.externalLinksNavigator(), viewModelCImpl.zendeskNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.aboutAnalytics());

          case 1: // com.calnovo.app.profile.account.main.presentation.AccountViewModel 
          return (T) new AccountViewModel(singletonCImpl.provideUserManager$configuration_releaseProvider.get());

          case 2: // com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordViewModel 
          return (T) new ChangePasswordViewModel(viewModelCImpl.changePasswordInteractor());

          case 3: // com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesViewModel 
          // DownloadTracker is created directly here, so each DownloadPreferencesViewModel gets a
          // new one.
          return (T) new DownloadPreferencesViewModel(singletonCImpl.userSettingsInteractorProvider.get(), new DownloadTracker());

          case 4: // com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel 
          return (T) new FollowedItemsListViewModel(viewModelCImpl.followedItemsListInteractor(), viewModelCImpl.followItemInteractor());

          case 5: // com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(singletonCImpl.bindAuthenticationRepositoryProvider.get());

          case 6: // com.calnovo.sdk.presentation.reader.view.viewmodel.HowToNavigateViewModel 
          return (T) new HowToNavigateViewModel(ApplicationContextProvider.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesViewModel 
          return (T) new LibraryPreferencesViewModel(singletonCImpl.provideUserManager$configuration_releaseProvider.get());

          case 8: // com.calnovo.app.profile.account.login.presentation.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.homeNavigator(), viewModelCImpl.purchasesNavigator(), viewModelCImpl.openIdManager(), viewModelCImpl.signInComposedInteractor(), singletonCImpl.legacySignInInteractor());

          case 9: // com.calnovo.app.profile.newsstandselector.presentation.CydenexSelectorViewModel 
          // homeNavigator is built separately for this view model, but the configuration
          // repository and app information come from shared providers.
          return (T) new CydenexSelectorViewModel(viewModelCImpl.cydenexSelectorAnalytics(), viewModelCImpl.newsstandsSelectorInteractor(), viewModelCImpl.homeNavigator(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get(), singletonCImpl.appInformationInteractorProvider.get());

          case 10: // com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesViewModel 
          return (T) new NotificationsPreferencesViewModel(viewModelCImpl.notificationPreferencesInteractor(), viewModelCImpl.preferencesAnalytics());

          case 11: // com.calnovo.app.profile.preferences.main.presentation.PreferencesViewModel 
          return (T) new PreferencesViewModel(viewModelCImpl.preferencesAnalytics());

          case 12: // com.calnovo.app.profile.main.presentation.view.ProfileViewModel 
          // ProfileViewModel and the other view models get their own navigator objects from each
          // helper call. They do, however, share the navigation dispatcher held by
          // activityRetainedCImpl.
          return (T) new ProfileViewModel(viewModelCImpl.profileAnalytics(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.externalLinksNavigator(), viewModelCImpl.profileNavigator(), viewModelCImpl.purchasesNavigator(), viewModelCImpl.profileInteractor(), viewModelCImpl.homeNavigator(), viewModelCImpl.webViewNavigator(), viewModelCImpl.zendeskNavigator());

          case 13: // com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesViewModel 
          return (T) new ReaderPreferencesViewModel(viewModelCImpl.readerCustomizationInteractor());

          case 14: // com.calnovo.app.profile.account.register.presentation.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.bindAuthenticationRepositoryProvider.get(), viewModelCImpl.homeNavigator(), singletonCImpl.calnovoSdkInteractor(), singletonCImpl.appInformationInteractorProvider.get(), singletonCImpl.userSettingsInteractorProvider.get(), singletonCImpl.provideConfigurationRepository$configuration_releaseProvider.get());

          case 15: // com.calnovo.app.profile.support.presentation.SupportViewModel 
          return (T) new SupportViewModel(viewModelCImpl.purchasesNavigator(), viewModelCImpl.homeNavigator(), viewModelCImpl.externalLinksNavigator(), viewModelCImpl.profileNavigator());

          case 16: // com.calnovo.app.profile.account.userId.UserIdViewModel 
          return (T) new UserIdViewModel(singletonCImpl.provideUserManager$configuration_releaseProvider.get());

          case 17: // com.calnovo.app.profile.account.welcome.WelcomeAccountViewModel 
          return (T) new WelcomeAccountViewModel(viewModelCImpl.homeNavigator(), singletonCImpl.provideUserManager$configuration_releaseProvider.get(), viewModelCImpl.purchasesNavigator(), viewModelCImpl.openIdManager());

          // Reached only if an id outside 0 to 17 was passed in. That can happen only when a
          // provider is added to initialize without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

}
