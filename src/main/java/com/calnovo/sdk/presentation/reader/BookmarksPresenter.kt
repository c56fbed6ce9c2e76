/*
 * Serves reader screens by wrapping BookmarkInteractor for PDF and story bookmarks. Lookups run
 * synchronously on the caller's thread. Creating and removing both go through the same background
 * write, which saves a one-item list via launchTask. Whether a record ends up removed therefore
 * depends only on the fields of the bookmark passed in. Existence checks count a stored record
 * only when its isDeleted is false. PDF page numbers are shifted down by one before lookup, while
 * story pages are passed unchanged.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import java.sql.SQLException

private val TAG: String = BookmarksPresenter::class.java.simpleName

abstract class BookmarksPresenter(
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers(),
) {
    fun createPdfBookmark(pdfBookmark: PdfBookmark) {
        createOrUpdatePdfBookmark(pdfBookmark)
    }

    fun createStoryBookmark(storyBookmark: StoryBookmark) {
        createOrUpdateStoryBookmark(storyBookmark)
    }

    @Throws(SQLException::class)
    fun getBookmarkStory(
        publicationId: Int,
        userId: Int,
        page: Int,
    ): StoryBookmark? =
        bookmarkInteractor.getStoryBookmark(
            publicationId,
            userId,
            page,
        )

    fun getPdfBookmark(
        publicationId: Int,
        userId: Int,
        page: Int,
    ): PdfBookmark? {
        // Positive pages are shifted down by one, so page 3 queries 2; page 0 or a negative page
        // is passed unchanged.
        val pageToRequest = if (page > 0) page - 1 else page
        return bookmarkInteractor.getPdfBookmark(
            publicationId,
            userId,
            pageToRequest,
        )
    }

    fun isPdfBookmark(
        publicationId: Int,
        userId: Int,
        page: Int,
    ): Boolean {
        val pageToRequest = if (page > 0) page - 1 else page
        // Both a missing record (null) and one flagged isDeleted yield false.
        return bookmarkInteractor.getPdfBookmark(publicationId, userId, pageToRequest)?.isDeleted == false
    }

    /**
     * Uses the page as given, unlike the PDF checks, which shift it.
     */
    @Throws(SQLException::class)
    fun isStoryBookmark(
        publicationId: Int,
        userId: Int,
        page: Int,
    ): Boolean =
        bookmarkInteractor.getStoryBookmark(
            publicationId,
            userId,
            page,
        )?.isDeleted == false

    /**
     * Performs the same write as createPdfBookmark; the stored state comes from the bookmark's own
     * fields.
     */
    fun removePdfBookmark(pdfBookmark: PdfBookmark) {
        createOrUpdatePdfBookmark(pdfBookmark)
    }

    fun removeStoryBookmark(storyBookmark: StoryBookmark) {
        createOrUpdateStoryBookmark(storyBookmark)
    }

    /**
     * The save runs through launchTask with the injected dispatchers, and errors are only logged,
     * so callers never see a result or failure.
     */
    private fun createOrUpdatePdfBookmark(bookmark: PdfBookmark) {
        launchTask({
            bookmarkInteractor.createOrUpdatePdfBookmarks(arrayListOf(bookmark))
        }, onError = {
            Log.e(TAG, "Something went wrong while trying to create bookmark", it)
        }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * Mirrors createOrUpdatePdfBookmark for story bookmarks, with the same log-only error
     * handling.
     */
    private fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
        launchTask({
            bookmarkInteractor.createOrUpdateStoryBookmarks(arrayListOf(bookmark))
        }, onError = {
            Log.e(TAG, "Something went wrong while trying to create bookmark", it)
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
