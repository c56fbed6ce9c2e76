/*
 * Tracker kind that receives named events with their string parameter map.
 */
package app.analytics2.trackers

interface EventTracker : Tracker {
    fun trackEvent(eventName: String, data: Map<String, String>)
}
