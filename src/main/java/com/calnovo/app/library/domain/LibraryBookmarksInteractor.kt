/*
 * Lists and deletes the library's story and PDF bookmarks. Reading fetches both kinds from the SDK
 * interactor, looks up each bookmark's library issue row in the database and maps everything into
 * one list of BookmarkItem. Deleting goes the other way: BookmarkItem values are turned back into
 * SDK bookmark objects marked as deleted, handed to the SDK, and then one analytics event is
 * tracked per bookmark. Filter choices are kept in LibraryPreferences, and syncing reaches the SDK
 * only when connectivity reports a connection.
 */
package com.calnovo.app.library.domain

import android.util.SparseArray
import androidx.core.util.Pair
import com.ten.stereophilemag.R
import com.calnovo.app.library.domain.mapper.mapPdfBookmark
import com.calnovo.app.library.domain.mapper.mapStoryBookmark
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import javax.inject.Inject
import javax.inject.Named
import app.database.repository.NewsstandsDatabaseRepository
import analytics.CalnovoAnalyticsRepository

class LibraryBookmarksInteractor @Inject constructor(
    private val libraryConfigurationRepository: LibraryPreferences,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val connectionRepository: ConnectivityRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    @Named("librarySourceScreen") private val analyticsSourceScreen: String,
) {

    /**
     * Read from preferences on every access with no caching, so a value saved through
     * saveMyLibraryBookmarkFilter shows up on the next read.
     */
    val libraryBookmarkFilter: LibraryFilters
        get() = libraryConfigurationRepository.getMyLibraryBookmarkFilters()

    @Throws(CalnovoException::class)
    suspend fun syncBookmarks() {
        // When offline the call returns without syncing and without throwing, so callers get no
        // sign that nothing happened.
        if (connectionRepository.isConnected()) {
            calnovoSdkInteractor.syncBookmarks()
        }
    }

    fun saveMyLibraryBookmarkFilter(libraryFilters: LibraryFilters) {
        libraryConfigurationRepository.saveMyLibraryBookmarkFilters(libraryFilters)
    }

    /**
     * Stories are deleted before PDFs; if story deletion throws, the PDF deletion is never
     * reached. The !! cannot fail because splitBookmarks always returns two non-null lists, though
     * either may be empty.
     */
    suspend fun deleteAllBookmarks(bookmarks: List<BookmarkItem>) {
        val bookmarksPair = splitBookmarks(bookmarks)
        deleteStoryBookmarks(bookmarksPair.first!!)
        deletePdfBookmarks(bookmarksPair.second!!)
    }

    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        calnovoSdkInteractor.deleteStoryBookmarks(bookmarks)
        // Tracking runs only after the SDK call returns, so a deletion that throws records no
        // analytics events.
        trackDeletedBookmarks(bookmarks)
    }

    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        calnovoSdkInteractor.deletePdfBookmarks(bookmarks)
        trackDeletedPdfBookmarks(bookmarks)
    }

    /**
     * PDFs are fetched and mapped first, but mergeBookmarks still puts stories ahead of PDFs in
     * the result.
     */
    suspend fun getBookmarksLocally(): List<BookmarkItem> {
        val pdfBookmarks = calnovoSdkInteractor.getPdfBookmarks()
        val pdfBookmarksWithIssue = mapToPdfLibraryIssueTable(pdfBookmarks)

        val storyBookmarks = calnovoSdkInteractor.getStoryBookmarks()
        val storyBookmarksWithIssue = mapToStoryLibraryIssueTable(storyBookmarks)

        return mergeBookmarks(storyBookmarksWithIssue, pdfBookmarksWithIssue)
    }

    /**
     * Carries either bookmark type despite the field name storyBookmark; the issue row is nullable
     * and is passed on unchanged to the mappers.
     */
    private inner class BookmarkWithIssue<T>(
        val storyBookmark: T,
        val libraryIssueTable: LibraryIssueTable?,
    )

    private fun mapToStoryLibraryIssueTable(
        storyBookmarks: List<StoryBookmark>,
    ): List<BookmarkWithIssue<StoryBookmark>> {
        val mList: MutableList<BookmarkWithIssue<StoryBookmark>> = mutableListOf()

        storyBookmarks.forEach {
            // One database lookup per bookmark, keyed by publication and issue, so a list of n
            // bookmarks costs n queries.
            val libraryIssueTable = newsstandsDatabaseRepository.getLibraryIssue(it.publicationId, it.issueId)
            mList.add(BookmarkWithIssue(it, libraryIssueTable))
        }

        return mList
    }

    private fun mapToPdfLibraryIssueTable(
        pdfBookmarks: List<PdfBookmark>,
    ): List<BookmarkWithIssue<PdfBookmark>> {
        val mList: MutableList<BookmarkWithIssue<PdfBookmark>> = mutableListOf()

        pdfBookmarks.forEach {
            val libraryIssueTable = newsstandsDatabaseRepository.getLibraryIssue(it.publicationId, it.issueId)
            mList.add(BookmarkWithIssue(it, libraryIssueTable))
        }

        return mList
    }

    /**
     * Keeps the input order within each kind and puts all stories before all PDFs: two stories and
     * one PDF give [s1, s2, p1].
     */
    private fun mergeBookmarks(
        storyBookmarks: List<BookmarkWithIssue<StoryBookmark>>,
        pdfBookmarks: List<BookmarkWithIssue<PdfBookmark>>,
    ): List<BookmarkItem> {

        val mList: MutableList<BookmarkItem> = mutableListOf()

        storyBookmarks.forEach {
            mList.add(mapStoryBookmark(it.storyBookmark, it.libraryIssueTable))
        }

        pdfBookmarks.forEach {
            mList.add(mapPdfBookmark(it.storyBookmark, it.libraryIssueTable))
        }

        return mList
    }

    /**
     * Each item goes to the PDF list when isPdf is true and to the story list otherwise. It is
     * rebuilt as a fresh SDK object with isDeleted set to true, and the item's createdAt is copied
     * into updatedAt.
     */
    private fun splitBookmarks(bookmarks: List<BookmarkItem>): Pair<List<StoryBookmark>, List<PdfBookmark>> {
        val storyList = mutableListOf<StoryBookmark>()
        val pdfList = mutableListOf<PdfBookmark>()
        bookmarks.forEach {
            if (it.isPdf) {
                pdfList.add(
                    PdfBookmark().apply {
                        pdfBookmarkId = it.id
                        publicationId = it.publicationId
                        issueId = it.issueId
                        // A PDF item without a pdfIndex throws NullPointerException here. Because
                        // splitting finishes before any SDK call, nothing is deleted in that case.
                        pdfIndex = it.pdfIndex!!
                        publicationName = it.publicationName
                        issueName = it.name
                        issueCover = it.coverImage
                        pdfThumbnail = it.pdfThumbNail
                        folioNumber = it.folioNumber
                        updatedAt = it.createdAt
                        publishDate = it.publishDate
                        isDeleted = true
                        ownerId = it.ownerId
                        fingerprint = it.fingerprint
                    },
                )
            } else {
                storyList.add(
                    StoryBookmark().apply {
                        bookmarkId = it.id
                        publicationId = it.publicationId
                        issueId = it.issueId
                        // A story item without a storyId throws here in the same way, before any
                        // deletion starts.
                        storyId = it.storyId!!
                        storyTitle = it.storyTitle
                        storyThumbnail = it.storyThumbnail
                        issueName = it.name
                        issueCover = it.coverImage
                        updatedAt = it.createdAt
                        publishDate = it.publishDate
                        isDeleted = true
                        ownerId = it.ownerId
                        fingerprint = it.fingerprint
                    },
                )
            }
        }
        return Pair(storyList, pdfList)
    }

    /**
     * Tracks one event per bookmark; an empty list tracks nothing.
     */
    private fun trackDeletedBookmarks(bookmarks: List<StoryBookmark>) {
        bookmarks.forEach {
            calnovoAnalyticsRepository.track(R.string.zsdk_an_action_delete_article_bookmark, createTrackingParamsFrom(it))
        }
    }

    private fun trackDeletedPdfBookmarks(bookmarks: List<PdfBookmark>) {
        bookmarks.forEach {
            calnovoAnalyticsRepository.track(R.string.zsdk_an_action_delete_pdf_bookmark, createTrackingParamsFrom(it))
        }
    }

    /**
     * Keys are string resource ids. Story events carry the article id, while the PDF overload
     * below sends pdfIndex as the page number instead. Both add the source screen injected under
     * the librarySourceScreen name.
     */
    private fun createTrackingParamsFrom(bookmark: StoryBookmark): SparseArray<String> {
        return SparseArray<String>().apply {
            put(R.string.an_param_publication_id, bookmark.publicationId.toString())
            put(R.string.an_param_issue_id, bookmark.issueId.toString())
            put(R.string.an_param_article_id, bookmark.storyId.toString())
            put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen)
        }
    }

    private fun createTrackingParamsFrom(bookmark: PdfBookmark): SparseArray<String> {
        return SparseArray<String>().apply {
            put(R.string.an_param_publication_id, bookmark.publicationId.toString())
            put(R.string.an_param_issue_id, bookmark.issueId.toString())
            put(R.string.zsdk_an_param_page_number, bookmark.pdfIndex.toString())
            put(R.string.zsdk_an_param_sourcescreen, analyticsSourceScreen)
        }
    }
}
