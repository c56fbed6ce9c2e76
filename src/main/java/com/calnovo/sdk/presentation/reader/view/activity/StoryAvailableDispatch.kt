package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event

/**
 * Invokes the story-available event through the activity's event manager.
 */
internal class StoryAvailableDispatch(
    private val activity: HtmlReaderActivity,
    private val storyEvent: Event.StoryAvailableEvent,
) {
    /**
     * Each call sends the same stored event again; the instance keeps no record of having already
     * dispatched.
     */
    fun dispatch() {
        activity.eventManager.invokeEvent(storyEvent)
    }
}
