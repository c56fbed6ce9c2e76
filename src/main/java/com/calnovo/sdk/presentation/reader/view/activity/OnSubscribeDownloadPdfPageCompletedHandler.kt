/*
 * Updates the open reader when a downloaded page belongs to the issue it shows.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event

class OnSubscribeDownloadPdfPageCompletedHandler(
    private val readerActivity: PdfReaderActivity
) {
    /**
     * The cast requires a page-completed event, which the upstream filter guarantees; events whose
     * publication id or issue id differ are ignored.
     */
    suspend operator fun invoke(baseEvent: Event) {
        (baseEvent as Event.DownloadPdfPageCompletedEvent).let { event ->
            if (readerActivity.issueInformation.run { publicationId == event.publicationId && issueId == event.issueId }) {
                // The reader view gets the downloader response first, then the page number is
                // marked as downloaded, e.g. page 5 for the open issue.
                readerActivity.pdfReaderActivity.readerView.apply {
                    downloaderResponseEvent(readerActivity.issueInformation, event.pageNumber)
                    onPageDownloaded(event.pageNumber)
                }
            }
        }
    }
}
