/*
 * Acts as an in-process event bus: invokeEvent pushes into one shared hot flow, and each subscribe
 * call collects only the Event subtype it names.
 */
package com.calnovo.sdk.presentation.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

@Singleton
class EventManager
    @Inject
    constructor() {
        // With no replay, an event sent while nobody collects is lost; the unbounded buffer lets
        // tryEmit succeed without suspending.
        private val _events = MutableSharedFlow<Event>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
        val events: SharedFlow<Event> = _events.asSharedFlow()

        fun invokeEvent(event: Event) {
            _events.tryEmit(event)
        }

        // collectLatest cancels an action still running when a newer matching event arrives.
        suspend inline fun <reified E> subscribe(crossinline action: suspend (E) -> Unit) {
            events.filterIsInstance<E>().collectLatest {
                action.invoke(it)
            }
        }
    }
