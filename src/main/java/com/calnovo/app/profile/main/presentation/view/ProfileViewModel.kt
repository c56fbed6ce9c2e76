/*
 * Backs the profile screen. It keeps login status and the loaded cydenex as Compose state, and
 * derives labels and visibility flags from them and from configuration. Click handlers usually log
 * an analytics event and then call a navigator. The cydenex loads in viewModelScope at
 * construction and again on each refresh(), but only while the selector is enabled.
 */
package com.calnovo.app.profile.main.presentation.view

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import configuration.ConfigurationRepository
import configuration.CountriesRepository
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import app.session.prefs.UserPreferences
import app.environment.toCydenexInfo
import device.info.DeviceMetadataProvider
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import app.cydenex.model.Cydenex
import app.database.repository.NewsstandsDatabaseRepository
import app.navigation.PurchaseNavigator
import javax.inject.Inject

/**
 * Exposes profile-screen state as Compose snapshot state; the show* flags recompute whenever
 * isUserLogged or currentCydenex change.
 */
class ProfileViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val userRepository: UserPreferences,
    private val newsstandsRepository: NewsstandsDatabaseRepository,
    private val configuration: ConfigurationRepository,
    private val profileInteractor: DeviceMetadataProvider,
    private val profileNavigator: ProfileNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val profileAnalytics: AnalyticsTracker,
    private val regionsRepository: CountriesRepository,
    private val purchasesNavigator: PurchaseNavigator,
) : ViewModel() {

    /**
     * Read once at construction. Only refresh() changes it afterwards, because the setter is
     * private.
     */
    var isUserLogged by mutableStateOf(userRepository.isUserLogged())
        private set

    /**
     * Written only by the coroutine in loadCurrentCydenex. It stays null until a load succeeds.
     */
    private var currentCydenex by mutableStateOf<Cydenex?>(null)

    /**
     * Gives an empty string while no cydenex is loaded.
     */
    val cydenexName by derivedStateOf {
        currentCydenex?.name.orEmpty()
    }

    val cydenexIcon by derivedStateOf {
        // Zero is the fallback when no cydenex is loaded, so callers must treat 0 as "no flag".
        currentCydenex?.let { cydenex -> regionsRepository.getFlagResource(cydenex.localeCode) } ?: 0
    }

    /**
     * True only when all three hold. For example, logged in, not yet migrated and migration
     * required gives true, while any one false gives false.
     */
    val showGiapMigrationInfo by derivedStateOf {
        isUserLogged && !configuration.isGiapMigrated && configuration.isGiapMigrationRequired
    }

    val showPaymentSummary by derivedStateOf {
        // For example, a logged-in user who has not migrated, with both Google and Amazon
        // supported, makes isOnlyGoogleIapSupported false, so the summary shows.
        isUserLogged && !configuration.isGiapMigrated && !isOnlyGoogleIapSupported()
    }

    /**
     * Both the login state and the configuration switch must be true.
     */
    val showFavorites by derivedStateOf { isUserLogged && configuration.isFavoritesEnabled }

    /**
     * Stays false when the selector is disabled or the lookup threw, because currentCydenex is
     * then never set.
     */
    val showCydenexSelector by derivedStateOf { currentCydenex != null }

    init {
        loadCurrentCydenex()
    }

    /**
     * True only when Google is the sole supported store among the three checked.
     */
    private fun isOnlyGoogleIapSupported(): Boolean {
        return configuration.isGoogleIapSupported && !configuration.isAmazonIapSupported && !configuration.isHuaweiIapSupported
    }

    private fun loadCurrentCydenex() {
        // When the selector is disabled, nothing is launched and currentCydenex keeps whatever
        // value it already had.
        if (configuration.isCydenexSelectorEnabled) {
            // Each call starts its own coroutine, so if refresh() overlaps an earlier load,
            // whichever finishes last sets the value.
            viewModelScope.launch {
                // Only NoSuchElementException is caught; any other failure escapes the coroutine
                // with currentCydenex unchanged.
                currentCydenex = try {
                    newsstandsRepository.getCydenexInfo().toCydenexInfo()
                } catch (e: NoSuchElementException) {
                    // No cydenex available; the selector stays hidden.
                    null
                }
            }
        }
    }

    /**
     * A logged-in user sees their email, or the generic account label if no email is available. A
     * logged-out user sees the sign-in label.
     */
    fun getAccountTitle(): String {
        return if (isUserLogged) {
            profileInteractor.getEmailIfAvailable()
                ?: resources.getString(R.string.profile_account)
        } else {
            resources.getString(R.string.profile_signin)
        }
    }

    fun onAboutClick() {
        profileAnalytics.trackAboutClick()
        profileNavigator.navigateToAbout()
    }

    /**
     * Analytics is tracked only for the logged-in path; logged-out users go straight to the
     * welcome screen.
     */
    fun onAccountClick() {
        if (isUserLogged) {
            profileAnalytics.trackUserProfileClick()
            profileNavigator.navigateToAccount()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }

    fun onFavoritesClick() {
        profileAnalytics.trackFavoritesClick()
        issueListNavigator.navigateToFollowedList(true)
    }

    /**
     * Unlike most handlers, this one logs no analytics event.
     */
    fun onGiapMigrationClick() {
        profileNavigator.navigateToGiapMigrationInfo()
    }

    fun onCydenexSelectorClick() {
        profileAnalytics.trackCydenexSelectorClick()
        profileNavigator.navigateToCydenexSelector()
    }

    /**
     * Also logs no analytics event, and it uses the purchase navigator rather than the profile
     * navigator.
     */
    fun onPaymentSummaryClick() {
        purchasesNavigator.navigateToPaymentSummary()
    }

    fun onPreferencesClick() {
        profileAnalytics.trackPreferencesClick()
        profileNavigator.navigateToPreferences()
    }

    fun onSupportClick() {
        profileAnalytics.trackSupportClick()
        profileNavigator.navigateToSupport()
    }

    fun refresh() {
        // Login state is reread first so the show flags update at once, independently of the
        // asynchronous cydenex load.
        isUserLogged = userRepository.isUserLogged()
        loadCurrentCydenex()
    }

    /**
     * Kept separate from init, so the screen decides when a view is logged.
     */
    fun trackProfileScreen() {
        profileAnalytics.trackProfileScreen()
    }
}
