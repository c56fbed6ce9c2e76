/*
 * Defines a closed set of event messages for issue downloads, reader theme and font changes,
 * bookmarking and content availability. Download events identify their target by a publication id
 * and issue id pair. Because the class is sealed, a when over Event can cover every subtype
 * without an else branch.
 */
package com.calnovo.sdk.presentation.events

import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

sealed class Event {
    data class DownloadIssueStartedEvent(val publicationId: Int, val issueId: Int) : Event()

    data class DownloadIssueCompletedEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuesQueued: Long
    ) : Event()

    data class DownloadProgressEvent(
        val publicationId: Int,
        val issueId: Int,
        val issuePercent: Float,
        val file: String
    ) : Event()

    data class DownloadErrorEvent(val publicationId: Int, val issueId: Int, val exception: Exception) : Event()

    /**
     * Every field has a default, so ExpiredIssuesDeletedEvent() reports zero deletions with null
     * issue and publication names.
     */
    data class ExpiredIssuesDeletedEvent(
            val size: Int = 0,
            val issueName: String? = null,
            val publicationName: String? = null
    ) : Event()

    /**
     * A single shared instance with no payload, so receivers match it by identity.
     */
    object DownloadFinishedEvent : Event()

    data class DownloadChangePriorityEvent(
        val publicationId: Int,
        val issueId: Int,
        val mode: TextMode,
        val index: Int
    ) : Event()

    data class DownloadAllPdfPagesCompletedEvent(val publicationId: Int, val issueId: Int) : Event()
    data class DownloadAllStoriesCompletedEvent(val publicationId: Int, val issueId: Int) : Event()
    data class DownloadStoryCompletedEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val index: Int) : Event()
    data class DownloadStoryAdCompletedEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val adId: Int, val index: Int) : Event()
    data class DownloadPdfPageCompletedEvent(val publicationId: Int, val issueId: Int, val pageNumber: Int) : Event()
    data class ChangeThemeModeEvent(
        val oldTheme: ReaderTheme,
        val newTheme: ReaderTheme
    ) : Event()
    /**
     * Plain classes, unlike their data-class siblings, so two ChangeFontEvent,
     * StoryAvailableEvent, ArticleAvailableEvent or ErrorEvent instances with equal fields are not
     * equal and get no generated copy.
     */
    class ChangeFontEvent(val newFontSize: ReaderFontSize) : Event()
    object BookmarkEvent : Event()
    data class DownloadIssueStoppedEvent(val publicationId: Int, val issueId: Int) : Event()
    data class DownloadPausedEvent(val publicationId: Int, val issueId: Int) : Event()
    class StoryAvailableEvent(val publicationId: Int, val issueId: Int, val storyId: Int, val index: Int) : Event()
    data class AdAvailableEvent(
        val publicationId: Int,
        val issueId: Int,
        val storyId: Int,
        val adId: Int,
        val index: Int
    ) : Event()
    /**
     * The paywall entity is nullable, so receivers must handle an article that arrives without
     * one.
     */
    class ArticleAvailableEvent(val article: BaseStoryViewItem, val meteredPaywallEntity: MeteredPaywallEntity?) : Event()
    /**
     * Takes any Throwable with no publication or issue, unlike DownloadErrorEvent, which needs an
     * Exception and both ids.
     */
    class ErrorEvent(val exception: Throwable) : Event()
}
