package com.calnovo.sdk

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import java.io.File
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private val TAG = ContentManager::class.java.simpleName

/**
 * Class interface to manage contents in the calnovo pro sdk.
 */
internal class ContentManager(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val databaseRepository: DatabaseRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarksInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val eventManager: EventManager
) : CalnovoProContent {

    /**
     * Download a Issue. If the download is cancelled, the issue is deleted.
     *
     * @param issueId : Issue id to download
     * @throws CalnovoException
     */
    override suspend fun downloadIssue(issueId: Int) {
        try {
            val downloadIssueRequest = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            issueDownloaderInteractor.downloadIssue(downloadIssueRequest)
        } catch (e: CancellationException) {
            // A cancelled download ends by deleting the partly downloaded issue, and the
            // cancellation is then passed on to the caller.
            withContext(NonCancellable) {
                deleteIssues(arrayListOf(issueId))
            }
            throw e
        } catch (ze: CalnovoException) {
            // A CalnovoException is rethrown unchanged so that only other throwables are wrapped in
            // InternalError. The wrapper's message falls back to an empty string when the cause
            // has no message.
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * cancel a Issue download and delete it
     *
     * @param issueId : Issue id to cancel
     * @throws CalnovoException
     */
    override suspend fun cancelDownload(issueId: Int) {
        try {
            issueDownloaderInteractor.cancelDownload(issueId)
            // The download is cancelled before its files are deleted, with forceDelete set to
            // false.
            deleteIssues(listOf(issueId), false)
        } catch (ce: ContentError) {
            Log.e(TAG, ce.message.toString())
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * delete a list of Issues by id
     *
     * @param issueIds : issue ids to delete.
     * @param forceDelete : passed on to the content provider when deleting
     */
    override suspend fun deleteIssues(issueIds: List<Int>, forceDelete: Boolean): Boolean {
        return try {
            if (issueIds.isNotEmpty()) {
                // The downloader is stopped once before any deletion so it is not working on issue
                // files while they are removed.
                downloadServiceInteractor.stopDownloader()
                for (issueId in issueIds) {
                    val issueInformation = getIssueInfo(issueId)
                    if (issueInformation != null) {
                        // An issue that is not fully downloaded has its metadata removed along
                        // with its files. A fully downloaded one goes through deleteIssue instead.
                        if (!issueInformation.isFullDownloaded) {
                            sdkContentProvider.deleteIssueAndMetadata(
                                issueInformation.publicationId,
                                issueId,
                                forceDelete
                            )
                        } else {
                            sdkContentProvider.deleteIssue(
                                issueInformation.publicationId,
                                issueId,
                                forceDelete
                            )
                        }
                    } else {
                        // An unknown id is only logged. The loop continues with the remaining ids,
                        // and the method still returns true.
                        Log.e(TAG, "Issue does not exists on sdk")
                    }
                }
            }
            // True is returned whenever nothing throws, even if none of the ids existed.
            true
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        } finally {
            // The downloader is restarted on every exit, including an empty id list and a thrown
            // error, so a stop made in the try block is never left in place.
            downloadServiceInteractor.startDownloader()
        }
    }

    /**
     * get all downloaded issues from the sdk
     *
     * @return list of downloaded issues
     */
    override suspend fun getIssuesInfo(): List<IssueInformation> {
        return sdkContentProvider.getIssuesInformation()
    }

    /**
     * get issue information
     *
     * @param issueId : issue id
     * @return information of the issue, or null if it is not in the sdk.
     */
    override suspend fun getIssueInfo(issueId: Int): IssueInformation? {
        return sdkContentProvider.getIssueInformation(issueId)
    }

    /**
     * get issue Bytes size
     *
     * @param issueId : Issue id.
     * @return size in bytes, or 0 if it could not be read.
     */
    override suspend fun getIssueSize(issueId: Int): Long {
        var size: Long = 0
        try {
            // A missing issue makes the non-null assertion throw. The catch below turns that, and
            // any read failure, into a size of 0.
            val issueInformation = this.getIssueInfo(issueId)!!
            val file = File(issueInformation.basePath)
            size = fileSystemRepository.sizeOfDirectory(file)
        } catch (expected: Exception) {
            Log.e(TAG, "Unexpected error while getting directory Size: $issueId", expected)
        }

        return size
    }

    /**
     * delete all the content from the sdk
     */
    override suspend fun removeAllData() {
        try {
            // The downloader is stopped before all content is wiped, and this method does not
            // restart it.
            downloadServiceInteractor.stopDownloader()
            sdkContentProvider.removeAllData()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * Deleted expired issues
     */
    override suspend fun deleteExpiredIssues() {
        Log.i(TAG, "Deleting expired Issues older than: ${calnovoPreferencesManager.defaultAutoDeleteMode}")
        try {
            // Only WEEK and MONTH produce a cutoff. Any other mode returns early without deleting
            // anything. With WEEK on day 20 of the year, the cutoff is day 13 at the current time
            // of day.
            val deletionDate = calnovoPreferencesManager.defaultAutoDeleteMode
                .let { deletionModel ->
                    when (deletionModel) {
                        AutoDeleteMode.WEEK -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }
                        AutoDeleteMode.MONTH -> Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }
                        else -> null
                    }
                } ?: return

            // If getIssues returns null, no deletion or event happens. A non-null list keeps the
            // issues whose last-opened date is strictly before the cutoff.
            databaseRepository.getIssues()?.let { sdkIssues ->
                val expiredIssues = sdkIssues.filter { it.lastOpenedDate < deletionDate.time }
                // These deletions do not force, and the downloader restarts afterwards. The event
                // below is still sent when no issue was expired, with a count of 0.
                deleteIssues(expiredIssues.map {
                    it.issueId
                }, false)
                // The event is sent on the main dispatcher. It is only sent after the deletions
                // return without throwing.
                withContext(coroutineDispatchers.mainDispatcher) {
                    notifyExpiredIssuesDeleted(expiredIssues)
                }
            }
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * send an event about the deleted expired issues
     */
    private suspend fun notifyExpiredIssuesDeleted(expiredItems: List<IssuesTable>) {
        // Titles are reported only when exactly one issue expired. For zero or several issues,
        // both titles are null and only the count is meaningful.
        val (itemTitle, publicationTitle) = if (expiredItems.size == 1) {
            expiredItems.single().let { it.name to it.publication.name }
        } else {
            null to null
        }
        eventManager.invokeEvent(Event.ExpiredIssuesDeletedEvent(expiredItems.size, itemTitle, publicationTitle))
    }

    /**
     * get all story bookmarks
     *
     * @return List of story bookmarks
     */
    override suspend fun getAllStoryBookmarks(): List<StoryBookmark> {
        return try {
            // Bookmark calls use the same error mapping: a CalnovoException passes through and
            // anything else becomes InternalError.
            bookmarksInteractor.getAllStoryBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * check whether an issue has bookmarks
     *
     * @param publicationId
     * @param issueId
     * @return true if the issue has bookmarks
     */
    override suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        return try {
            bookmarksInteractor.hasBookmarks(publicationId, issueId)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * delete story bookmarks
     *
     * @param bookmarks story
     */
    override suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        return try {
            bookmarksInteractor.deleteStoryBookmarks(bookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * get all pdf bookmarks
     *
     * @return List of pdf story bookmarks
     */
    override suspend fun getAllPdfBookmarks(): List<PdfBookmark> {
        return try {
            bookmarksInteractor.getAllPdfBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * delete pdf bookmarks
     *
     * @param bookmarks pdf
     */
    override suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        return try {
            bookmarksInteractor.deletePdfBookmarks(bookmarks)
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }

    /**
     * Sync the locally saved bookmarks.
     */
    override suspend fun syncBookmarks() {
        return try {
            bookmarksInteractor.syncBookmarks()
        } catch (ze: CalnovoException) {
            throw ze
        } catch (throwable: Throwable) {
            throw InternalError(throwable.message ?: "")
        }
    }
}
