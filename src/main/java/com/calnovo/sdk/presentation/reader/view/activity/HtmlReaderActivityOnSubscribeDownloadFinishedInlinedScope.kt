/*
 * Invoked from a coroutine, it suspends while collecting the activity's event flow. On each
 * DownloadFinishedEvent it sets both download-completed flags on the HTML reader's issue
 * information and resets the bottom bar's download progress to zero. It holds two activities: the
 * base one supplies the event manager, and the HTML one the issue and the binding.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Once the downloads finish, the issue counts as fully downloaded and the bar's download
 * progress is cleared.
 */
internal class HtmlReaderActivityOnSubscribeDownloadFinishedInlinedScope(
    private val activity: BaseReaderActivity,
    private val readerActivity: HtmlReaderActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.eventManager.events
            .filterIsInstance<Event.DownloadFinishedEvent>()
            .collectLatest {
                readerActivity.issueInformation.htmlDownloadCompleted = true
                readerActivity.issueInformation.pdfDownloadCompleted = true
                readerActivity.binding.bottomBar.setDownloadProgress(0)
            }
    }
}
