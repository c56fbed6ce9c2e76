/*
 * Contract for one loadable analytics module: it exposes its tracker, takes user id, session start
 * and logout calls, and by default treats login as setUserId.
 */
package analytics

import app.analytics2.trackers.Tracker

/**
 * One optional analytics module (Crashlytics, Localytics, ...), loaded by class name in
 * AnalyticsTrackerManager. Its tracker is handed to the reader SDK, which registers it with
 * Analytics.
 */
interface AnalyticsRepository {

    fun getTracker(): Tracker

    fun initialize(callback: ((Int) -> Unit)?)

    fun setUserId(userId: Long)

    fun login(userId: Long) = setUserId(userId)

    fun registerSessionStart()

    fun logout()
}
