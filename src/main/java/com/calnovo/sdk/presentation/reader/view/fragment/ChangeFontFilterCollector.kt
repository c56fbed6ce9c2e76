/*
 * Narrows a mixed Event stream to font-change events for ChangeFontFilterFlow, emitting matches
 * downstream and ignoring the rest.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes only ChangeFontEvent values on to the wrapped collector.
internal class ChangeFontFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Event> {
    /**
     * A matching event suspends here until the wrapped collector returns. T must be a supertype of
     * ChangeFontEvent for the unchecked cast to hold.
     */
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ChangeFontEvent -> @Suppress("UNCHECKED_CAST") collector.emit(value as T)
            else -> {
            }
        }
    }
}
