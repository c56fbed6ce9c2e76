/*
 * Fetches one page of library issues from the network service and reconciles each issue with local
 * storage. syncLibraryIssues fetches the page, updateDB skips all writes when no user is logged
 * in, and updateLibraryIssueDB picks one of three outcomes for each item. A checkout that is no
 * longer held clears downloaded content through the SDK repository. An archived item gets its
 * entitlement status rewritten and its SDK issue force-deleted. Any other item replaces its stored
 * library row.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import com.calnovo.database_app.mapper.mapLibraryIssueItemDdo
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.services.model.response.LibraryIssueItemDto
import app.session.prefs.UserPreferences
import app.network.api.CydenexService
import app.environment.toLibraryIssueItemDdo
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject

class LibraryIssuesSyncInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val sdkRepository: CalnovoSdkRepository,
    private val userManagerRepository: UserPreferences,
) {

    suspend fun syncLibraryIssues(
        libraryId: Int,
        lastSync: Long?,
        page: Int,
        filter: String
    ): Boolean {
        // A null lastSync is passed through unchanged to the service call.
        val libraryIssues = newsstandsService.getLibraryIssues(libraryId, lastSync, page, filter)
        // An empty page returns false before the login check or any database write, while every
        // non-empty page returns true.
        if (libraryIssues.isEmpty()) return false
        return updateDB(libraryIssues)
    }

    private suspend fun updateDB(list: List<LibraryIssueItemDto>): Boolean {
        // With no logged-in user the fetched items are dropped, yet the call still reports true.
        if (userManagerRepository.isUserLogged().not()) return true
        for (dto in list) {
            // Per-item results are ignored, and an exception outside the archived branch's try
            // leaves the remaining items unprocessed.
            updateLibraryIssueDB(dto = dto)
        }
        return true
    }

    private suspend fun updateLibraryIssueDB(dto: LibraryIssueItemDto): Boolean {
        // isCheckedOut being false or null both count as returned. For example, checkout present,
        // isCheckout true and isCheckedOut null takes this branch, while isCheckedOut true falls
        // through to the archived test.
        return if (dto.checkout != null && dto.isCheckout && dto.checkout?.isCheckedOut != true) {
            removeLibraryIssue(dto = dto)
        } else if (dto.entitlement?.status == EntitlementStatus.ARCHIVED.ordinal) {
            try {
                // A missing publication is written as id 0, and the value of the try is
                // deleteIssue's result.
                newsstandsDatabaseRepository.updateEntitlementStatus(
                    dto.publication?.id ?: 0,
                    dto.id,
                    EntitlementStatus.ARCHIVED.ordinal,
                )
                sdkRepository.deleteIssue(dto.id, forceDeletion = true)
            } catch (e: Exception) {
                // Bookmarks are removed only when the status update or the SDK deletion throws,
                // and that failure is still reported as true.
                removeBookmarks(dto.publication?.id ?: 0, dto.id)
                true
            }
        } else {
            val item = dto.toLibraryIssueItemDdo()
            val table: LibraryIssueTable = mapLibraryIssueItemDdo(item)
            // Deleting by issueId before saving turns the save into a replacement, so a re-fetched
            // issue keeps a single row.
            newsstandsDatabaseRepository.deleteLibraryIssuesByIds(listOf(table.issueId))
            newsstandsDatabaseRepository.saveLibraryIssue(table)
        }
    }

    private suspend fun removeLibraryIssue(dto: LibraryIssueItemDto): Boolean {
        // The library keeps no download flag; an issue still in the local library is the one whose
        // downloaded content may be on the device.
        val isDownloaded = newsstandsDatabaseRepository.getLibraryIssue(
            dto.publication?.id ?: 0,
            dto.id,
        ) != null
        return deleteDownloadedIssue(isDownloaded, dto.id)
    }

    private suspend fun deleteDownloadedIssue(isDownloaded: Boolean, issueId: Int): Boolean {
        return if (isDownloaded) {
            val model = sdkRepository.getIssueInformation(issueId)
            // An issue the SDK holds no information about has nothing to delete and counts as
            // success.
            return if (model != null) {
                val arrayList = arrayListOf(issueId)
                sdkRepository.deleteIssues(arrayList, true)
            } else {
                true
            }
        } else true
    }

    /**
     * Both bookmark kinds are matched on publication and issue id together, and the filtered list
     * goes to the delete call even when it is empty.
     */
    private suspend fun removeBookmarks(publicationId: Int, issueId: Int) {
        // Delete Story Bookmarks
        sdkRepository.getStoryBookmarks()
            .filter { it.publicationId == publicationId && it.issueId == issueId }
            .let { bookmarks ->
                sdkRepository.deleteStoryBookmarks(bookmarks)
            }

        // Delete PDF Bookmarks
        sdkRepository.getPdfBookmarks()
            .filter { it.publicationId == publicationId && it.issueId == issueId }
            .let { bookmarks ->
                sdkRepository.deletePdfBookmarks(bookmarks)
            }
    }
}
