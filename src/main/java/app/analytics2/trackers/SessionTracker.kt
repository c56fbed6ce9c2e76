/*
 * Tracker kind that is told, with no arguments, when a session ends.
 */
package app.analytics2.trackers

interface SessionTracker : Tracker {
    fun onSessionEnd()
}
