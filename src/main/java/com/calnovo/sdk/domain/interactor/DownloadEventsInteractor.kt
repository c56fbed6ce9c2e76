/*
 * Turns download progress calls into Event objects and hands each one to the injected
 * EventManager. Every public method builds one Event subclass from its arguments and passes it
 * through invokeEvent, so all events leave through one suspending call and the caller's coroutine
 * waits until eventManager.invokeEvent returns. No state is kept between calls, so the methods can
 * be called in any order.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager

import javax.inject.Inject

class DownloadEventsInteractor @Inject constructor(private val eventManager: EventManager) {

    /**
     * This is the single exit point to the EventManager, and it is a suspending call, so callers
     * must run in a coroutine.
     */
    private suspend fun invokeEvent(event: Event) {
        eventManager.invokeEvent(event)
    }

    suspend fun notifyAllStoriesCompleted(issueId: Int, issueStoryId: Int) {
        invokeEvent(Event.DownloadAllStoriesCompletedEvent(issueId, issueStoryId))
    }

    suspend fun notifyDownloadFinished() {
        // DownloadFinishedEvent is referenced without a constructor call, so one shared instance
        // is sent and it carries no issue or story ids.
        invokeEvent(Event.DownloadFinishedEvent)
    }

    suspend fun notifyError(issueId: Int, issueStoryId: Int, exception: Exception) {
        invokeEvent(Event.DownloadErrorEvent(issueId, issueStoryId, exception))
    }

    suspend fun notifyIssueCompleted(issueId: Int, issueStoryId: Int, downloadedBytes: Long, pagesDownloaded: Int) {
        invokeEvent(Event.DownloadIssueCompletedEvent(issueId, issueStoryId, downloadedBytes))
    }

    suspend fun notifyIssueStarted(issueId: Int, issueStoryId: Int) {
        invokeEvent(Event.DownloadIssueStartedEvent(issueId, issueStoryId))
    }

    suspend fun notifyIssueStopped(issueId: Int, issueStoryId: Int) {
        invokeEvent(Event.DownloadIssueStoppedEvent(issueId, issueStoryId))
    }

    suspend fun notifyPaused(issueId: Int, issueStoryId: Int) {
        invokeEvent(Event.DownloadPausedEvent(issueId, issueStoryId))
    }

    suspend fun notifyProgressChanged(issueId: Int, issueStoryId: Int, progress: Float, file: String) {
        invokeEvent(Event.DownloadProgressEvent(issueId, issueStoryId, progress, file))
    }

    /**
     * The arguments are passed to DownloadStoryAdCompletedEvent in the same order they are
     * received.
     */
    suspend fun notifyStoryAdCompleted(issueId: Int, adId: Int, storyId: Int, storyPageCount: Int, pagesDownloaded: Int) {
        invokeEvent(Event.DownloadStoryAdCompletedEvent(issueId, adId, storyId, storyPageCount, pagesDownloaded))
    }

    suspend fun notifyStoryCompleted(issueId: Int, storyId: Int, pagesDownloaded: Int, pageCount: Int) {
        invokeEvent(Event.DownloadStoryCompletedEvent(issueId, storyId, pagesDownloaded, pageCount))
    }

    suspend fun onAllPdfPagesCompleted(issueId: Int, pagesDownloaded: Int) {
        invokeEvent(Event.DownloadAllPdfPagesCompletedEvent(issueId, pagesDownloaded))
    }

    suspend fun onPdfPageCompleted(issueId: Int, pageIndex: Int, totalPages: Int, pagesDownloaded: Int) {
        invokeEvent(Event.DownloadPdfPageCompletedEvent(issueId, pageIndex, pagesDownloaded))
    }
}
