/*
 * Sits between the source flow and the downstream collector for IssueStartedFlowMapper, dropping
 * all other events.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

// Forwards only download-issue-started events to the wrapped collector.
internal class IssueStartedFlowFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * takeIf turns false into null, so a non-matching value falls to the elvis branch and emit
     * returns Unit without reaching the wrapped collector.
     */
    override suspend fun emit(value: T) = (value is Event.DownloadIssueStartedEvent)
        .takeIf { it }?.let {
            collector.emit(value)
        } ?: Unit
}
