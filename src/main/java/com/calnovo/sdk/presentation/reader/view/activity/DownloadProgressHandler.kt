/*
 * Updates the PDF reader view's progress bar with download progress events that belong to the
 * issue open in this activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event

internal class DownloadProgressHandler(
    private val pdfActivity: PdfReaderActivity
) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) {
        // The cast throws ClassCastException for any other value, so the upstream flow must
        // deliver only DownloadProgressEvent values.
        val event = value as Event.DownloadProgressEvent
        with(pdfActivity) {
            // Both the publication id and the issue id must match; progress for any other download
            // is ignored.
            if (issueInformation.publicationId == event.publicationId &&
                issueInformation.issueId == event.issueId
            ) {
                // The bar is shown on every matching event before its value is set, so it is
                // visible even if it was hidden earlier.
                pdfActivity.pdfReaderActivity.readerView.showProgressBar()

                if (event.issueId == issueInformation.issueId &&
                    event.publicationId == issueInformation.publicationId
                ) {
                    pdfActivity.pdfReaderActivity.readerView
                        .setDownloadProgress(event.issuePercent.toInt())
                }
            }
        }
    }
}
