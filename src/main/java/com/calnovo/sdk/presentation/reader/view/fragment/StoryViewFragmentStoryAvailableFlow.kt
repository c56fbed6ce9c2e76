/*
 * Wraps another flow and passes on only Event.StoryAvailableEvent values, dropping every other
 * emission from upstream.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryViewFragmentStoryAvailableFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Other values are ignored, so the downstream collector never sees them.
                if (value is Event.StoryAvailableEvent) {
                    collector.emit(value)
                }
            }
        })
    }
}
