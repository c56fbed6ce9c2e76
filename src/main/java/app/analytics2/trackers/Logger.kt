/*
 * Tracker kind that receives error logs: a tag, a message and an optional throwable.
 */
package app.analytics2.trackers

/**
 * Error tracker: receives Analytics.logError calls.
 */
interface Logger : Tracker {
    fun e(tag: String, message: String, throwable: Throwable?)
}
