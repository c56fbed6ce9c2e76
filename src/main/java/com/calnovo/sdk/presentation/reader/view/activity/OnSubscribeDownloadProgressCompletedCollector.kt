/*
 * Forwards only download progress events to the wrapped collector and silently drops every other
 * value, so callers see a progress-only stream.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

class OnSubscribeDownloadProgressCompletedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Event.DownloadProgressEvent -> {
                collector.emit(value)
            }
        }
    }
}
