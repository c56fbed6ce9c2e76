/*
 * Records settings-screen analytics through the injected repository, identifying every event by
 * string-resource ids rather than literal text. Plain clicks go straight to trackClick and the
 * about screen to trackScreen, while the terms and privacy-policy clicks first build a parameter
 * set naming the settings screen as their source and then call trackEvent.
 */
package analytics.settings

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import android.util.SparseArray
import com.ten.stereophilemag.R
import javax.inject.Inject

class SettingsAnalyticsTracker @Inject constructor(
    private val application: Application,
    private val analytics: CalnovoAnalyticsRepository
) {

    fun trackThirdPartiesLibClick() {
        analytics.trackClick(R.string.an_click_third_parties_licenses)
    }

    fun trackAboutScreen() {
        analytics.trackScreen(com.ten.stereophilemag.R.string.an_more, com.ten.stereophilemag.R.string.an_screen_about)
    }

    fun trackTermsOfServiceClick() {
        // Parameters are keyed by a resource id from the SDK's R class, and only the value is
        // resolved to text here through the Application, so the repository receives an id-to-text
        // map.
        val params = SparseArray<String>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen,
            application.getString(com.ten.stereophilemag.R.string.an_value_payment_info_source_screen_settings))

        analytics.trackEvent(com.ten.stereophilemag.R.string.an_click_terms_and_conditions, params)
    }

    fun trackOpenPrivacyPolicyClick() {
        val params = SparseArray<String>()
        params.put(com.calnovo.sdk.R.string.an_param_source_screen,
            application.getString(com.ten.stereophilemag.R.string.an_value_payment_info_source_screen_settings))

        analytics.trackEvent(com.ten.stereophilemag.R.string.an_click_privacy_policy, params)
    }

    fun trackCCPAClick() {
        analytics.trackClick(com.ten.stereophilemag.R.string.an_click_ccpa)
    }

    fun trackDoNotSellMyDataClick() {
        analytics.trackClick(com.ten.stereophilemag.R.string.an_click_do_not_sell_data)
    }
}
