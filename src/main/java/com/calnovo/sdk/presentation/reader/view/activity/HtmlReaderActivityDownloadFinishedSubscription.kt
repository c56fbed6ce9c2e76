/*
 * Whenever a download-finished event arrives while the reader is resumed, marks both the HTML and
 * PDF downloads as complete and sets the bottom bar's progress to zero.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun BaseReaderActivity.onSubscribeDownloadFinished(htmlActivity: HtmlReaderActivity) {
    // The block runs only while the activity is at least RESUMED and restarts on each resume.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        eventManager.events
            .filterIsInstance<Event.DownloadFinishedEvent>()
            .collectLatest {
                // The event's fields are not read, so any finished event sets both flags.
                htmlActivity.issueInformation.htmlDownloadCompleted = true
                htmlActivity.issueInformation.pdfDownloadCompleted = true
                htmlActivity.binding.bottomBar.setDownloadProgress(0)
            }
    }
}
