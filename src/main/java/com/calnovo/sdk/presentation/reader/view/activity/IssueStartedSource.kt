package com.calnovo.sdk.presentation.reader.view.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream of download-issue-started events from the reader event stream.
 * Wraps the event manager's events flow.
 */
internal class IssueStartedSource(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collection starts a new collection of the wrapped flow, filtering through a fresh
     * IssueStartedFilter per collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(IssueStartedFilter(collector))
}
