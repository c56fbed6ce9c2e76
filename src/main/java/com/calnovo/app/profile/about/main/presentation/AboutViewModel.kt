/*
 * Supplies the About screen's row data and click handling: the legal rows are visible depending on
 * whether their configured URLs are empty, and each navigation click logs an analytics event
 * before navigating. A tap counter on the version row toggles test mode through
 * DeviceMetadataProvider and reports the result through a snackbar state that the screen's
 * scaffold displays.
 */
package com.calnovo.app.profile.about.main.presentation

import android.app.Application

import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.support.navigator.LegalNavigator

import configuration.ConfigurationRepository
import resources.ResourcesRepository
import device.info.DeviceMetadataProvider
import analytics.settings.SettingsAnalyticsTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch

import com.ten.stereophilemag.R

import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val application: Application,
    private val configuration: ConfigurationRepository,
    private val resources: ResourcesRepository,
    private val profileInteractor: DeviceMetadataProvider,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: LegalNavigator,
    private val aboutAnalytics: SettingsAnalyticsTracker,
) : ViewModel() {

    private companion object {
        const val MIN_CLICKS_ON_VERSION = 10
    }

    private var clicksOnVersion = 0
    val snackbarState = SnackbarHostState()

    init {
        // Runs once per view model instance, so the screen event is logged on creation, not on
        // each recomposition.
        aboutAnalytics.trackAboutScreen()
    }

    fun getVersionTitle(): String {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        val zenithEnvironment = resources.getString(R.string.zenith_environment_label)
        // A null versionName becomes an empty string; for version 2.0 and label QA this yields
        // "2.0 QA", which is formatted into settings_version.
        val version = "${packageInfo?.versionName.orEmpty()} $zenithEnvironment"

        return resources.getString(R.string.settings_version, version)
    }

    fun getVersionSubtitle(): String {
        return resources.getString(R.string.powered_by_calnovo_pro) + " v1.53.4"
    }

    fun showCCPA(): Boolean = configuration.ccpaUrl.isNotEmpty()

    fun getCCPATitle(): String = configuration.ccpaTitle

    fun onCCPAClick() {
        aboutAnalytics.trackCCPAClick()
        webViewNavigator.navigateToCCPA()
    }

    fun showDoNotSellMyData(): Boolean = configuration.doNotSellUrl.isNotEmpty()

    val doNotSetMyDataTitle: String
        get() = configuration.doNotSellTitle

    fun onDoNotSellMyDataClick() {
        aboutAnalytics.trackDoNotSellMyDataClick()
        webViewNavigator.navigateToDoNotSellMyData()
    }

    /**
     * Hidden only when the privacy URL is empty while the terms URL is set; together with
     * showTermsOfService, at least one of the two rows is always shown.
     */
    fun showPrivacyPolicy(): Boolean =
        configuration.privacyPolicyUrl.isNotEmpty() || configuration.termsOfServiceUrl.isEmpty()

    fun onPrivacyPolicyClick() {
        aboutAnalytics.trackOpenPrivacyPolicyClick()
        webViewNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy)
    }

    fun showTermsOfService(): Boolean =
        configuration.termsOfServiceUrl.isNotEmpty() || configuration.privacyPolicyUrl.isEmpty()

    fun onTermsOfServiceClick() {
        aboutAnalytics.trackTermsOfServiceClick()
        webViewNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service)
    }

    fun onThirdPartyClick() {
        aboutAnalytics.trackThirdPartiesLibClick()
        profileNavigator.navigateToThirdPartyLibraries()
    }

    // Repeated taps on the version row toggle test mode
    fun onVersionClick() {
        // Taps 1 to 10 raise the counter to 10; tap 11 toggles from the current test mode state
        // and resets the counter, so the next toggle needs another eleven taps.
        if (clicksOnVersion == MIN_CLICKS_ON_VERSION) {
            if (profileInteractor.isTestModeEnabled()) {
                profileInteractor.disableTestMode()
                showTestModeDisabled()
            } else {
                profileInteractor.enableTestMode()
                showTestModeEnabled()
            }
            clicksOnVersion = 0
        } else {
            clicksOnVersion++
        }
    }

    private fun showTestModeEnabled() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in viewModelScope and
        // is cancelled when the view model is cleared.
        viewModelScope.launch {
            snackbarState.showSnackbar("Test Mode Enabled")
        }
    }

    private fun showTestModeDisabled() {
        viewModelScope.launch {
            snackbarState.showSnackbar("Test Mode Disabled")
        }
    }
}
