/*
 * Implements CalnovoSdkRepository by delegating to four areas of the SDK. Preferences serve the
 * settings getters and setters; content serves downloads, deletion, sizes, issue information and
 * bookmarks; reader opens issues, pages, stories and articles; and auth handles sign-in and
 * sign-out. Download listeners are the exception and go through static functions on CalnovoPro. No
 * method catches errors, switches dispatcher or caches results, so SDK results and exceptions
 * reach the caller unchanged and suspend calls run in the caller's coroutine context.
 */
package com.calnovo.app.reader.data

import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.getReadMode

/**
 * Adapter that forwards every repository call to the SDK singleton; it holds no state, so each
 * call reads CalnovoPro.sdk() afresh and sees the current preferences and content.
 */
class CalnovoSdkDataSource : CalnovoSdkRepository {

  /**
   * Reads the same preference that setAllowMobileDataDownloads writes; the pair share no local
   * copy.
   */
  override fun allowMobileDataDownloads() =
      CalnovoPro.sdk().preferences.downloadUsingMobileData

  override suspend fun cancelDownload(issueId: Int) {
    CalnovoPro.sdk().content.cancelDownload(issueId)
  }

  /**
   * Wraps the single id in a one-element list and makes the same deleteIssues call as the batch
   * method, so deleteIssue(7, true) behaves like deleteIssues(listOf(7), true).
   */
  override suspend fun deleteIssue(issueId: Int, removeData: Boolean) =
      CalnovoPro.sdk().content.deleteIssues(mutableListOf(issueId), removeData)

  override suspend fun deleteIssues(issueIds: List<Int>, removeData: Boolean) =
      CalnovoPro.sdk().content.deleteIssues(issueIds, removeData)

  override suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
    CalnovoPro.sdk().content.deletePdfBookmarks(bookmarks)
  }

  override suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
    CalnovoPro.sdk().content.deleteStoryBookmarks(bookmarks)
  }

  override suspend fun downloadIssue(issueId: Int) {
    CalnovoPro.sdk().content.downloadIssue(issueId)
  }

  /**
   * Getter counterpart of showThumbnailNavigation; both touch showThumbnailsBar.
   */
  override fun enableThumbnailsNavigation(): Boolean =
      CalnovoPro.sdk().preferences.showThumbnailsBar

  override fun getDefaultAutoDeleteMode(): AutoDeleteMode =
        CalnovoPro.sdk().preferences.defaultAutoDeleteMode

  override suspend fun getIssueFileSize(issueId: Int): Long =
      CalnovoPro.sdk().content.getIssueSize(issueId)

  /**
   * The nullable result is passed through unchanged, so callers must handle null themselves.
   */
  override suspend fun getIssueInformation(issueId: Int): IssueInformation? =
      CalnovoPro.sdk().content.getIssueInfo(issueId)

  override suspend fun getIssuesInformation() =
      CalnovoPro.sdk().content.getIssuesInfo()

  override suspend fun getPdfBookmarks(): List<PdfBookmark> =
      CalnovoPro.sdk().content.getAllPdfBookmarks()

  override suspend fun getStoryBookmarks(): List<StoryBookmark> =
      CalnovoPro.sdk().content.getAllStoryBookmarks()

  override suspend fun hasBookmarks(issueId: Int, page: Int) =
      CalnovoPro.sdk().content.hasBookmarks(issueId, page)

  override fun isDownloadAllowed() =
      CalnovoPro.sdk().preferences.isDownloadAllowed

  override fun isNotificationsEnabled() =
      CalnovoPro.sdk().preferences.isNotificationsEnabled

  override suspend fun openArticles(
      articleIds: List<IssueArticleId>,
      issueId: Int,
      issueTitle: String?,
      readerSettings: String?,
      articleSwipeInput: ArticleSwipeInput?,
  ) {
    // Null title or reader settings become empty strings through orEmpty, so the SDK always
    // receives a string. A null articleSwipeInput is forwarded as null under the name
    // overridesReaderInput.
    CalnovoPro.sdk().reader.openArticles(
        articleIds = articleIds,
        issueId = issueId,
        issueTitle = issueTitle.orEmpty(),
        readerSettings = readerSettings.orEmpty(),
        overridesReaderInput = articleSwipeInput,
    )
  }

  /**
   * Unlike the other open calls, this one is keyed by publication and article strings rather than
   * an Int issue id. The arguments are passed by position, so their order must match openArticle.
   */
  override suspend fun openExternalArticle(publicationId: String, articleId: String, articleTitle: String) {
    CalnovoPro.sdk().reader.openArticle(publicationId, articleId, articleTitle)
  }

  override suspend fun openPdfByPage(issueId: Int, page: Int) {
    CalnovoPro.sdk().reader.openReaderByPage(issueId, page)
  }

  override suspend fun openReader(issueId: Int) {
    CalnovoPro.sdk().reader.openReader(issueId)
  }

  override suspend fun openStoryById(issueId: Int, storyId: Int) {
    CalnovoPro.sdk().reader.openReaderByStory(issueId, storyId)
  }

  /**
   * Listeners register on CalnovoPro itself rather than on sdk(); every registration needs a
   * matching unregisterDownloaderListener call with the same instance.
   */
  override fun registerDownloaderListener(downloaderListener: DownloaderListener) {
    CalnovoPro.registerDownloadListener(downloaderListener)
  }

  /**
   * Clears SDK content data only; this method changes no preferences and does not sign out.
   */
  override suspend fun reset() {
    CalnovoPro.sdk().content.removeAllData()
  }

  override fun setAllowMobileDataDownloads(allow: Boolean) {
    CalnovoPro.sdk().preferences.downloadUsingMobileData = allow
  }

  override fun setDefaultAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
    CalnovoPro.sdk().preferences.defaultAutoDeleteMode = autoDeleteMode
  }

  /**
   * The Int is converted by getReadMode before it is stored, so the preference holds the converted
   * read mode, not the raw number.
   */
  override fun setDefaultReaderMode(mode: Int) {
    CalnovoPro.sdk().preferences.defaultReaderMode = getReadMode(mode)
  }

  override fun setCydenexId(cydenexId: Int) {
    CalnovoPro.sdk().preferences.cydenexId = cydenexId
  }

  override fun setNotificationsEnabled(enable: Boolean) {
    CalnovoPro.sdk().preferences.isNotificationsEnabled = enable
  }

  override fun showThumbnailNavigation(enable: Boolean) {
    CalnovoPro.sdk().preferences.showThumbnailsBar = enable
  }

  /**
   * Declared without suspend, so the call into the SDK is made directly on the calling thread,
   * like the preference setters.
   */
  override fun signIn(customerNumber: Long) {
    CalnovoPro.sdk().auth.signIn(customerNumber)
  }

  override fun signOut() {
    CalnovoPro.sdk().auth.signOut()
  }

  /**
   * Declared so Java callers see the checked CalnovoException that a failed sync can raise; Kotlin
   * callers must still catch it themselves.
   */
  @Throws(CalnovoException::class)
  override suspend fun syncBookmarks() {
    CalnovoPro.sdk().content.syncBookmarks()
  }

  /**
   * Goes to CalnovoPro directly, as registration does, so listeners never pass through sdk().
   */
  override fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
    CalnovoPro.unregisterDownloadListener(downloaderListener)
  }
}
