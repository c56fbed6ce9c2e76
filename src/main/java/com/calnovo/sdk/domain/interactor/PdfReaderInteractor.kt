/*
 * Serves the PDF reader from the local database and stored files. The current issue comes from a
 * Provider on each read of issueInformation, so each method copies it once into a local and uses
 * that for all its pages or stories. Thumbnails and story lists are built from the issue's pages
 * and story-page rows. Saving the reading place writes back to the issue row.
 */
package com.calnovo.sdk.domain.interactor

import android.util.Log
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import java.io.File
import java.net.URL
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Provider

/**
 * Log tag for the database errors that saveCurrentPageAndMode catches.
 */
private val TAG = PdfReaderInteractor::class.java.simpleName

/**
 * The PDF reader's data: page thumbnails, the stories on a page and the saved reading place.
 */
class PdfReaderInteractor @Inject constructor(
    databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val issueInformationProvider: Provider<IssueInformation>,
    private val userRepository: UserRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) : BaseStoryInteractor(databaseRepository) {

    private val issueInformation: IssueInformation
        get() = issueInformationProvider.get()

    /**
     * One item per page of the issue, in page order, with where its thumbnail is stored.
     */
    suspend fun getThumbnails(): List<ThumbnailItem> {
        val issue = issueInformation
        // An issue missing from the database yields an empty list. Pages are ordered by index
        // whatever order the row holds them in, and a null thumbnail becomes an empty string.
        return databaseRepository.getIssue(issue.issueId)?.pages.orEmpty()
            .sortedBy { it.index }
            .map { page ->
                ThumbnailItem(
                    page.index,
                    fileSystemRepository.getPdfThumbFile(issue.publicationId, issue.issueId, page.index),
                    page.thumbnail.orEmpty()
                )
            }
    }

    /**
     * Remembers the page as the place to reopen the issue at, in PDF mode. A database failure
     * is only logged.
     */
    fun saveCurrentPageAndMode(issueInformation: IssueInformation, page: Int) {
        try {
            // Uses the issue passed in, not the injected one, and an issue with no row is ignored.
            // Only SQLException is caught.
            databaseRepository.getIssue(issueInformation.issueId)?.let { issue ->
                issue.lastReadPosition = page
                issue.lastReaderMode = ReadMode.PDF
                databaseRepository.createOrUpdateIssue(issue)
            }
        } catch (e: SQLException) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * The stories that appear on the page (a zero-based index), with the pages each one spans.
     */
    suspend fun getStoriesOnPage(pageIndex: Int): List<StoriesAvailableOnPageViewItem> {
        val issue = issueInformation
        // Each row links a story to a page; the same list gives both the stories on this page and
        // every page each of them covers.
        val storyPages = getStoryPageTablesPerIssue(issue.issueId)
        return storyPages
            .filter { it.page?.index == pageIndex }
            .mapNotNull { it.story }
            .distinctBy { it.id }
            .sortedBy { it.index }
            .map { story ->
                val pages = storyPages.filter { it.story?.id == story.id }.mapNotNull { it.page?.index }
                // Indices are zero-based but shown one-based: a story on indices 2 to 4 gets
                // "3-5", and one only on index 2 gets "3".
                val first = (pages.minOrNull() ?: pageIndex) + 1
                val last = (pages.maxOrNull() ?: pageIndex) + 1
                StoriesAvailableOnPageViewItem(
                    story.storyId,
                    story.title.orEmpty(),
                    "",
                    if (first == last) "$first" else "$first-$last",
                    story.thumbnail?.let { localThumbnail(issue, story.storyId, it) },
                    story.thumbnail
                )
            }
    }

    /**
     * Null when the URL cannot be parsed, any other exception is thrown, or the file is not in the
     * story's directory; the caller keeps the remote URL as well.
     */
    private fun localThumbnail(issue: IssueInformation, storyId: Int, url: String): File? =
        try {
            File(fileSystemRepository.getStoryDir(issue.publicationId, issue.issueId, storyId),
                fileSystemRepository.getFileNameFromUrl(URL(url))).takeIf { it.exists() }
        } catch (e: Exception) {
            null
        }
}
