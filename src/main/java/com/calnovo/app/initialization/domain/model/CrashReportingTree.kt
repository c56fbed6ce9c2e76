/*
 * Timber tree that forwards a log to Analytics.logError only when it has error priority, a tag and
 * a throwable, and drops every other log.
 */
package com.calnovo.app.initialization.domain.model

import app.analytics2.Analytics
import android.util.Log
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t != null && tag != null && priority == Log.ERROR) {
            Analytics.logError(tag, message, t)
        }
    }
}
