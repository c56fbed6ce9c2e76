/*
 * Handles a finished story ad download by asking the main presenter to mark the ad completed. Only
 * if that returns true does it build an ad-available event with the same five ids and hand it to a
 * new coroutine on the reader scope, without waiting for that coroutine.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles DownloadStoryAdCompletedEvent: marks the ad as completed and, when that succeeds,
 * launches the ad-available handling on the reader scope.
 *
 * @param readerActivity the HtmlReaderActivity
 */
internal class HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedCollector(
    private val readerActivity: HtmlReaderActivity
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any other value, so this collector must only be
        // fed DownloadStoryAdCompletedEvent values.
        val event = value as Event.DownloadStoryAdCompletedEvent
        if (readerActivity.mainPresenter.setAdCompleted(
                event.publicationId,
                event.issueId,
                event.storyId,
                event.adId,
                event.index
            )
        ) {
            val adAvailableEvent = Event.AdAvailableEvent(
                event.publicationId,
                event.issueId,
                event.storyId,
                event.adId,
                event.index
            )
            readerActivity.readerScope.launch {
                HtmlReaderActivityOnSubscribeDownloadStoryAdCompletedInlinedScope(
                    readerActivity,
                    adAvailableEvent
                ).invoke(this)
            }
        }
    }
}
