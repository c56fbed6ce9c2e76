/*
 * Collects download progress events from the activity's event manager while the activity is
 * resumed and shows them on the reader's bottom bar. Every event shows the progress bar, but the
 * percentage is set only when the event belongs to the issue open in the reader.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects DownloadProgressEvent while the activity is resumed and updates the bottom bar progress.
 *
 * @param readerActivity the HtmlReaderActivity
 */
internal class HtmlReaderActivityOnSubscribeDownloadProgressEventCompletedInlined(
    private val activity: BaseReaderActivity,
    private val readerActivity: HtmlReaderActivity
) {
    /**
     * Invoke method where collection starts.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collection is cancelled when the activity leaves RESUMED and restarts each time it
        // resumes, so no progress is applied while the activity is paused.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.eventManager.events
                .filterIsInstance<Event.DownloadProgressEvent>()
                .collectLatest { event ->
                    readerActivity.binding.bottomBar.showProgressBar()
                    if (event.issueId == readerActivity.issueInformation.issueId &&
                        event.publicationId == readerActivity.issueInformation.publicationId
                    ) {
                        // toInt drops any fraction, so a percent of 42.9 shows as 42.
                        readerActivity.binding.bottomBar.setDownloadProgress(
                            event.issuePercent.toInt()
                        )
                    }
                }
        }
    }
}
