/*
 * Wraps a collector so that only download-issue-started events reach it, and every other value is
 * dropped.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters reader events down to [Event.DownloadIssueStartedEvent].
 */
internal class IssueStartedFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails this type check and is dropped as well.
        if (value is Event.DownloadIssueStartedEvent) {
            collector.emit(value)
        }
    }
}
