package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the DownloadStoryCompletedEvent values of the upstream flow.
class StoryCompletedFlow(private val upstream: Flow<Any>) : Flow<Event.DownloadStoryCompletedEvent> {
    /**
     * Every collect starts a fresh upstream collection, so each collector gets its own
     * subscription.
     */
    override suspend fun collect(collector: FlowCollector<Event.DownloadStoryCompletedEvent>) {
        upstream.collect(StoryCompletedCollector(collector))
    }
}
