/*
 * Wraps an event flow so that each collection subscribes upstream through the progress filter, so
 * its collectors receive only progress events.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnSubscribeDownloadProgressCompletedFlow(
    private val flow: Flow<Event>
) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        flow.collect(OnSubscribeDownloadProgressCompletedCollector(collector))
    }
}
