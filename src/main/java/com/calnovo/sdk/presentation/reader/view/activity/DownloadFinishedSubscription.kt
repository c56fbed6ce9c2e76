/*
 * While the reader is resumed, each download-finished event marks the open issue's HTML and PDF
 * downloads as complete and sets the reader view's download progress to zero.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal class DownloadFinishedSubscription(
    private val baseActivity: BaseReaderActivity,
    private val activity: PdfReaderActivity
) {

    suspend fun subscribe() {
        baseActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            baseActivity.eventManager.events
                .filterIsInstance<Event.DownloadFinishedEvent>()
                .collectLatest { _ ->
                    activity.issueInformation.htmlDownloadCompleted = true
                    activity.issueInformation.pdfDownloadCompleted = true
                    // The progress indicator goes back to zero once the download is done.
                    activity.pdfReaderActivity
                        .readerView.setDownloadProgress(0)
                }
        }
    }
}
