/*
 * Reports preference screen views, menu clicks and setting changes to the analytics repository,
 * naming screens, actions and parameters by string resource IDs. Every screen view passes
 * R.string.an_more as its first argument and a per-screen ID as its second. Setting changes go out
 * either as events carrying a one-entry SparseArray of parameters or as toggles whose action ID is
 * chosen from the new value.
 */
package preferences.analytics

import analytics.CalnovoAnalyticsRepository as AnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import javax.inject.Inject

class PreferencesAnalytics @Inject constructor(
    private val analytics: AnalyticsRepository
) {
    fun trackPreferencesScreen() {
        analytics.trackScreen(
            R.string.an_more,
            R.string.an_preferences)
    }

    fun trackReaderPreferencesScreen() {
        analytics.trackScreen(R.string.an_more,
            R.string.an_screen_reader_preferences)
    }

    fun trackLibraryPreferencesScreen() {
        analytics.trackScreen(
            R.string.an_more,
            R.string.an_screen_library_preferences)
    }

    fun trackDownloadPreferencesScreen() {
        analytics.trackScreen(
            R.string.an_more,
            R.string.an_screen_download_preferences)
    }

    fun trackNotificationPreferencesScreen() {
        analytics.trackScreen(
            R.string.an_more,
            R.string.an_screen_notification_preferences)
    }

    fun trackReaderClick() {
        analytics.trackClick(R.string.an_click_reader_preferences)
    }

    fun trackLibraryClick() {
        analytics.trackClick(R.string.an_click_library_preferences)
    }

    fun trackDownloadOptionsClick() {
        analytics.trackClick(R.string.an_click_download_preferences)
    }

    fun trackNotificationsClick() {
        analytics.trackClick(R.string.an_click_notification_preferences)
    }

    /**
     * WEEK maps to "1 week", MONTH to "1 month", and any other mode to "Never".
     */
    fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
        val autoDeleteEvent = when (autoDeleteMode) {
            AutoDeleteMode.WEEK -> AUTO_DELETE_EVENT_1_WEEK
            AutoDeleteMode.MONTH -> AUTO_DELETE_EVENT_1_MONTH
            else -> AUTO_DELETE_EVENT_NEVER
        }

        // SparseArray keys are the int resource IDs of parameter names; the value is the literal
        // term string.
        val properties = SparseArray<String>().apply {
            put(R.string.an_param_term, autoDeleteEvent)
        }
        analytics.trackEvent(R.string.an_action_auto_delete_term_change, properties)
    }

    fun trackDeliveryNotificationsChange(enabled: Boolean) {
        val properties = SparseArray<String>().apply {
            // Boolean.toString sends the new state as "true" or "false".
            put(R.string.an_param_changed_to, enabled.toString())
        }
        analytics.trackEvent(R.string.an_action_change_delivery_notifications, properties)
    }

    fun trackMarketingNotificationsChange(enabled: Boolean) {
        val properties = SparseArray<String>().apply {
            put(R.string.an_param_changed_to, enabled.toString())
        }
        analytics.trackEvent(R.string.an_action_change_marketing_notifications, properties)
    }

    fun trackDownloadUsingCellularChange(enabled: Boolean) {
        // Turning cellular downloads on reports R.string.an_action_disable_wifi, and turning them
        // off reports R.string.an_action_enable_wifi.
        val toggleEvent = if (enabled) {
            R.string.an_action_disable_wifi
        } else {
            R.string.an_action_enable_wifi
        }
        analytics.trackToggle(toggleEvent)
    }

    fun trackThumbnailNavigationChange(enabled: Boolean) {
        // Unlike the cellular toggle, the action here follows the new value directly: true sends
        // R.string.an_action_enable_thumb.
        val toggleEvent = if (enabled) {
            R.string.an_action_enable_thumb
        } else {
            R.string.an_action_disable_thumb
        }
        analytics.trackToggle(toggleEvent)
    }

    /**
     * These literal strings are the values actually sent for the auto-delete term, so editing them
     * changes what the analytics repository receives.
     */
    private companion object {
        const val AUTO_DELETE_EVENT_1_MONTH = "1 month"
        const val AUTO_DELETE_EVENT_1_WEEK = "1 week"
        const val AUTO_DELETE_EVENT_NEVER = "Never"
    }
}
