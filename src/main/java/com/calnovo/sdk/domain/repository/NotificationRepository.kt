/*
 * Show, update and dismiss calls for one progress notification, plus completed, paused and error
 * ones.
 */
package com.calnovo.sdk.domain.repository

import android.app.Notification

/**
 * The download notifications: progress, completed, paused and error.
 */
interface NotificationRepository {
    fun showProgressNotification(
        issueName: String,
        publicationName: String,
        coverImage: String,
        current: Int,
        total: Int
    )
    fun updateProgressNotification(percent: Int, groupProgress: Int, groupTotal: Int)
    fun showDownloadCompletedNotification(issueCount: Int)
    fun showPausedNoDataNotification()
    fun showPausedNoConnectionNotification()
    fun showErrorNotification()
    /**
     * Returns the Notification rather than posting it, so the caller decides how to show it.
     */
    fun getStartingNotification(): Notification
    fun dismissProgressNotification()
    fun dismissErrorNotification()
    fun dismissPausedNotification()
    fun dismissNotifications()
}
