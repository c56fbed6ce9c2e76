package app.database.repository

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import java.sql.SQLException

interface NewsstandsDatabaseRepository {

    @Throws(SQLException::class)
    fun getIssue(issueId: Int, userId: Int): LibraryIssueTable?

    @Throws(SQLException::class)
    fun countIssues(userId: Int, cydenexId: Int, status: Boolean): Int

    /**
     * filterNew is a nullable Boolean here but an Int in getIssueCount.
     */
    @Throws(SQLException::class)
    fun countIssuesFiltered(userId: Int, cydenexId: Int, status: Boolean, filterNew: Boolean?): Int

    @Throws(SQLException::class)
    suspend fun hasCategory(categoryId: Int): Boolean

    @Throws(SQLException::class)
    suspend fun insertCategories(datasource: List<CategoryDdo>)

    @Throws(SQLException::class)
    suspend fun getCategories(): List<CategoryTable>

    /**
     * Unlike hasCategory, this declares no SQLException.
     */
    suspend fun hasCategories(): Boolean

    suspend fun saveCydenexInfo(cydenexInfo: CydenexInfoResponse)

    suspend fun getAllIssues(): List<LibraryIssueTable>

    @Throws(SQLException::class)
    suspend fun getIssueCount(type: Int, cydenexId: Int, filterNew: Int): Int

    suspend fun deleteIssues(issueIds: List<Int>): Boolean

    /**
     * Takes userId first, unlike getIssue; both are Int, so swapped arguments still compile.
     */
    suspend fun hasIssue(userId: Int, issueId: Int): Boolean

    @Throws(SQLException::class)
    suspend fun getDownloadedIssues(): List<LibraryIssueTable>

    suspend fun getPurchasedIssues(): List<LibraryIssueTable>

    suspend fun getCydenexInfo(): CydenexInfoResponse

    suspend fun saveIssue(dto: LibraryIssueTable): Boolean

    @Throws(SQLException::class)
    suspend fun getIssues(): List<LibraryIssueTable>

    suspend fun isLibraryEmpty(): Boolean
}
