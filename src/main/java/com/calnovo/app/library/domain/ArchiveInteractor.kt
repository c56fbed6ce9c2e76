/*
 * Keeps the archived flag of library issues in step between the local database and a remote
 * archive service, and records an analytics action for each archive or unarchive request.
 * updateArchiveState writes each requested state to the database, tracks it, then calls
 * syncArchived once. For a logged-in user, syncArchived reads the unsynchronized issues, splits
 * them by archived flag, and sends them in batches of up to LIMIT to put or delete calls. Each
 * batch is marked synchronized only after its call returns, so batches not yet sent are picked up
 * by a later sync.
 */
package com.calnovo.app.library.domain

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import com.calnovo.app.library.domain.mapper.mapArchiveIssueDto
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.database_app.model.dao.LibraryIssueTable
import app.database.repository.NewsstandsDatabaseRepository
import app.network.api.ArchiveService
import app.session.prefs.UserPreferences
import reader.model.ArchiveState
import java.sql.SQLException
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

class ArchiveInteractor @Inject constructor(
    private val archiveNetworkService: ArchiveService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val userManagerRepository: UserPreferences,
) {

    companion object {
        /**
         * Five seconds in milliseconds (5 * 1000 = 5000): the pause after a full batch before the
         * next request.
         */
        private const val DELAY = 5 * 1000L
        /**
         * Most issues sent in one request; for example, 2500 issues go out as chunks of 1000, 1000
         * and 500.
         */
        private const val LIMIT = 1000
    }

    /**
     * Only issues returned by getVisibleLibraryIssues are considered, and those already
     * synchronized are dropped.
     */
    private suspend fun getNonSyncedIssues(): List<LibraryIssueTable> =
        newsstandsDatabaseRepository.getVisibleLibraryIssues().filter { !it.isSynchronized }

    private suspend fun deleteArchivedRemotely(localArchivedIssues: List<LibraryIssueTable>) {
        if (localArchivedIssues.isNotEmpty()) {
            localArchivedIssues.chunked(LIMIT).forEach {
                // The user id is read again for each issue during the mapping.
                archiveNetworkService.deleteArchived(it.map { mapArchiveIssueDto(it, userManagerRepository.getUserId()) })
                // Runs only after the delete call returns; if the call throws, this chunk and all
                // later ones keep their unsynchronized flag.
                saveArchived(it, true)
                // Only a full chunk waits, so 2500 issues pause twice (after the two chunks of
                // 1000) and a list shorter than LIMIT never pauses.
                if (it.size >= LIMIT) delay(DELAY)
            }
        }
    }

    private suspend fun putArchivedRemotely(localArchivedIssues: List<LibraryIssueTable>) {
        if (localArchivedIssues.isNotEmpty()) {
            localArchivedIssues.chunked(LIMIT).forEach {
                // Same batching, marking and pausing as deleteArchivedRemotely, but with the put
                // call.
                archiveNetworkService.putArchived(it.map { mapArchiveIssueDto(it, userManagerRepository.getUserId()) })
                saveArchived(it, true)
                if (it.size >= LIMIT) delay(DELAY)
            }
        }
    }

    /**
     * The SQLException is caught around the whole loop, so one failure skips the remaining issues
     * while earlier updates stay; the error is only logged.
     */
    private fun saveArchived(localArchivedIssues: List<LibraryIssueTable>, synchronized: Boolean) {
        if (localArchivedIssues.isNotEmpty()) {
            try {
                for (issue in localArchivedIssues)
                    newsstandsDatabaseRepository.updateSynchronized(issue.publicationId, issue.issueId, synchronized)
            } catch (exception: SQLException) {
                Timber.w(exception.message, exception)
            }
        }
    }

    private fun trackArchiveAction(publicationId: Int, issueId: Int, checkout: Boolean) {
        // Keys are string resource ids; the capacity of 3 matches the three parameters put here.
        val parameters = SparseArray<String>(3)
        parameters.put(R.string.an_param_publication_id, publicationId.toString())
        parameters.put(R.string.an_param_issue_id, issueId.toString())
        // The access type is a label looked up from resources: checkout when true, entitlement
        // when false.
        parameters.put(
            R.string.an_param_access_type, if (checkout)
                calnovoAnalyticsRepository.getString(R.string.an_value_access_type_checkout)
            else calnovoAnalyticsRepository.getString(R.string.an_value_access_type_entitlement)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, parameters)
    }

    /**
     * Used when the checkout state is unknown, so no access-type parameter is sent.
     */
    private fun trackArchiveAction(publicationId: Int, issueId: Int) {
        val parameters = SparseArray<String>(3)
        parameters.put(R.string.an_param_publication_id, publicationId.toString())
        parameters.put(R.string.an_param_issue_id, issueId.toString())

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, parameters)
    }

    private fun trackUnarchiveAction(publicationId: Int, issueId: Int, checkout: Boolean) {
        val parameters = SparseArray<String>(3)
        parameters.put(R.string.an_param_publication_id, publicationId.toString())
        parameters.put(R.string.an_param_issue_id, issueId.toString())
        parameters.put(
            R.string.an_param_access_type, if (checkout)
                calnovoAnalyticsRepository.getString(R.string.an_value_access_type_checkout)
            else calnovoAnalyticsRepository.getString(R.string.an_value_access_type_entitlement)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, parameters)
    }

    private fun trackUnarchiveAction(publicationId: Int, issueId: Int) {
        val parameters = SparseArray<String>(3)
        parameters.put(R.string.an_param_publication_id, publicationId.toString())
        parameters.put(R.string.an_param_issue_id, issueId.toString())

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, parameters)
    }

    // region: API methods

    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncArchived() {
        // With no logged-in user nothing is sent, and the local rows remain unsynchronized for a
        // later call.
        if (userManagerRepository.isUserLogged().not()) return

        // Only NetworkError is caught here; any other exception propagates to the caller.
        try {
            val nonSyncedIssues = getNonSyncedIssues()

            if (nonSyncedIssues.isNotEmpty()) {
                // Archived issues are put on the server; unarchived ones have their remote entry
                // deleted.
                val toArchiveRemotely = nonSyncedIssues.filter { it.isArchived }
                val toDeleteRemotely = nonSyncedIssues.filter { !it.isArchived }

                putArchivedRemotely(toArchiveRemotely)
                deleteArchivedRemotely(toDeleteRemotely)
            }

            Timber.i("${nonSyncedIssues.size} local archived uploaded")
        } catch (exception: CalnovoErrorType.NetworkError) {
            Timber.i("Network error in sync archived remotely")
        }
    }

    suspend fun updateArchiveState(archiveState: List<ArchiveState>): Boolean {
        var isLocalChanged = false

        for (archive in archiveState) {
            // A null isCheckout selects the overloads that omit the access type.
            archive.isCheckout?.run {
                if (archive.archived) trackArchiveAction(
                    archive.publicationId,
                    archive.issuedId,
                    this
                )
                else trackUnarchiveAction(archive.publicationId, archive.issuedId, this)
            } ?: run {
                if (archive.archived) trackArchiveAction(archive.publicationId, archive.issuedId)
                else trackUnarchiveAction(archive.publicationId, archive.issuedId)
            }

            // The returned number is compared with zero, so any positive value counts as a local
            // change.
            val isArchiveLocallyChanged = newsstandsDatabaseRepository.updateArchived(
                publicationId = archive.publicationId,
                issueId = archive.issuedId,
                archive.archived,
                false
            )

            if (isArchiveLocallyChanged > 0) isLocalChanged = true
        }

        // Runs once after every row is written, even if nothing changed; exceptions other than
        // NetworkError reach this caller.
        syncArchived()

        // False for an empty list or when no update reported a positive result.
        return isLocalChanged
    }

    // endregion
}
