package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the DownloadStoryAdCompletedEvent values of the given flow.
 *
 * @param flow the event flow to filter
 */
internal class HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedFlow(
    private val flow: Flow<Any>
) : Flow<Any> {

    /**
     * Values are passed on in order, and anything that is not a DownloadStoryAdCompletedEvent is
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect { value ->
            if (value is Event.DownloadStoryAdCompletedEvent) {
                collector.emit(value)
            }
        }
    }
}
