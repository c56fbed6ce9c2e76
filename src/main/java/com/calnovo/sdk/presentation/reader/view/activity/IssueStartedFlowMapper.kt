/*
 * Wraps a flow so that each collect call collects the source again through IssueStartedFlowFilter,
 * passing only issue-started events downstream.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IssueStartedFlowMapper(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source
        .collect(IssueStartedFlowFilter(collector))
}
