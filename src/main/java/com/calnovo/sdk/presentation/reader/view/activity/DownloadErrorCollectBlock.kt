/*
 * Builds a suspend block to run in a coroutine scope. The block collects the base activity's event
 * flow and keeps only download errors. It forwards an error's exception to the PDF reader's
 * presenter only when both the publication id and the issue id match the open issue.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Passes the download errors of the issue open in the PDF reader to its presenter.
 */
internal fun downloadErrorCollectBlock(
    baseActivity: BaseReaderActivity,
    readerActivity: PdfReaderActivity
): suspend CoroutineScope.() -> Unit = {
    baseActivity.eventManager.events
        .filterIsInstance<Event.DownloadErrorEvent>()
        .collectLatest { error ->
            if (readerActivity.issueInformation.publicationId == error.publicationId &&
                readerActivity.issueInformation.issueId == error.issueId
            ) {
                // Errors for any other publication or issue are ignored.
                readerActivity.presenter.onDownloadError(error.exception)
            }
        }
}
