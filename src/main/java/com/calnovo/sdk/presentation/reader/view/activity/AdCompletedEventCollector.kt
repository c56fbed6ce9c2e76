/*
 * While the activity is resumed, each ad-download-completed event from eventManager is reposted as
 * an AdAvailableEvent with the same ids and index.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal fun BaseReaderActivity.collectAdCompletedEvents(readerActivity: HtmlReaderActivity) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            eventManager.events.filterIsInstance<Event.DownloadStoryAdCompletedEvent>().collectLatest {
                val adEvent = Event.AdAvailableEvent(it.publicationId, it.issueId,
                    it.storyId, it.adId, it.index)

                // Launched in readerScope so that neither collectLatest cancelling this block for
                // a newer event nor leaving RESUMED cancels the send.
                readerActivity.readerScope.launch {
                    readerActivity.eventManager.invokeEvent(adEvent)
                }
            }
        }
    }
}
