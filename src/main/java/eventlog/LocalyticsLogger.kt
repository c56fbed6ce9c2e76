/*
 * Adapts the app's tracker interfaces to the static Localytics API; it holds no state of its own.
 */
package eventlog

import android.app.Application
import app.analytics2.trackers.EventTracker
import app.analytics2.trackers.ScreenTracker
import com.localytics.androidx.Localytics

/**
 * Tracker of the Localytics module: events and screens reported through Analytics are tagged in
 * Localytics.
 */
class LocalyticsLogger(private val application: Application) : EventTracker, ScreenTracker {

    /**
     * The data map is passed on unchanged as the event's attributes.
     */
    override fun trackEvent(eventName: String, data: Map<String, String>) {
        Localytics.tagEvent(eventName, data)
    }

    override fun trackScreen(screenGroup: String, screenName: String, data: Map<String, String>) {
        // Only screenName reaches Localytics; screenGroup and data are not sent.
        Localytics.tagScreen(screenName)
    }
}
