/*
 * Backs the library preferences screen. At construction it reads the automatic-download and
 * auto-delete values into Compose state, builds the labelled list of delete options and checks
 * once whether automatic download is offered. Each change handler writes to its store before
 * updating the state. Only the auto-delete change is sent to analytics. The sync action sends the
 * user to the sync screen or the welcome screen, depending on login state.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.ten.stereophilemag.R
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

import javax.inject.Inject

import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import preferences.analytics.PreferencesAnalytics

class LibraryPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val configuration: ConfigurationRepository,
    private val userManager: UserPreferences,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val analytics: PreferencesAnalytics,
    private val profileNavigator: ProfileNavigator
) : ViewModel() {
    /**
     * The switch reads and writes the same user preference pair, isNotificationsEnabled and
     * setNotificationsEnabled, so reopening the screen shows the last saved value.
     */
    var automaticallyDownloadIssues by mutableStateOf(userManager.isNotificationsEnabled())
        private set

    var autoDeleteDownloadsValue by mutableStateOf(calnovoSdkRepository.getDefaultAutoDeleteMode())
        private set

    /**
     * mapOf keeps insertion order, so the options are listed as never, one week, one month. The
     * labels are resolved once, when the view model is built.
     */
    val autoDeleteDownloadsOptions = mapOf(
        AutoDeleteMode.NEVER to resources.getString(R.string.preferences_auto_delete_never),
        AutoDeleteMode.WEEK to resources.getString(R.string.preferences_auto_delete_one_week),
        AutoDeleteMode.MONTH to resources.getString(R.string.preferences_auto_delete_one_month)
    )

    val showAutoDownload: Boolean = configuration.isAutoDownloadAvailable()

    init {
        analytics.trackLibraryPreferencesScreen()
    }

    fun onAutoDeleteDownloadOptionSelected(value: AutoDeleteMode) {
        calnovoSdkRepository.setDefaultAutoDeleteMode(value)
        autoDeleteDownloadsValue = value
        analytics.trackAutoDeleteTermChange(value)
    }

    fun onAutomaticDownloadIssuesChange(enabled: Boolean) {
        userManager.setNotificationsEnabled(enabled)
        automaticallyDownloadIssues = enabled
    }

    fun onLibrarySyncClick() {
        // Login state is checked on each tap rather than stored, so logging in or out later
        // changes where the next tap goes.
        if (userManager.isUserLogged()) {
            profileNavigator.navigateToSyncLibrary()
        } else {
            // request code handed to the welcome screen
            profileNavigator.navigateToWelcome(1008)
        }
    }
}
