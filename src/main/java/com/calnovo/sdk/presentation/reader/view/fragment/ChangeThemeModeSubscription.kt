/*
 * Forwards theme change events from fragment's event stream to a handler bound to
 * storyViewFragment.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal class ChangeThemeModeSubscription(
    private val fragment: StoryViewFragment,
    private val storyViewFragment: StoryViewFragment
) {

    suspend fun subscribe() {
        fragment.eventManager.events
            .filterIsInstance<Event.ChangeThemeModeEvent>()
            .collectLatest(ChangeThemeModeHandler(storyViewFragment)::handle)
    }
}
