/*
 * Sends download errors from the shared event stream to the HTML reader's presenter, but only
 * while the activity is resumed and only when both the issue id and the publication id match the
 * open issue.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun BaseReaderActivity.onSubscribeDownloadError(htmlActivity: HtmlReaderActivity) {
    // Collection is cancelled when the activity drops below RESUMED and starts again on each
    // resume, so it is not running while the activity is paused.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        eventManager.events
            .filterIsInstance<Event.DownloadErrorEvent>()
            .collectLatest { event ->
                if (event.issueId == htmlActivity.issueInformation.issueId &&
                    event.publicationId == htmlActivity.issueInformation.publicationId
                ) {
                    htmlActivity.mainPresenter.onDownloadError(event.exception)
                }
            }
    }
}
