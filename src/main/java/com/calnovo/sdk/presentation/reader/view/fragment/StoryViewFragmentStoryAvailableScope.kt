/*
 * Collects the fragment's event stream, keeps only story-available events and hands each one to
 * loadStory, suspending until the stream ends or the calling coroutine is cancelled.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StoryViewFragmentStoryAvailableScope(
    private val fragment: StoryViewFragment,
    // Loads the story announced by each event (the fragment's private loadStory)
    private val loadStory: (Event.StoryAvailableEvent) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val events = fragment.eventManager.events
        StoryViewFragmentStoryAvailableFlow(
            events
        ).collectLatest { value -> 
            loadStory(value as Event.StoryAvailableEvent)
        }
    }
}
