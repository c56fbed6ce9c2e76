/*
 * Backs the support screen: it records a support-screen analytics event when created, reports
 * whether an external link should be offered, and sends each support action to a navigator. The
 * contact-us and FAQ actions first hand a device-metadata lookup to runTask and decide what to
 * open inside its onSuccess callback, using the result. Both actions fall back to showNetworkError
 * when the device is offline. Error messages surface only through snackbarState, which the screen
 * reads.
 */
package com.calnovo.app.profile.support.presentation

import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.base.navigator.IntentNavigator
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.app.profile.support.navigator.LegalNavigator
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import device.info.DeviceMetadataProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class SupportViewModel @Inject constructor(
    private val application: Application,
    private val configuration: ConfigurationRepository,
    private val resources: ResourcesRepository,
    private val profileAnalytics: AnalyticsTracker,
    private val profileInteractor: DeviceMetadataProvider,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: LegalNavigator,
    private val externalLinksNavigator: IntentNavigator,
    private val zendeskNavigator: ZendeskNavigator,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Owned here and read by the screen's snackbar host; showNetworkError posts into it.
     */
    val snackbarState = SnackbarHostState()

    init {
        // An init block runs once per ViewModel instance, so a configuration change that keeps
        // this instance does not track the screen again.
        profileAnalytics.trackSupportScreen()
    }

    fun hasExternalUrl(): Boolean = configuration.getIsExternalUrlEnabled()

    fun onContactUsClick() {
        runTask(
            { profileInteractor.getDeviceMetadata() },
            onSuccess = { metadata ->
                if (resources.getBoolean(R.bool.zendesk_show_contact_us)) {
                    // Reached only when the zendesk_show_contact_us boolean resource is true;
                    // connectivity is checked after the metadata arrives, just before navigating.
                    if (profileInteractor.isConnectedToInternet()) {
                        zendeskNavigator.navigateToContactUs(
                            R.string.zendesk_url,
                            R.string.application_name,
                            R.string.zendesk_application_id,
                            R.string.zendesk_oauth_client_id,
                            metadata
                        )
                    } else {
                        showNetworkError()
                    }
                } else {
                    // With the in-app flow turned off, hasContactUsUrl picks the route; only the
                    // URL route records the contact-us click, and it receives the metadata mapped
                    // into query parameters.
                    if (profileInteractor.hasContactUsUrl()) {
                        profileAnalytics.trackContactUsClick()
                        webViewNavigator.navigateToContactUsUrl(
                            deviceMetadataMapper.mapDeviceMetadataToQueryParams(metadata)
                        )
                    } else {
                        // Email fallback: the same metadata is mapped into message content instead
                        // of query parameters.
                        externalLinksNavigator.navigateToContactUsEmail(
                             deviceMetadataMapper.mapDeviceMetadataToEmailContent(metadata)
                        )
                    }
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun onExternalUrlClick() = webViewNavigator.navigateToExternalUrl()

    fun onFaqClick() {
        runTask(
            { profileInteractor.getDeviceMetadata() },
            onSuccess = { metadata ->
                if (profileInteractor.isConnectedToInternet()) {
                    // Unlike contact-us, help is opened whatever the flag says; the flag's
                    // resource id is passed along unresolved with the other ids.
                    zendeskNavigator.navigateToHelp(
                        R.string.zendesk_label,
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        metadata
                    )
                } else {
                    showNetworkError()
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun onHowToNavigateClick() = profileNavigator.navigateToHowToNavigate()

    fun showNetworkError() {
        // Launched in viewModelScope because showSnackbar suspends while the message is displayed;
        // the job is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(R.string.network_error))
        }
    }
}
