/*
 * Builds the library's issue lists by taking issue rows from the local database when offline or
 * when asked to stay local, and otherwise from the loader interactor. It then overlays download
 * status and size from the SDK's issue information. fetchIssues wraps this in a cold flow, and
 * getIssueItem does the same for one stored row. Sort preferences pass straight through to
 * LibraryPreferences. The two update methods read rows by entitlement status, delete those rows
 * and then remove the same issue ids from the SDK.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import app.environment.toIssueItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.database.repository.NewsstandsDatabaseRepository

class LibraryIssuesInteractor @Inject constructor(
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val libraryConfigurationRepository: LibraryPreferences,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val connectionRepository: ConnectivityRepository,
    private val calnovoSdkRepository: CalnovoSdkRepository
) {

    // Sets download status and size (in MB) on each item from the SDK's issue information
    private suspend fun List<LibraryIssueTable>.toIssueItemsList(
        informationList: List<IssueInformation>
    ): List<IssueItem> {

        // The rows are converted once, and the loop below changes these same item objects in
        // place, so the returned list carries the updates.
        val issueItems = CydenexDatabaseConverter
            .convertLibraryIssueTableToDomainObject(this)
            .map { it.toIssueItem() }

        // Each information entry updates every item with both the same issue id and the same
        // publication id, while items with no matching entry keep whatever toIssueItem set.
        informationList.map { information ->
            issueItems
                .filter { information.issueId == it.issueId && information.publicationId == it.publicationId }
                .forEach { item ->
                    if (information.isFullDownloaded) {
                        // Bytes are divided by 1,048,576 as a float and then truncated, so
                        // 5,767,168 bytes gives 5.5 and is stored as 5, and anything under 1 MB
                        // becomes 0.
                        item.size =
                            (calnovoSdkRepository.getIssueFileSize(information.issueId) / (1024 * 1024f)).toLong()
                        item.downloadStatus = DownloadStatus.Completed
                    } else {
                        // Having an information entry without a full download counts as in
                        // progress.
                        item.downloadStatus = DownloadStatus.InProgress
                    }
                }
        }
        return issueItems
    }

    suspend fun fetchIssues(locally: Boolean = false): Flow<List<IssueItem>> {
        return flow {

            // This is read inside the flow, so each collection fetches fresh SDK information
            // before choosing a source.
            val informationList = calnovoSdkRepository.getIssuesInformation()


            // Being offline or passing locally=true both use the visible database rows, and only a
            // connected, non-local call goes through the loader.
            if (!connectionRepository.isConnected() || locally) {
                val list = newsstandsDatabaseRepository
                    .getVisibleLibraryIssues()

                emit(list.toIssueItemsList(informationList))
            } else {

                val library = libraryIssuesLoaderInteractor.loadLibraryIssues()
                emit(library.toIssueItemsList(informationList).toMutableList())
            }
        }
    }

    suspend fun getIssueItem(
        issueId: Int,
        publicationId: Int
    ): IssueItem? {
        // Returns null when no row exists for this issue and publication pair.
        val issue = newsstandsDatabaseRepository.getLibraryIssue(
            issueId = issueId,
            publicationId = publicationId
        ) ?: return null

        val informationList = calnovoSdkRepository.getIssuesInformation()

        // Wrapping the row in a one-element list reuses the same conversion and status overlay as
        // the full list.
        return listOf(issue)
            .toIssueItemsList(informationList)
            .first()
    }

    fun getSortTypeFilter() = libraryConfigurationRepository.getLibrarySortType()

    fun saveSortTypeFilter(sorting: LibrarySorting) {
        libraryConfigurationRepository.saveMyLibrarySortType(sorting)
    }

    suspend fun updateHiddenIssues(): List<LibraryIssueTable> {
        // Hidden issues are captured before their rows are removed, so the returned list and the
        // deleted ids reflect the state before the removal.
        val issues = newsstandsDatabaseRepository.getArchivedLibraryIssues()

        // The status is matched by its enum ordinal, so reordering EntitlementStatus would change
        // which rows get deleted.
        newsstandsDatabaseRepository.deleteByEntitlementStatus(
            EntitlementStatus.ARCHIVED.ordinal
        )

        calnovoSdkRepository.deleteIssues(issues.map { it.issueId }, true)

        return issues
    }

    /**
     * Follows the same read, delete, then SDK removal order as updateHiddenIssues, here for
     * revoked rows.
     */
    suspend fun updateRevokedIssues(): List<LibraryIssueTable> {
        val issues = newsstandsDatabaseRepository.getRevokedLibraryIssues()

        newsstandsDatabaseRepository.deleteByEntitlementStatus(
            EntitlementStatus.REVOKED.ordinal
        )

        calnovoSdkRepository.deleteIssues(issues.map { it.issueId }, true)

        return issues
    }
}
