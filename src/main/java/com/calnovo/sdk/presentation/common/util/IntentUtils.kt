/*
 * One flag getter for building PendingIntents; it checks SDK_INT on every read, and below API 23
 * it returns only FLAG_UPDATE_CURRENT.
 */
package com.calnovo.sdk.presentation.common.util

import android.app.PendingIntent
import android.os.Build

/**
 * Pending intent flags: from Android 6 on, pending intents are made immutable.
 */
object IntentUtils {
    val flagUpdateCurrent: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
