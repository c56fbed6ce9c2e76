package com.calnovo.app.profile.account.loginservices.readerclause.presentation

import android.util.SparseArray
import com.calnovo.app.base.navigator.IntentNavigator
import com.calnovo.sdk.R
import configuration.ConfigurationRepository
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

/**
 * Interface function implementation for sign in and sign up.
 *
 * @param calnovoAnalyticsRepository Class to manage the reader clause analytics.
 */
class ReaderClausePresenterImpl @Inject constructor(
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val externalLinksNavigator: IntentNavigator
) : ReaderClausePresenter {

    /**
     * Opens the sign-in page at the URL taken from configuration; the presenter builds no URL of
     * its own.
     */
    override fun signInReaderClause() {
        externalLinksNavigator.navigateToUrl(configurationRepository.getReaderClauseSignInUrl())
    }

    /**
     * Tracking analytics event of reader clause sign up view
     *
     * @param eventId identificator of event
     * @param paramSourceScreen attribute that indicate from where that view has been called
     */
    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The parameter map is keyed by the string resource id, not by the resolved text, so the
        // analytics layer resolves the parameter name.
        calnovoAnalyticsRepository.trackEvent(
            eventId,
            SparseArray<String>().apply {
                put(R.string.an_param_source_screen, paramSourceScreen)
            }
        )
    }
}
