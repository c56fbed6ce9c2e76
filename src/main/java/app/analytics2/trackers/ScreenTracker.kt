/*
 * Tracker kind that receives screen views by group, name and string data.
 */
package app.analytics2.trackers

interface ScreenTracker : Tracker {
    fun trackScreen(screenGroup: String, screenName: String, data: Map<String, String>)
}
