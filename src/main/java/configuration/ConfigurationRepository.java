package configuration;

import java.util.List;

/**
 * App configuration, read from the app resources and Firebase Remote Config (see app.config.ResourceAppConfig).
 * The default methods are the other names callers use for the same settings.
 */
public interface ConfigurationRepository {

    String getPublisherId();
    String getPublicationId();
    String getPackageName();
    List<String> getAuthOptions();
    boolean isAuth0Enabled();
    boolean isFacebookAuthEnabled();
    boolean hasSignUpOption();
    String getPublisherName();
    boolean supportsGoogleIap();
    boolean supportsBraintree();
    boolean supportsPaypal();
    boolean hasExternalUrl();
    String getExternalSignupUrl();
    String getCustomPrivacyPolicyUrl();
    boolean hasContactUsUrl();
    boolean hasMultiCydenex();
    boolean isFirebaseAnalyticsEnabled();
    boolean hasAutoDownload();
    boolean hasFollowPublication();
    String getFhLoginUrl();
    String getShareSingleArticleUrl();
    String getShareMagazineUrl();
    boolean isShareEnabled();
    boolean isShareMagazineEnabled();
    boolean hasBranchIo();
    boolean isGigyaSignInEnabled();
    String getOpenidRedirectUrl();
    String getOpenidClientId();
    String getOpenidClientSecret();
    String getOpenidBaseUrl();
    boolean isReaderClauseApp();
    String[] getReaderModes();
    boolean isTextModeEnable();
    boolean isPdfModeEnabled();
    boolean hasLatestNewsTab();
    String getLatestNewsUrl();
    boolean hasExploreTab();
    List<String> getExploreLists();
    boolean isYuspRecommendationsEnabled();
    boolean showCategoriesStorefront();
    boolean showCategories();
    String[] getLibrarySortOptions();
    String[] getSearchOptions();
    boolean isTocHidden();
    boolean allowDeliveryEmails();
    boolean allowMarketingEmails();
    String getTermsAndConditionsUrl();
    String getCcpaTitle();
    String getCcpaUrl();
    String getDoNotSellDataTitle();
    String getDoNotSellDataUrl();
    boolean allowChangePassword();
    boolean hasGiapMigrationInfo();
    boolean isMeteredPaywallAvailable();
    String getMeteredPaywallCtaTarget();
    boolean isGdprEnabled();
    boolean is3dsEnabled();
    boolean isBraintreeIgnoreCountry();
    boolean isOptOutSupported();
    int getOnboardingCardCount();
    boolean isInAppReviewsEnabled();
    int getReviewWaitDays();
    int getReviewEventCount();
    boolean isRemoteConfigAvailable();
    boolean isInitialized();
    int getStoreColumns();

    // Settings read from resources of their own
    boolean isDebugTrackerEnabled();
    boolean isSnowplowEnabled();
    int getDistributionPlatform();
    int getPurchaseProvider();
    boolean isCydenexDisabled();
    boolean isFreeArticlesEnabled();
    List<String> getFreeArticles();
    boolean shouldUseFreeTab();
    String getSharingDomain();
    boolean isShareLinkDisabled();
    boolean isTrialOfferEnabled();
    boolean isFreeTrialEnabled();
    boolean isPriceConversionEnabled();
    boolean isEnabled();
    boolean isBraintreeRegionEnabled();
    boolean is90DaysHoldEnabled();
    boolean isCountrySelectionDisabled();
    boolean isOfflineModeEnabled();
    boolean isGiapMigrated();
    boolean isFavoritesEnabled();
    boolean isAmazonIapSupported();
    boolean isHuaweiIapSupported();
    boolean isNotificationsEnabled();
    boolean isNotificationsPreferenceEnabled();
    String getReaderClauseUrl();
    String getFhRemoteId();
    String getPrimaryConfigurationValue();
    String getSecondaryConfigurationValue();
    List<String> getConfigurationValues();
    boolean hasPrimarySocialAccount();
    boolean hasSecondarySocialAccount();

