/*
 * Wraps an event flow so that each collection subscribes upstream through the page-completed
 * filter, delivering only those events despite the Event type.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnSubscribeDownloadPdfPageCompletedFlow(
    private val flow: Flow<Event>
) : Flow<Event> {

    override suspend fun collect(collector: FlowCollector<Event>) {
        flow.collect(OnSubscribeDownloadPdfPageCompletedCollector(collector))
    }
}
