package com.calnovo.sdk.presentation.reader.view.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeEventCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Placeholder type check; the reified type argument takes its place where this is inlined
        if (value is Any) {
            collector.emit(value)
        }
    }
}
