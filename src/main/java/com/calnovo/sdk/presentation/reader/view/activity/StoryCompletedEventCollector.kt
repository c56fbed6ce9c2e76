/*
 * While the activity is resumed, each downloaded story is marked completed through the presenter;
 * when that reports an update, the matching story item is flagged and a StoryAvailableEvent is
 * announced.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun BaseReaderActivity.collectStoryCompletedEvents(readerActivity: HtmlReaderActivity) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // StoryCompletedFlow keeps only DownloadStoryCompletedEvent values, and collectLatest
            // cancels a still-running handler when the next event arrives.
            StoryCompletedFlow(eventManager.events).collectLatest {
                val isUpdated = readerActivity.mainPresenter.setStoryCompleted(it.publicationId,
                    it.issueId, it.index)

                if (isUpdated && readerActivity.stories != null) {

                    // getOrNull guards against an index outside the list, and entries that are not
                    // StoryViewItem are left unchanged.
                    if (readerActivity.stories!!.getOrNull(it.index) is StoryViewItem) {
                        (readerActivity.stories!![it.index] as StoryViewItem).completed = true
                    }

                    val event = Event.StoryAvailableEvent(it.publicationId, it.issueId,
                        it.storyId, it.index)

                    readerActivity.readerScope.launch {
                        readerActivity.eventManager.invokeEvent(event)
                    }
                }
            }
        }
    }
}
