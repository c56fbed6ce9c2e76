/*
 * A Flow that, when collected, collects its source and re-emits only Event.DownloadProgressEvent
 * items, dropping every other value including null; nothing runs until a collector subscribes.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the event flow so that downstream collectors receive only download progress events.
 */
internal class DownloadProgressFlowMapper(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect {
        if (it is Event.DownloadProgressEvent) {
            collector.emit(it)
        }
    }
}
