/*
 * Passes download failures for the issue open in this reader to its presenter, but only while the
 * reader screen is resumed. Collection stops when the activity drops below RESUMED and starts
 * again when it returns.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal class DownloadErrorSubscription(
    private val baseActivity: BaseReaderActivity,
    private val activity: PdfReaderActivity
) {

    /**
     * Suspends until the base activity's lifecycle is destroyed, so it must be launched from a
     * coroutine rather than awaited inline.
     */
    suspend fun subscribe() {
        baseActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            baseActivity.eventManager.events
                .filterIsInstance<Event.DownloadErrorEvent>()
                .collectLatest { error ->
                    // Only react to errors for the issue currently open in this reader
                    if (activity.issueInformation.publicationId == error.publicationId &&
                        activity.issueInformation.issueId == error.issueId
                    ) {
                        // Example: an error for the same publication but a different issue fails
                        // the issueId check and is ignored.
                        activity.presenter.onDownloadError(error.exception)
                    }
                }
        }
    }
}
