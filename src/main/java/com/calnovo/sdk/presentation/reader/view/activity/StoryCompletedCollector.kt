/*
 * Wraps a collector of DownloadStoryCompletedEvent so that it accepts any value, forwarding only
 * that event type and dropping the rest.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

class StoryCompletedCollector(private val collector: FlowCollector<Event.DownloadStoryCompletedEvent>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Event.DownloadStoryCompletedEvent) {
            collector.emit(value)
        }
    }
}
