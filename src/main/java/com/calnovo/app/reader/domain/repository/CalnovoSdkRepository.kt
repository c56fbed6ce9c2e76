/*
 * Declares the app's single gateway to the reader SDK. Content, reader, download and bookmark
 * calls are suspend functions, while preference getters and setters, listener registration and
 * sign-in or sign-out are plain calls.
 */
package com.calnovo.app.reader.domain.repository

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * The reader SDK as the app uses it: content and bookmarks, the reader, downloads, preferences
 * and the SDK session.
 */
interface CalnovoSdkRepository {
    fun allowMobileDataDownloads(): Boolean
    suspend fun cancelDownload(issueId: Int)
    suspend fun deleteIssue(issueId: Int, forceDeletion: Boolean): Boolean
    /**
     * Takes a whole list of issue ids and reports a single Boolean for the batch.
     */
    suspend fun deleteIssues(issueIds: List<Int>, removeData: Boolean): Boolean
    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>)
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>)
    suspend fun downloadIssue(issueId: Int)
    fun enableThumbnailsNavigation(): Boolean
    fun getDefaultAutoDeleteMode(): AutoDeleteMode
    suspend fun getIssueFileSize(issueId: Int): Long
    /**
     * The result is nullable, so callers must handle an issue with no information.
     */
    suspend fun getIssueInformation(issueId: Int): IssueInformation?
    suspend fun getIssuesInformation(): List<IssueInformation>
    suspend fun getPdfBookmarks(): List<PdfBookmark>
    suspend fun getStoryBookmarks(): List<StoryBookmark>
    suspend fun hasBookmarks(issueId: Int, page: Int): Boolean
    fun isDownloadAllowed(): Boolean
    fun isNotificationsEnabled(): Boolean
    /**
     * action, actionUpButton and articleSwipeInput are nullable, so callers can open the article
     * list without them.
     */
    suspend fun openArticles(
        articles: List<IssueArticleId>,
        position: Int,
        action: String?,
        actionUpButton: String?,
        articleSwipeInput: ArticleSwipeInput?,
    )
    /**
     * Takes the publication and article ids as strings, unlike the Int ids used for issues
     * elsewhere in this interface.
     */
    suspend fun openExternalArticle(publicationId: String, articleId: String, articleTitle: String)
    suspend fun openPdfByPage(issueId: Int, page: Int)
    suspend fun openReader(issueId: Int)
    suspend fun openStoryById(issueId: Int, storyId: Int)
    /**
     * Paired with unregisterDownloaderListener, which takes the same listener type.
     */
    fun registerDownloaderListener(downloaderListener: DownloaderListener)
    /**
     * reset is a suspend call, unlike signOut, so it can only run inside a coroutine.
     */
    suspend fun reset()
    fun setAllowMobileDataDownloads(allow: Boolean)
    fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode)
    fun setDefaultReaderMode(mode: Int)
    fun setCydenexId(cydenexId: Int)
    fun setNotificationsEnabled(enable: Boolean)
    fun showThumbnailNavigation(enable: Boolean)
    /**
     * The customer number is a Long, while every content id in this interface is an Int.
     */
    fun signIn(customerNumber: Long)
    fun signOut()
    suspend fun syncBookmarks()
    fun unregisterDownloaderListener(downloaderListener: DownloaderListener)
}
