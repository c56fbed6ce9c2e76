/*
 * Collects only error events from fragment's event stream and handles each on storyViewFragment,
 * and collectLatest cancels an unfinished handler when a newer error arrives.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal class ErrorEventSubscription(
    private val fragment: StoryViewFragment,
    private val storyViewFragment: StoryViewFragment
) {

    suspend fun subscribe() {
        ErrorEventFlow(fragment.eventManager.events)
            .collectLatest(ErrorEventHandler(storyViewFragment)::handle)
    }
}
