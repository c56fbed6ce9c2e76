/*
 * Keeps five optional Intents that the host supplies for download states: completed, error,
 * progress, paused on mobile data and paused with no internet. It returns each one on request
 * through the matching getter. The Intents are only stored and handed back; nothing here fires
 * them. Starting and stopping the downloader and registering or unregistering status listeners are
 * passed straight to DownloadServiceInteractor.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

class EngineManager(
    private val downloadServiceInteractor: DownloadServiceInteractor
) : CalnovoProEngine {

    /**
     * Each Intent stays null until its setter is called. Setting another value replaces the
     * previous one, and passing null clears it, so getters return null for any state the host
     * never configured.
     */
    private var downloadErrorPendingIntent: Intent? = null
    private var downloadCompletedPendingIntent: Intent? = null
    private var downloadProgressPendingIntent: Intent? = null
    private var downloadPausedMobileDataPendingIntent: Intent? = null
    private var downloadPausedNoInternetPendingIntent: Intent? = null

    override fun getDownloadCompletedPendingIntent(): Intent? = downloadCompletedPendingIntent
    override fun getDownloadErrorPendingIntent(): Intent? = downloadErrorPendingIntent
    override fun getDownloadPausedMobileDataPendingIntent(): Intent? =
        downloadPausedMobileDataPendingIntent

    override fun getDownloadPausedNoInternetPendingIntent(): Intent? =
        downloadPausedNoInternetPendingIntent

    override fun getDownloadProgressPendingIntent(): Intent? = downloadProgressPendingIntent

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.registerDownloaderStatus(listener)
    }

    override fun setDownloadCompletedPendingIntent(downloadCompletedPendingIntent: Intent?) {
        this.downloadCompletedPendingIntent = downloadCompletedPendingIntent
    }

    override fun setDownloadErrorPendingIntent(downloadErrorPendingIntent: Intent?) {
        this.downloadErrorPendingIntent = downloadErrorPendingIntent
    }

    override fun setDownloadPausedMobileDataPendingIntent(downloadPausedMobileDataPendingIntent: Intent?) {
        this.downloadPausedMobileDataPendingIntent = downloadPausedMobileDataPendingIntent
    }

    override fun setDownloadPausedNoInternetPendingIntent(downloadPausedNoInternetPendingIntent: Intent?) {
        this.downloadPausedNoInternetPendingIntent = downloadPausedNoInternetPendingIntent
    }

    override fun setDownloadProgressPendingIntent(downloadProgressPendingIntent: Intent?) {
        this.downloadProgressPendingIntent = downloadProgressPendingIntent
    }

    /**
     * Forwards directly to the interactor with no state change here.
     */
    override fun startDownloader(onError: ((CalnovoException) -> Unit)?) {
        downloadServiceInteractor.startDownloader()
    }

    override fun stopDownloader() {
        downloadServiceInteractor.stopDownloader()
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloadServiceInteractor.unregisterDownloaderStatus(listener)
    }
}
