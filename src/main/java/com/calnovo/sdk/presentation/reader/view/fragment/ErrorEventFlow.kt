/*
 * Wraps a flow so that each collection goes through ErrorEventCollector, letting only error events
 * reach the caller's collector.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEventFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ErrorEventCollector(collector))
    }
}
