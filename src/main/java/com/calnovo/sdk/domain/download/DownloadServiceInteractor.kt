/*
 * Front for the download service used by the presentation layer. It queues issues, starts and
 * stops the downloader and forwards listener registration, all through DownloaderLauncher.
 * downloadIssue also builds the IssueInformation the reader shows while files still arrive, using
 * only the request and the reader configuration.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher

/**
 * Hands downloads and listeners to the download service through the launcher.
 */
class DownloadServiceInteractor(
    private val connectivityRepository: ConnectivityRepository,
    private val downloaderLauncher: DownloaderLauncher,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    /**
     * Queues the issue in the download service and answers what the reader needs to open it
     * while it downloads.
     */
    suspend fun downloadIssue(request: DownloadIssueRequest): IssueInformation {
        // The download is queued before the information is built, and the returned value does not
        // wait for any file.
        downloaderLauncher.addNewDownload(request)
        // Page and story counts fall back to 0 when the request has no lists. A reading mode is
        // offered only when the configuration enables it, the request allows it and the request
        // has its latest version, so allowPdf false gives false for PDF whatever the configuration
        // says.
        return IssueInformation(
            request.publicationId,
            request.issueId,
            request.legacyIssueId,
            request.pages?.size ?: 0,
            request.stories?.size ?: 0,
            request.publicationName,
            request.publishDate,
            request.issueName,
            request.coverUrl,
            false,
            false,
            readerConfigurationRepository.isTextReadingModeEnabled && request.allowXml && request.hasXmlLatestVersion,
            readerConfigurationRepository.isPdfReadingModeEnabled && request.allowPdf && request.hasPdfLatestVersion,
            null,
            false,
            null,
            "",
            false,
            request.sdkUserAuthType,
            request.sdkUserId
        )
    }

    /**
     * Without a connection there is nothing to resume; the network receiver starts it later.
     */
    fun startDownloader() {
        if (connectivityRepository.isConnected()) downloaderLauncher.startDownloader()
    }

    fun stopDownloader() {
        downloaderLauncher.stopDownloader()
    }

    fun registerDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.registerListener(listener)
    }

    fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.unregisterListener(listener)
    }
}
