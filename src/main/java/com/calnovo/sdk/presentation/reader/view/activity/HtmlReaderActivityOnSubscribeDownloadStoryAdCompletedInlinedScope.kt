/*
 * Holds one AdAvailableEvent and hands it to the HTML reader's event manager through invokeEvent
 * each time it is invoked; the call does not suspend.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Announces that an ad page's content has arrived, so the ad page showing it reloads.
 */
internal class HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedInlinedScope(
    private val readerActivity: HtmlReaderActivity,
    private val adAvailableEvent: Event.AdAvailableEvent
) {
    operator fun invoke(scope: CoroutineScope) {
        readerActivity.eventManager.invokeEvent(adAvailableEvent)
    }
}
