/*
 * Answers the app's configuration questions, mostly by reading booleans, strings, integers and
 * arrays from resources each time they are asked. A few values are read once at construction and
 * cached in fields. Review and 3DS settings come from Firebase Remote Config when one is given,
 * with fixed fallbacks otherwise. Sign-in options are filtered against a built-in allowlist, and
 * several flags are derived from that filtered list, from the reader-mode arrays or from the tab
 * list.
 */
package app.config

import android.content.res.Resources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calnovo.configuration.domain.repository.TabItem
import app.resids.ArrayRes
import app.resids.AppStringResources
import app.resids.BoolRes
import app.resids.IntegerRes
import com.ten.stereophilemag.R
import configuration.ConfigurationRepository
import java.net.URI
import java.util.Locale

// Konfiguration aus den App-Ressourcen und der Firebase Remote Config
class ResourceAppConfig(
    private val resources: Resources,
    private val remoteConfig: FirebaseRemoteConfig?
) : ConfigurationRepository {

    /**
     * Nothing in this class changes this, so isInitialized always reports true.
     */
    private var initialized: Boolean = true
    /**
     * Evaluated during construction. This works because resources is a constructor property and is
     * already set: 3 columns with Google IAP support, 1 without.
     */
    private val storeColumns: Int = if (supportsGoogleIap())
        3 else
        1

    /**
     * Read once at construction and only returned afterwards, so later resource changes are not
     * seen.
     */
    private var yuspRecommendationsEnabled: Boolean =
        resources.getBoolean(BoolRes.yusp_recommendations)

    private val tocHidden: Boolean =
        resources.getBoolean(BoolRes.hide_toc)

    /**
     * Fixed at construction; true exactly when a Remote Config instance was passed in.
     */
    private var remoteConfigAvailable: Boolean =
        remoteConfig != null

    /**
     * The app id and collector URL cached here are what isSnowplowEnabled checks.
     */
    private val snowplowAppId: String =
        resources.getString(AppStringResources.snowplow_app_id)

    private val snowplowCollectorUrl: String =
        resources.getString(AppStringResources.snowplow_collector_url)

    private val snowplowNamespace: String =
        resources.getString(AppStringResources.snowplow_namespace)

    private val snowplowSchema: String =
        resources.getString(AppStringResources.snowplow_schema)

    override fun getPublisherId(): String =
        resources.getString(AppStringResources.publisher_id)

    override fun getPublicationId(): String =
        resources.getString(AppStringResources.publication_id)

    override fun getPackageName(): String =
        resources.getString(AppStringResources.app_package_name)

    // Auth Optionen die wirklich unterstützt werden (App-internes Whitelisting).
    companion object {
        // Entries in the auth_options array that are not in this list are dropped by
        // getAuthOptions, so a new option must be added here too.
        private val allowedAuthOptions = listOf(
            "signin",
            "facebook",
            "auth0",
            "auth0_label",
            "fh_signup",
            "fh_signin",
            "signin_label",
            "signup",
            "gigya_signin",
            "gigya_signin_label",
            "gigya_signup",
            "openid_signin",
            "openid_signup"
        )
    }

    // Liefert alle verfügbaren Anmeldeoptionen, zusammengeschnitten aus resources + allowedAuthOptions.
    override fun getAuthOptions(): List<String> =
        resources.getStringArray(ArrayRes.auth_options)
            .filter { it in allowedAuthOptions }

    /**
     * Either the plain or the label variant turns Auth0 on. Each call re-reads and re-filters the
     * resource array.
     */
    override fun isAuth0Enabled(): Boolean {
        val authOptions = getAuthOptions()
        return "auth0" in authOptions || "auth0_label" in authOptions
    }

    override fun isFacebookAuthEnabled(): Boolean =
        "facebook" in getAuthOptions()

    /**
     * Sign-up counts as available with either the plain or the gigya variant.
     */
    override fun hasSignUpOption(): Boolean {
        val authOptions = getAuthOptions()
        return "signup" in authOptions || "gigya_signup" in authOptions
    }

    override fun getPublisherName(): String =
        resources.getString(AppStringResources.publisher_name)

    // Gibt an, ob die App Google IAP unterstützt
    override fun supportsGoogleIap(): Boolean =
        resources.getBoolean(BoolRes.supports_google_iap)

    // Gibt an, ob Braintree unterstützt wird
    override fun supportsBraintree(): Boolean =
        resources.getBoolean(BoolRes.supports_braintree)

    // Gibt an, ob PayPal unterstützt wird
    override fun supportsPaypal(): Boolean =
        resources.getBoolean(BoolRes.supports_paypal)

    // Gibt an, ob eine externe URL konfiguriert ist
    override fun hasExternalUrl(): Boolean =
        resources.getString(AppStringResources.external_url).isNotEmpty()

    override fun getExternalSignupUrl(): String =
        resources.getString(AppStringResources.external_signup_url)

    override fun getCustomPrivacyPolicyUrl(): String =
        resources.getString(AppStringResources.custom_privacy_policy_url)

    // Gibt an, ob ein Link zur Kontaktseite konfiguriert ist
    override fun hasContactUsUrl(): Boolean =
        resources.getString(AppStringResources.contact_us_url).isNotEmpty()

    override fun hasMultiCydenex(): Boolean =
        resources.getBoolean(BoolRes.has_multi_cydenex)

    override fun isFirebaseAnalyticsEnabled(): Boolean =
        resources.getBoolean(BoolRes.enable_firebase_analytics)

    // Gibt an, ob Auto-Download Funktion aktiviert ist
    override fun hasAutoDownload(): Boolean =
        resources.getBoolean(BoolRes.has_auto_download)

    override fun hasFollowPublication(): Boolean =
        resources.getBoolean(BoolRes.has_follow_publication)

    // Login-URL, ergänzt um den locale-Parameter der aktuellen Gerätesprache
    override fun getFhLoginUrl(): String {
        // Appends the device locale using Locale.toString, such as "en_US". A URL ending in /login
        // becomes /login?locale=en_US, while one that already has a query ?a=1 gets &locale=en_US.
        // A malformed URL makes java.net.URI throw.
        val authUrl = resources.getString(AppStringResources.fh_login_url)
        if (authUrl.isNotEmpty()) {
            val uri = URI(resources.getString(AppStringResources.fh_login_url))
            val sep = if (uri.query?.isNotEmpty() == true) "&" else "?"
            return "${authUrl}${sep}locale=${Locale.getDefault().toString()}"
        }

        // An empty resource is returned unchanged, with no locale parameter added.
        return authUrl
    }

    // Share-Link für SingleArticle
    override fun getShareSingleArticleUrl(): String =
        resources.getString(AppStringResources.share_redirect_singlearticle_url)

    // Share-Link für Magazin
    override fun getShareMagazineUrl(): String =
        resources.getString(AppStringResources.share_redirect_magazine_url)

    // Ob Shares überhaupt aktiviert sind
    override fun isShareEnabled(): Boolean =
        hasBranchIo() || getShareSingleArticleUrl().isNotEmpty()

    // Ob das Teilen von Magazinen aktiviert ist
    override fun isShareMagazineEnabled(): Boolean =
        hasBranchIo() || getShareMagazineUrl().isNotEmpty()

    // Gibt an, ob BranchIO (Deep Linking) aktiviert ist
    override fun hasBranchIo(): Boolean =
        resources.getBoolean(BoolRes.has_branch_io)

    // Gigya IDP Login
    override fun isGigyaSignInEnabled(): Boolean =
        "gigya_signin" in getAuthOptions()

    // OpenID Redirect-URL
    override fun getOpenidRedirectUrl(): String =
        resources.getString(AppStringResources.openid_redirect_url)

    // OpenID ClientID
    override fun getOpenidClientId(): String =
        resources.getString(AppStringResources.openid_client_id)

    // OpenID ClientSecret
    override fun getOpenidClientSecret(): String =
        resources.getString(AppStringResources.openid_client_secret)

    // OpenID Domain
    override fun getOpenidBaseUrl(): String =
        resources.getString(AppStringResources.openid_base_url)

    /**
     * Comes straight from a boolean resource, with no check against the sign-in options.
     */
    override fun isReaderClauseApp(): Boolean =
        resources.getBoolean(BoolRes.is_reader_clause_app)

    // Reader-Modi, je nachdem ob Tablet oder Phone
    override fun getReaderModes(): Array<String> =
        if (resources.getBoolean(BoolRes.isTablet))
            /**
             * The isTablet boolean decides which array is used, so phone and tablet can list
             * different modes.
             */
            resources.getStringArray(ArrayRes.reader_mode_tablet)
        else
            resources.getStringArray(ArrayRes.reader_mode_phone)

    // Gibt an, ob TextMode aktiv ist
    override fun isTextModeEnable(): Boolean =
        getReaderModes().any { it.equals("html", ignoreCase = true) }

    // Gibt an, ob PDF Mode aktiv ist
    override fun isPdfModeEnabled(): Boolean =
        getReaderModes().any { it.equals("pdf", ignoreCase = true) }

    // Gibt an, ob der Latest-News-Tab vorhanden ist
    override fun hasLatestNewsTab(): Boolean =
        getTabItems().contains(TabItem.LATEST_NEWS.getValue())

    // Latest-News-URL
    override fun getLatestNewsUrl(): String =
        resources.getString(AppStringResources.latest_news_url)

    // Gibt an, ob der Explore-Tab vorhanden ist
    override fun hasExploreTab(): Boolean =
        getTabItems().contains(TabItem.EXPLORE.getValue())

    // Listen für den Explore-Tab
    override fun getExploreLists(): List<String> =
        resources.getStringArray(ArrayRes.explore_lists).toList()

    // Yusp-Empfehlungen
    override fun isYuspRecommendationsEnabled(): Boolean =
        yuspRecommendationsEnabled

    // Kategorien im Storefront anzeigen
    override fun showCategoriesStorefront(): Boolean =
        resources.getBoolean(BoolRes.show_categories_storefront)

    // Kategorien anzeigen
    override fun showCategories(): Boolean =
        resources.getBoolean(BoolRes.show_categories)

    // Standard-Sortieroptionen für Bibliothek
    override fun getLibrarySortOptions(): Array<String> =
        resources.getStringArray(ArrayRes.library_sort)

    // Suchoptionen
    override fun getSearchOptions(): Array<String> =
        resources.getStringArray(ArrayRes.search_options)

    // Anzeigetabs
    fun getTabItems(): List<String> =
        resources.getStringArray(ArrayRes.tab_items).toList()

    // Ob das Inhaltsverzeichnis ausgeblendet ist
    override fun isTocHidden(): Boolean =
        tocHidden

    // Erlaubt Liefer-E-Mails
    override fun allowDeliveryEmails(): Boolean =
        resources.getBoolean(BoolRes.allow_delivery_emails)

    // Erlaubt Marketing-E-Mails
    override fun allowMarketingEmails(): Boolean =
        resources.getBoolean(BoolRes.allow_marketing_emails)

    // AGBs Link
    override fun getTermsAndConditionsUrl(): String =
        resources.getString(AppStringResources.terms_and_conditions_url)

    /**
     * The CCPA and do-not-sell titles and URLs are plain resource strings returned without checks,
     * so an empty value is passed to the caller as is.
     */
    override fun getCcpaTitle(): String =
        resources.getString(AppStringResources.ccpa_title)

    override fun getCcpaUrl(): String =
        resources.getString(AppStringResources.ccpa_url)

    override fun getDoNotSellDataTitle(): String =
        resources.getString(AppStringResources.do_not_sell_data_title)

    override fun getDoNotSellDataUrl(): String =
        resources.getString(AppStringResources.do_not_sell_data_url)

    override fun allowChangePassword(): Boolean =
        resources.getBoolean(BoolRes.allow_change_password)

    override fun hasGiapMigrationInfo(): Boolean =
        resources.getBoolean(BoolRes.giap_migration_info)

    // Metered Paywall
    override fun isMeteredPaywallAvailable(): Boolean =
        resources.getBoolean(BoolRes.metered_paywall_is_available)

    override fun getMeteredPaywallCtaTarget(): String =
        resources.getString(AppStringResources.metered_paywall_cta_target)

    /**
     * Hard-coded and independent of resources or Remote Config.
     */
    override fun isGdprEnabled(): Boolean = false

    // 3DS per Remote Config, ohne Remote Config abgeschaltet
    override fun is3dsEnabled(): Boolean =
        remoteConfig?.getBoolean("is_3ds_enabled") ?: false

    // Gibt an, ob Braintree das Land ignorieren soll
    override fun isBraintreeIgnoreCountry(): Boolean =
        resources.getBoolean(BoolRes.braintree_ignore_country)

    /**
     * Hard-coded to false, like the GDPR flag.
     */
    override fun isOptOutSupported(): Boolean = false

    /**
     * Read on each call; the count depends only on the integer resource.
     */
    override fun getOnboardingCardCount(): Int =
        resources.getInteger(IntegerRes.number_onboarding_cards)

    override fun isInAppReviewsEnabled(): Boolean =
        resources.getBoolean(BoolRes.in_app_reviews)

    /**
     * Falls back to 90 days without Remote Config. The Long value is narrowed with toInt.
     */
    override fun getReviewWaitDays(): Int =
        remoteConfig?.getLong("play_store_review_wait_days")?.toInt() ?: 90

    /**
     * Falls back to 10 events without Remote Config.
     */
    override fun getReviewEventCount(): Int =
        remoteConfig?.getLong("play_store_review_event_count")?.toInt() ?: 10

    override fun isRemoteConfigAvailable(): Boolean = remoteConfigAvailable

    override fun isInitialized(): Boolean = initialized


    /**
     * Returns the value fixed at construction, not a fresh reading of the IAP flag.
     */
    override fun getStoreColumns(): Int =
        storeColumns

    /**
     * From here on the values come from the generated R class rather than the resid holder
     * classes; both give resource ids for the same Resources.
     */
    override fun isDebugTrackerEnabled(): Boolean =
        resources.getBoolean(R.bool.enable_debug_tracker)

    /**
     * Both the cached app id and the cached collector URL must be non-empty; neither on its own is
     * enough.
     */
    override fun isSnowplowEnabled(): Boolean =
        snowplowAppId.isNotEmpty() && snowplowCollectorUrl.isNotEmpty()

    /**
     * The raw integer is returned as is, without mapping it to any type.
     */
    override fun getDistributionPlatform(): Int =
        resources.getInteger(R.integer.distribution_platform)

    override fun getPurchaseProvider(): Int =
        resources.getInteger(R.integer.purchase_provider)

    override fun isCydenexDisabled(): Boolean =
        resources.getBoolean(R.bool.cydenex_disabled)

    override fun isFreeArticlesEnabled(): Boolean =
        resources.getBoolean(R.bool.free_articles_enabled)

    /**
     * The array is copied into a List, so the result is a fresh list on each call.
     */
    override fun getFreeArticles(): List<String> =
        resources.getStringArray(R.array.free_articles).toList()

    override fun shouldUseFreeTab(): Boolean =
        resources.getBoolean(R.bool.use_free_tab)

    override fun getSharingDomain(): String =
        resources.getString(R.string.sharing_domain)

    override fun isShareLinkDisabled(): Boolean =
        resources.getBoolean(R.bool.share_link_disabled)

    override fun isTrialOfferEnabled(): Boolean =
        resources.getBoolean(R.bool.trial_offer_enabled)

    override fun isFreeTrialEnabled(): Boolean =
        resources.getBoolean(R.bool.free_trial_enabled)

    override fun isPriceConversionEnabled(): Boolean =
        resources.getBoolean(R.bool.price_conversion_enabled)

    /**
     * This flag is read from the purchases_enabled resource.
     */
    override fun isEnabled(): Boolean =
        resources.getBoolean(R.bool.purchases_enabled)

    override fun isBraintreeRegionEnabled(): Boolean =
        resources.getBoolean(R.bool.braintree_region_enabled)

    override fun is90DaysHoldEnabled(): Boolean =
        resources.getBoolean(R.bool.ninety_days_hold_enabled)

    override fun isCountrySelectionDisabled(): Boolean =
        resources.getBoolean(R.bool.country_selection_disabled)

    override fun isOfflineModeEnabled(): Boolean =
        resources.getBoolean(R.bool.offline_mode_enabled)

    override fun isGiapMigrated(): Boolean =
        resources.getBoolean(R.bool.giap_migrated)

    override fun isFavoritesEnabled(): Boolean =
        resources.getBoolean(R.bool.favorites_enabled)

    override fun isAmazonIapSupported(): Boolean =
        resources.getBoolean(R.bool.amazon_iap_supported)

    override fun isHuaweiIapSupported(): Boolean =
        resources.getBoolean(R.bool.huawei_iap_supported)

    override fun isNotificationsEnabled(): Boolean =
        resources.getBoolean(R.bool.notifications_enabled)

    override fun isNotificationsPreferenceEnabled(): Boolean =
        resources.getBoolean(R.bool.notifications_preference_enabled)

    /**
     * Returned without checking isReaderClauseApp, so callers should check that flag themselves.
     */
    override fun getReaderClauseUrl(): String =
        resources.getString(R.string.reader_clause_url)

    override fun getFhRemoteId(): String =
        resources.getString(R.string.fh_remote_id)

    override fun getPrimaryConfigurationValue(): String =
        resources.getString(R.string.primary_configuration_value)

    override fun getSecondaryConfigurationValue(): String =
        resources.getString(R.string.secondary_configuration_value)

    /**
     * The configured sign-in options, as sent with support requests.
     */
    override fun getConfigurationValues(): List<String> = getAuthOptions()

    /**
     * Like the secondary flag, this is an independent boolean resource and is not derived from the
     * sign-in options.
     */
    override fun hasPrimarySocialAccount(): Boolean =
        resources.getBoolean(R.bool.has_primary_social_account)

    override fun hasSecondarySocialAccount(): Boolean =
        resources.getBoolean(R.bool.has_secondary_social_account)

}
