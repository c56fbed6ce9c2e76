/*
 * Each call is a command; DownloaderLauncherImpl queues commands made before its service is bound,
 * so callers need not wait for a connection.
 */
package com.calnovo.sdk.presentation.download.view.service

import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

/**
 * Starts the download service and hands it downloads and listeners.
 */
interface DownloaderLauncher {
    fun startDownloader()
    fun stopDownloader()
    fun addNewDownload(downloadIssueRequest: DownloadIssueRequest)
    fun registerListener(listener: DownloaderListener)
    fun unregisterListener(listener: DownloaderListener)
}
