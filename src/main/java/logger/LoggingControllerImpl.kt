/*
 * Implements the SDK logging switch with a SharedPreferences file, so the setting survives
 * restarts.
 */
package logger

import android.app.Application
import android.content.Context
import android.util.Log
import logging.LoggingController

private const val TAG = "CalnovoHttp"
private const val KEY_ENABLED = "http_logging_enabled"

/**
 * Writes HTTP traffic to the Android log while logging is switched on; the switch is kept per
 * project, so each project's SDK remembers its own setting. Off until switched on.
 */
class LoggingControllerImpl(application: Application, projectId: Int) : LoggingController {

    /**
     * One file per project; for example, projectId 7 uses "calnovo_logging_7".
     */
    private val preferences =
        application.getSharedPreferences("calnovo_logging_$projectId", Context.MODE_PRIVATE)

    /**
     * The flag is read on each call, so toggling takes effect at once.
     */
    override fun log(message: String) {
        if (isEnabled()) Log.d(TAG, message)
    }

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        // apply writes to disk in the background but updates the in-memory value at once, so
        // isEnabled sees the change immediately.
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    override fun reset() {
        // Clearing removes the key, so isEnabled returns its default, false.
        preferences.edit().clear().apply()
    }
}
