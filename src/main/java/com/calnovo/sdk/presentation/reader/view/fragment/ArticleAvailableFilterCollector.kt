/*
 * Serves as the collector that ArticleAvailableFilterFlow hands to its source, narrowing a mixed
 * Event stream to a single event type.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector

// Passes only ArticleAvailableEvent values on to the wrapped collector.
internal class ArticleAvailableFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // The cast is unchecked because T is erased, so T must be a supertype of
        // ArticleAvailableEvent. Other events are dropped without suspending.
        when (value) {
            is Event.ArticleAvailableEvent -> @Suppress("UNCHECKED_CAST") collector.emit(value as T)
            else -> {
            }
        }
    }
}
