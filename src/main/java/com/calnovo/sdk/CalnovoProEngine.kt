package com.calnovo.sdk

import android.content.Intent

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Provide access to functionality on [CalnovoPro] especially related to download process.
 * Callback can be triggered by implement [DownloaderListener]
 */
public interface CalnovoProEngine {

    /**
     * Pending intent for notification on downloader complete action
     */
    public fun getDownloadCompletedPendingIntent(): Intent?

    public fun setDownloadCompletedPendingIntent(downloadCompletedPendingIntent: Intent?)

    /**
     * Pending intent for notification on downloader progress action
     */
    public fun getDownloadProgressPendingIntent(): Intent?

    public fun setDownloadProgressPendingIntent(downloadProgressPendingIntent: Intent?)

    /**
     * Pending intent for notification on downloader error action
     */
    public fun getDownloadErrorPendingIntent(): Intent?

    public fun setDownloadErrorPendingIntent(downloadErrorPendingIntent: Intent?)

    /**
     * Pending intent for notification on downloader paused due to no internet connection
     */
    public fun getDownloadPausedNoInternetPendingIntent(): Intent?

    public fun setDownloadPausedNoInternetPendingIntent(downloadPausedNoInternetPendingIntent: Intent?)

    /**
     * Pending intent for notification on downloader paused due to mobile data usage
     */
    public fun getDownloadPausedMobileDataPendingIntent(): Intent?

    public fun setDownloadPausedMobileDataPendingIntent(downloadPausedMobileDataPendingIntent: Intent?)

    /**
     * Start engine listener manually by providing lambda function
     */
    public fun startDownloader(validateReaderCallback: ((CalnovoException) -> Unit)? = null)

    /**
     * Stop engine listener when the lambda function is not required
     */
    public fun stopDownloader()

    /**
     * Add callback for listening to engine progress
     * @param listener a custom callback
     */
    public fun registerDownloaderStatus(listener: DownloaderListener)

    /**
     * Remove callback for listening to engine progress
     * @param listener a custom callback
     */
    public fun unregisterDownloaderStatus(listener: DownloaderListener)
}
