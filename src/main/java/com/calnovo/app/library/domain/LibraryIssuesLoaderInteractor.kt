/*
 * Loads the user's library issues: it syncs archive state, then pages through the library sync
 * until no more pages remain, removes SDK issues that no longer exist locally, and returns the
 * visible issues from the database. The sync window starts at the stored last-sync date, or at the
 * epoch if none is stored, formatted as a UTC timestamp. If the user logs out between pages, local
 * library issues are deleted and a cancellation exception ends the load.
 */
package com.calnovo.app.library.domain

import android.annotation.SuppressLint
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import app.session.prefs.UserPreferences
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import app.database.repository.NewsstandsDatabaseRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class LibraryIssuesLoaderInteractor @Inject constructor(
    private val libraryIssuesSyncInteractor: LibraryIssuesSyncInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val sdkRepository: CalnovoSdkRepository,
    private val userManagerRepository: UserPreferences
) {

    @SuppressLint("SimpleDateFormat")
    private fun formatRequestStartDate(date: Date): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Date(0) formats as "1970-01-01 00:00:00".
        val mSDFDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        mSDFDateTime.timeZone = TimeZone.getTimeZone("UTC")
        return mSDFDateTime.format(date)
    }

    private fun getRequestStartDate(): String {
        // With no stored sync date, the epoch start asks for every issue.
        val lastSynDate: Date = userManagerRepository.getLastSyncDate() ?: Date(0)
        return formatRequestStartDate(lastSynDate)
    }


    private suspend fun syncLibraryIssuesDB(
        cydeNexId: Int,
        userId: Long?,
        requestStartDate: String
    ) {
        archiveInteractor.syncArchived()
        var page = 0
        var hasMore = true
        while (hasMore) {
            // Incrementing before the request makes the first page 1.
            page++
            // The user may have logged out while earlier pages were syncing
            if (!userManagerRepository.isUserLogged()) {
                newsstandsDatabaseRepository.deleteAllLibraryIssues()
                userManagerRepository.logout()
                throw CalnovoErrorType.CancellationException()
            }
            // The loop continues only while this call returns true.
            hasMore = libraryIssuesSyncInteractor.syncLibraryIssues(
                cydeNexId,
                userId,
                page, requestStartDate
            )
        }
        // This is reached only after every page has synced without a logout.
        updateIssuesContent()

    }

    // Removes SDK issues that are no longer present in the local library
    private suspend fun updateIssuesContent() {
        val onJobIssues = sdkRepository.getIssuesInformation()
        val issuesOnLocalDb = newsstandsDatabaseRepository.getLibraryIssuesByDate()
        val localIds = issuesOnLocalDb.map { it.issueId }
        val onJobIssuesId = onJobIssues.map { it.issueId }
        // For example, SDK ids [1, 2, 3] and local ids [2, 3] give [1] to delete.
        val issuesToDelete = onJobIssuesId.minus(localIds).toList()

        sdkRepository.deleteIssues(issuesToDelete, true)

    }

    private fun updateLastTimeLibraryRequested(): Boolean {
        if (userManagerRepository.isUserLogged()) {
            userManagerRepository.clearUser()
        }
        return true
    }

    suspend fun loadLibraryIssues(): List<LibraryIssueTable> {
        val cydeNexId = newsstandsDatabaseRepository.getCydenexInfo().id
        val userId = userManagerRepository.getUserId()
        val requestStartDate = getRequestStartDate()

        syncLibraryIssuesDB(cydeNexId, userId, requestStartDate)

        updateLastTimeLibraryRequested()
        // The database is read again here, so the result reflects the sync that just finished.
        return newsstandsDatabaseRepository.getVisibleLibraryIssues()
    }



}
