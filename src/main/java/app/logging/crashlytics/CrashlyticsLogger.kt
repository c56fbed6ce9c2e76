/*
 * Sends error logs to Crashlytics: records any throwable, then logs an "E/tag: message" line. A
 * null instance makes every call do nothing.
 */
package app.logging.crashlytics

import app.analytics2.trackers.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics?) : Logger {
    override fun e(tag: String, message: String, throwable: Throwable?) {
        throwable?.let { exception ->
            crashlytics?.recordException(exception)
        }
        crashlytics?.log("E/$tag: $message")
    }
}
