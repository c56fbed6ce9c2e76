/*
 * Records analytics for the profile and support screens and their taps, passing string resource
 * IDs to the repository as screen, event and action keys. No method keeps state, so calls can
 * happen in any order.
 */
package analytics

import android.app.Application
import android.util.SparseArray
import com.ten.stereophilemag.R
import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository

class AnalyticsTracker @Inject constructor(
    private val application: Application,
    private val analytics: CalnovoAnalyticsRepository
) {

    //region analytics tracking

    fun trackProfileScreen() {
        // Both screen-tracking methods pass the same first resource ID and differ only in the
        // second.
        analytics.trackScreen(R.string.an_more, R.string.an_screen_profile)
    }

    fun trackFavoritesClick() {
        // The event's extras are keyed by a resource ID, but the value is resolved to text, so the
        // event records the profile screen's name as the click's origin.
        val extras = SparseArray<String>().apply {
            val fromScreenParameter = application.getString(R.string.an_screen_profile)
            put(R.string.an_storefront, fromScreenParameter)
        }
        analytics.trackEvent(R.string.an_click_favorites_list, extras)
    }

    fun trackCydenexSelectorClick() {
        analytics.trackAction(R.string.an_click_international_stores)
    }

    fun trackContactUsClick() {
        analytics.trackAction(R.string.an_click_contact_us)
    }

    fun trackUserProfileClick() {
        analytics.trackAction(R.string.an_click_user_profile)
    }

    fun trackSupportScreen() {
        analytics.trackScreen(R.string.an_more, R.string.an_screen_support)
    }

    fun trackSupportClick() {
        analytics.trackAction(R.string.an_click_support)
    }

    fun trackPreferencesClick() {
        analytics.trackAction(R.string.an_click_preferences)
    }

    fun trackAboutClick() {
        analytics.trackAction(R.string.an_click_about)
    }

    //endregion analytics tracking
}
