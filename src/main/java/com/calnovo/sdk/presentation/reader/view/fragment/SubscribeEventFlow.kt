/*
 * Wraps a flow so that each collection routes its values through SubscribeEventCollector before
 * they reach the caller's collector.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeEventFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SubscribeEventCollector(collector))
    }
}
