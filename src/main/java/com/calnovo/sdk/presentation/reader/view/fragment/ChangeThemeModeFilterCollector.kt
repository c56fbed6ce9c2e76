/*
 * Narrows a mixed Event stream to theme-mode events for ChangeThemeModeFilterFlow, passing each
 * match on in order.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes only ChangeThemeModeEvent values on to the wrapped collector.
internal class ChangeThemeModeFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // The cast is unchecked under erasure, so T must be a supertype of ChangeThemeModeEvent.
        // Non-matching events return at once and are lost.
        when (value) {
            is Event.ChangeThemeModeEvent -> @Suppress("UNCHECKED_CAST") collector.emit(value as T)
            else -> {
            }
        }
    }
}
