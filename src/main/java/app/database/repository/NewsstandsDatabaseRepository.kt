/*
 * Declares storage operations on library issues, categories and Cydenex info. Single issues are
 * keyed by a publication id and issue id pair. Bulk deletes instead take an id list, an
 * entitlement status or nothing at all. Most members suspend, but updateSynchronized,
 * updateArchived and getLibraryIssue are plain calls that code outside a coroutine can use.
 */
package app.database.repository

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import java.sql.SQLException

interface NewsstandsDatabaseRepository {

    suspend fun getVisibleLibraryIssues(): List<LibraryIssueTable>

    @Throws(SQLException::class)
    suspend fun updateEntitlementStatus(publicationId: Int, issueId: Int, entitlementStatus: Int): Int

    suspend fun deleteLibraryIssuesByIds(issueIds: List<Int>): Boolean

    suspend fun deleteLibraryIssue(publicationId: Int, issueId: Int): Boolean

    suspend fun deleteAllLibraryIssues(): Boolean

    @Throws(SQLException::class)
    suspend fun getArchivedLibraryIssues(): List<LibraryIssueTable>

    @Throws(SQLException::class)
    suspend fun getRevokedLibraryIssues(): List<LibraryIssueTable>

    suspend fun getLibraryIssuesByDate(): List<LibraryIssueTable>

    suspend fun hasCydenexInfo(): Boolean

    suspend fun saveCydenexInfo(cydenexInfoResponse: CydenexInfoResponse)

    suspend fun getCydenexInfo(): CydenexInfoResponse

    suspend fun saveLibraryIssue(libraryIssue: LibraryIssueTable): Boolean

    @Throws(SQLException::class)
    fun updateSynchronized(publicationId: Int, issueId: Int, synchronized: Boolean): Int

    /**
     * downloaded is nullable, so a caller can pass null in place of a value next to the archived
     * flag.
     */
    @Throws(SQLException::class)
    fun updateArchived(publicationId: Int, issueId: Int, archived: Boolean, downloaded: Boolean?): Int

    @Throws(SQLException::class)
    suspend fun deleteByEntitlementStatus(entitlementStatus: Int): Boolean

    /**
     * Categories are written as CategoryDdo objects but read back by getCategories as
     * CategoryTable rows.
     */
    @Throws(SQLException::class)
    suspend fun replaceCategories(categories: List<CategoryDdo>)

    @Throws(SQLException::class)
    suspend fun getCategories(): List<CategoryTable>

    /**
     * Callers must handle a null result when the issue is not stored.
     */
    @Throws(SQLException::class)
    fun getLibraryIssue(publicationId: Int, issueId: Int): LibraryIssueTable?
}
