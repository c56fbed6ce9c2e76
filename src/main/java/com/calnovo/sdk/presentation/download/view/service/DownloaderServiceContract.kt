/*
 * ServiceActions is what the presenter may ask of the Android service: to enter or leave the
 * foreground with a notification. UserActionsListener is the presenter that the service, its
 * binder and the event stream drive.
 */
package com.calnovo.sdk.presentation.download.view.service

import android.app.Notification
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.events.Event

/**
 * The download service and the presenter that runs its downloads.
 */
interface DownloaderServiceContract {
    interface ServiceActions {
        fun startForeground(notification: Notification)
        fun stopForeground()
    }

    interface UserActionsListener {
        val pendingDownloadsCount: Int
        val startingNotification: Notification
        fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest)
        fun onDestroy()
        fun onRegisterListener(listener: DownloaderListener)
        fun onRepriorizeDownload(event: Event.DownloadChangePriorityEvent)
        fun onResumeDownloads()
        fun onStartService()
        /**
         * The Boolean reaches bound clients through LocalBinder.stopCurrentDownload; the start
         * command drops it.
         */
        fun onStopCurrentDownload(): Boolean
        fun onUnregisterListener(listener: DownloaderListener)
        fun resumeDownloader()
    }
}
