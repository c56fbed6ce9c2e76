/*
 * Keeps bookmarks in the local database and merges them with the backend. Reads hide rows flagged
 * as deleted, and deletes only set that flag and a time. syncBookmarks is what removes rows: it
 * uploads the user's local rows, drops the flagged ones, then pages through the backend's
 * bookmarks and merges each into the database. Remote and local bookmarks are matched first by
 * fingerprint, then by publication, issue and story or PDF index, and the later updatedAt wins.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.data.webservice.model.BOOKMARK_TYPE_PDF
import com.calnovo.sdk.data.webservice.model.BOOKMARK_TYPE_STORY
import com.calnovo.sdk.data.webservice.model.BookmarkDto
import com.calnovo.sdk.data.webservice.model.toPdfBookmark
import com.calnovo.sdk.data.webservice.model.toStoryBookmark
import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.UserRepository
import java.util.Date

/**
 * Bookmarks are kept locally and deleted by flag, so a deletion reaches the backend on the next
 * sync; a sync sends the signed-in user's local bookmarks and then takes in the backend's.
 */
class BookmarkInteractor(
    private val userRepository: UserRepository,
    private val databaseRepository: DatabaseRepository,
    private val bookmarkNetworkRepository: BookmarkNetworkRepository,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val projectId: Int
) {

    fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): StoryBookmark? =
        databaseRepository.getStoryBookmark(publicationId, issueId, storyId)

    fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): PdfBookmark? =
        databaseRepository.getPdfBookmark(publicationId, issueId, pdfIndex)

    suspend fun createOrUpdateStoryBookmarks(bookmarks: List<StoryBookmark>) {
        bookmarks.forEach { databaseRepository.createOrUpdateStoryBookmark(it) }
    }

    suspend fun createOrUpdatePdfBookmarks(bookmarks: List<PdfBookmark>) {
        bookmarks.forEach { databaseRepository.createOrUpdatePdfBookmark(it) }
    }

    /**
     * Flagged rows stay in the database until a sync, so they are filtered out here to look
     * deleted at once.
     */
    suspend fun getAllStoryBookmarks(): List<StoryBookmark> =
        databaseRepository.getStoryBookmarks().filterNot { it.isDeleted }

    suspend fun getAllPdfBookmarks(): List<PdfBookmark> =
        databaseRepository.getPdfBookmarks().filterNot { it.isDeleted }

    /**
     * True when either kind has a non-deleted bookmark in the issue; the PDF list is read only
     * when no story bookmark matches.
     */
    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean =
        getAllStoryBookmarks().any { it.publicationId == publicationId && it.issueId == issueId } ||
            getAllPdfBookmarks().any { it.publicationId == publicationId && it.issueId == issueId }

    /**
     * Flags the bookmarks as deleted; the next sync removes them from the backend and then here.
     */
    suspend fun deleteStoryBookmarks(bookmarks: List<StoryBookmark>) {
        // Each row is saved back rather than removed, so syncBookmarks uploads the flag together
        // with the deletion time.
        bookmarks.forEach {
            it.isDeleted = true
            it.updatedAt = Date()
            databaseRepository.createOrUpdateStoryBookmark(it)
        }
    }

    suspend fun deletePdfBookmarks(bookmarks: List<PdfBookmark>) {
        bookmarks.forEach {
            it.isDeleted = true
            it.updatedAt = Date()
            databaseRepository.createOrUpdatePdfBookmark(it)
        }
    }

    /**
     * Runs only for a signed-in user with bookmarks enabled.
     */
    suspend fun syncBookmarks() {
        val userId = userRepository.getUserId()
        // A userId of 0 or less, or bookmarks turned off, ends the sync before any network call.
        if (userId <= 0 || !calnovoPreferencesManager.isBookmarkEnabled) return

        // Only the signed-in user's rows are uploaded, deleted rows included; rows owned by anyone
        // else are left alone.
        val storyBookmarks = databaseRepository.getStoryBookmarks().filter { it.ownerId == userId }
        val pdfBookmarks = databaseRepository.getPdfBookmarks().filter { it.ownerId == userId }
        if (storyBookmarks.isNotEmpty() || pdfBookmarks.isNotEmpty()) {
            // The upload is skipped when the user has no rows. If it throws, the flagged rows
            // below are not deleted and go up again on the next sync.
            bookmarkNetworkRepository.putBookmarks(storyBookmarks, pdfBookmarks)
            // The backend now knows about the deletions, so the flagged rows can go.
            storyBookmarks.filter { it.isDeleted }.forEach { databaseRepository.deleteStoryBookmark(it) }
            pdfBookmarks.filter { it.isDeleted }.forEach { databaseRepository.deletePdfBookmark(it) }
        }

        // Pages are read from 1 until a page brings no id that was not already seen, so a backend
        // that repeats its last page still ends the loop. The date argument is the epoch on every
        // request.
        val seenIds = mutableSetOf<Long>()
        var page = 1
        while (true) {
            val remoteBookmarks = bookmarkNetworkRepository.getBookmarks(Date(0), page)
                .filter { seenIds.add(it.id) }
            if (remoteBookmarks.isEmpty()) break
            // Bookmarks without a project, and those whose project text equals this projectId, are
            // merged: with projectId 7, "7" and null pass but "8" does not. Filtered-out ids still
            // count toward seenIds and paging.
            remoteBookmarks
                .filter { it.projectId == null || it.projectId == projectId.toString() }
                .forEach { mergeRemoteBookmark(it) }
            page++
        }
    }

    /**
     * Whichever local row matches, it is deleted before the remote one is written. This way a
     * match found by fingerprint under another position does not stay behind as a second row.
     */
    private fun mergeRemoteBookmark(remote: BookmarkDto) {
        when (remote.type) {
            BOOKMARK_TYPE_STORY -> {
                // A null storyId or pdfIndex is looked up as 0.
                val local = remote.fingerprint?.let { databaseRepository.getStoryBookmarkByFingerprint(it) }
                    ?: databaseRepository.getStoryBookmark(remote.publicationId, remote.issueId, remote.storyId ?: 0)
                // A remote deletion removes the local row whatever its time.
                if (remote.isDeleted) {
                    local?.let { databaseRepository.deleteStoryBookmark(it) }
                } else if (local == null || isNewer(remote.updatedAt, local.updatedAt)) {
                    local?.let { databaseRepository.deleteStoryBookmark(it) }
                    databaseRepository.createOrUpdateStoryBookmark(remote.toStoryBookmark())
                }
            }
            BOOKMARK_TYPE_PDF -> {
                val local = remote.fingerprint?.let { databaseRepository.getPdfBookmarkByFingerprint(it) }
                    ?: databaseRepository.getPdfBookmark(remote.publicationId, remote.issueId, remote.pdfIndex ?: 0)
                if (remote.isDeleted) {
                    local?.let { databaseRepository.deletePdfBookmark(it) }
                } else if (local == null || isNewer(remote.updatedAt, local.updatedAt)) {
                    local?.let { databaseRepository.deletePdfBookmark(it) }
                    databaseRepository.createOrUpdatePdfBookmark(remote.toPdfBookmark())
                }
            }
        }
    }

    /**
     * A missing local time lets the remote win, and a missing remote time loses to any local time.
     * For example, remote 10:05 over local 10:00 is newer; remote null over local 10:00 is not.
     */
    private fun isNewer(remote: Date?, local: Date?): Boolean =
        local == null || (remote != null && remote.after(local))
}