    // Other names for the settings above
    default boolean hasDeliveryEmailNotification() { return allowDeliveryEmails(); }
    default boolean hasMarketingEmailNotification() { return allowMarketingEmails(); }
    default boolean isGooglePurchaseEnabled() { return supportsGoogleIap(); }
    default boolean isGoogleIapEnabled() { return supportsGoogleIap(); }
    default boolean isGoogleIapSupported() { return supportsGoogleIap(); }
    default boolean isGigyaEnabled() { return isGigyaSignInEnabled(); }
    default boolean hasGigya() { return isGigyaSignInEnabled(); }
    default boolean hasAuth0() { return isAuth0Enabled(); }
    default String getLatestNewsPath() { return getLatestNewsUrl(); }
    default List<String> getFeaturedTabIds() { return getExploreLists(); }
    default boolean isFirebaseEnabled() { return isFirebaseAnalyticsEnabled(); }
    default boolean isBranchIoEnabled() { return hasBranchIo(); }
    default boolean isLatestNewsEnabled() { return hasLatestNewsTab(); }
    default boolean isSharingEnabled() { return isShareEnabled(); }
    default boolean hasShareOption() { return isShareMagazineEnabled(); }
    default boolean isReaderClausedApp() { return isReaderClauseApp(); }
    default boolean isReaderClauseEnabled() { return isReaderClauseApp(); }
    default boolean isRecommendationsFeatureEnabled() { return isYuspRecommendationsEnabled(); }
    default boolean isRecommendationsEnabled() { return isYuspRecommendationsEnabled(); }
    default boolean isRecommendedSortAvailable() { return isYuspRecommendationsEnabled(); }
    default String getPrivacyUrl() { return getCustomPrivacyPolicyUrl(); }
    default String getPrivacyPolicyUrl() { return getCustomPrivacyPolicyUrl(); }
    default String getTermsUrl() { return getTermsAndConditionsUrl(); }
    default String getTermsOfServiceUrl() { return getTermsAndConditionsUrl(); }
    default String getDoNotSellTitle() { return getDoNotSellDataTitle(); }
    default String getDoNotSellUrl() { return getDoNotSellDataUrl(); }
    default String[] getSortingOptionNames() { return getLibrarySortOptions(); }
    default boolean isSignUpEnabled() { return hasSignUpOption(); }
    default boolean isFacebookSignUpEnabled() { return isFacebookAuthEnabled(); }
    default List<String> getAuthenticationOptions() { return getAuthOptions(); }
    default List<String> enabledFeatures() { return getAuthOptions(); }
    default String readerClauseUrl() { return getReaderClauseUrl(); }
    default String getReaderClauseSignInUrl() { return getReaderClauseUrl(); }
    default String fhLoginUrl() { return getFhLoginUrl(); }
    default String getFullfilmentHouseLoginUrl() { return getFhLoginUrl(); }
    default boolean isChangePasswordEnabled() { return allowChangePassword(); }
    default boolean isGiapMigrationRequired() { return hasGiapMigrationInfo(); }
    default boolean isCydenexSelectorEnabled() { return hasMultiCydenex(); }
    default boolean isAutoDownloadAvailable() { return hasAutoDownload(); }
    default String[] getReadingModes() { return getReaderModes(); }
    default boolean getIsExternalUrlEnabled() { return hasExternalUrl(); }
    default boolean isPdfModeEnable() { return isPdfModeEnabled(); }
    default boolean isMeteredPaywallEnabled() { return isMeteredPaywallAvailable(); }
    default boolean isCategoriesVisible() { return showCategories(); }
    default boolean hasCategories() { return showCategories(); }
    default boolean isStorefrontCategoriesEnabled() { return showCategoriesStorefront(); }
    default String[] getSearchTypes() { return getSearchOptions(); }
    default boolean isRemoteConfigEnabled() { return isRemoteConfigAvailable(); }
    default int onboardingCardsCount() { return getOnboardingCardCount(); }
    default boolean isFollowedPublicationsEnabled() { return hasFollowPublication(); }
    default String shareArticleRedirectUrl() { return getShareSingleArticleUrl(); }
    default String shareIssueRedirectUrl() { return getShareMagazineUrl(); }
    default String getOpenIdBaseUrl() { return getOpenidBaseUrl(); }
    default boolean isPlayStoreReviewEnabled() { return isInAppReviewsEnabled(); }
    default int getPlayStoreReviewCounterThreshold() { return getReviewEventCount(); }
    default int getPlayStoreReviewDaysInterval() { return getReviewWaitDays(); }
}
