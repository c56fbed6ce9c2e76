/*
 * Gives callers a stream of theme-mode events drawn from a shared Event flow.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeThemeModeFilterFlow(
    private val source: Flow<Event>
) : Flow<Event.ChangeThemeModeEvent> {
    /**
     * Each collect wraps the caller's collector and re-collects source from the start, in source
     * order.
     */
    override suspend fun collect(
        collector: FlowCollector<Event.ChangeThemeModeEvent>
    ) = source.collect(ChangeThemeModeFilterCollector(collector))
}
