/*
 * Forwards only page-completed download events to the wrapped collector and silently drops every
 * other value, so upstream events never reach it.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

class OnSubscribeDownloadPdfPageCompletedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Event.DownloadPdfPageCompletedEvent -> {
                collector.emit(value)
            }
        }
    }
}
