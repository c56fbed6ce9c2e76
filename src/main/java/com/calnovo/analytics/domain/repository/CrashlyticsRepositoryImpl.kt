/*
 * Adapts Firebase Crashlytics to the AnalyticsRepository contract: the tracker and the user id
 * both go to one Crashlytics instance, and the lifecycle calls do nothing.
 */
package com.calnovo.analytics.domain.repository

import analytics.AnalyticsRepository
import app.analytics2.trackers.Tracker
import app.logging.crashlytics.CrashlyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRepositoryImpl : AnalyticsRepository {

    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    override fun getTracker(): Tracker {
        return CrashlyticsLogger(crashlytics)
    }

    /**
     * Crashlytics takes string ids, so 42 is sent as "42".
     */
    override fun setUserId(userId: Long) {
        crashlytics.setUserId(userId.toString())
    }

    override fun initialize(callback: ((Int) -> Unit)?) {
        // no-op
    }

    override fun registerSessionStart() {
        // no-op
    }

    override fun logout() {
        // no-op
    }
}
