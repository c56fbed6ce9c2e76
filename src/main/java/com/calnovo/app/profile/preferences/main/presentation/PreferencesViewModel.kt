/*
 * Turns each preferences row click into an analytics event followed by navigation, and tracks one
 * screen view when the model is created. The notifications entry is gated twice: configuration
 * decides whether it is shown, and a click from a logged-out user goes to welcome without a click
 * event.
 */
package com.calnovo.app.profile.preferences.main.presentation

import preferences.analytics.PreferencesAnalytics
import androidx.lifecycle.ViewModel
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import configuration.ConfigurationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.session.prefs.UserPreferences

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val configuration: ConfigurationRepository,
    private val userManager: UserPreferences,
    private val preferencesAnalytics: PreferencesAnalytics,
    private val profileNavigator: ProfileNavigator
) : ViewModel() {

    /**
     * True if either configuration check passes; computed once and never refreshed.
     */
    val showNotifications = configuration.isNotificationsEnabled() || configuration.isNotificationsPreferenceEnabled()

    init {
        // Runs once per instance, so a rotation that keeps the view model logs no second screen
        // view.
        preferencesAnalytics.trackPreferencesScreen()
    }

    fun onLibraryClick() {
        preferencesAnalytics.trackLibraryClick()
        profileNavigator.navigateToLibraryPreferences()
    }

    fun onDownloadOptionsClick() {
        preferencesAnalytics.trackDownloadOptionsClick()
        profileNavigator.navigateToDownloadOptionsPreferences()
    }

    fun onReaderClick() {
        preferencesAnalytics.trackReaderClick()
        profileNavigator.navigateToReaderPreferences()
    }

    fun onNotificationsClick() {
        if (userManager.isUserLogged()) {
            preferencesAnalytics.trackNotificationsClick()
            profileNavigator.navigateToNotificationsPreferences()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }
}
