/*
 * Filters what reaches a wrapped collector: only Event.ErrorEvent values are passed on, and every
 * other value, including null, is dropped.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Event.ErrorEvent) {
            collector.emit(value)
        }
    }
}
