/*
 * Reads and writes library issues, categories and the single cydenex info row in the app database
 * through ORMLite DAOs obtained from the helper. Each issue query, update or delete takes a new
 * builder from the private helpers at the bottom, adds where clauses on publication_id and
 * issue_id or on status columns, and runs it at once. Entitlement and issue status columns are
 * matched against enum ordinals. When createOrUpdate throws, saveLibraryIssue falls back to
 * getLibraryIssue and then a plain update.
 */
package app.database

import app.database.migration2.AppDatabaseHelper
import app.database.repository.NewsstandsDatabaseRepository
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.UpdateBuilder
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.EntitlementStatus
import com.calnovo.database_app.model.LibraryIssueStatus
import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryDatabaseRepository @Inject constructor(
    private val databaseHelper: AppDatabaseHelper,
    private val cydenexDatabaseConverter: CydenexDatabaseConverter
) : NewsstandsDatabaseRepository {

    override suspend fun getVisibleLibraryIssues(): List<LibraryIssueTable> {
        val libraryIssueDaoQueryBuilder = queryBuilder()
        // The false argument sorts descending, so the newest cover date comes first.
        libraryIssueDaoQueryBuilder.orderBy("cover_date", false)
        // An issue is kept only if its entitlement is neither REVOKED nor ARCHIVED and its status
        // is PUBLISHED or ARCHIVED. For example, an issue with status ARCHIVED and a REVOKED
        // entitlement is dropped.
        libraryIssueDaoQueryBuilder.where()
            .not().eq("entitlement_status", EntitlementStatus.REVOKED.ordinal)
            .and().not().eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal)
            .and().`in`(
                "status",
                LibraryIssueStatus.PUBLISHED.ordinal,
                LibraryIssueStatus.ARCHIVED.ordinal
            )
        return libraryIssueDaoQueryBuilder.query()
    }

    @Throws(SQLException::class)
    override suspend fun updateEntitlementStatus(
        publicationId: Int,
        issueId: Int,
        entitlementStatus: Int
    ): Int {
        val updateBuilder = updateBuilder()
        // where.and(a, b) joins the two eq clauses already added to this where into a single AND
        // clause, so only the row with both ids matches.
        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        updateBuilder.updateColumnValue("entitlement_status", entitlementStatus)

        // Returns the number of rows changed; 0 means no issue had this publication and issue
        // pair.
        return updateBuilder.update()
    }

    override suspend fun deleteLibraryIssuesByIds(issueIds: List<Int>): Boolean {
        val delete = deleteBuilder()
        delete.where().`in`("issue_id", issueIds)
        // Returns true when at least one row was removed and false when no id matched.
        return delete.delete() > 0
    }

    override suspend fun deleteLibraryIssue(publicationId: Int, issueId: Int): Boolean {
        val libraryIssueDaoDeleteBuilder = deleteBuilder()
        // Both conditions go in one where clause: each where() call starts a new one.
        libraryIssueDaoDeleteBuilder.where().eq("publication_id", publicationId)
            .and().eq("issue_id", issueId)
        return libraryIssueDaoDeleteBuilder.delete() > 0
    }

    override suspend fun deleteAllLibraryIssues(): Boolean {
        val deleteBuilder = deleteBuilder()
        // A delete builder with no where clause prepares a delete of every row in the issue table.
        return databaseHelper.getLibraryIssueDao().delete(deleteBuilder.prepare()) > 0
    }

    @Throws(SQLException::class)
    override suspend fun getArchivedLibraryIssues(): List<LibraryIssueTable> {
        val libraryIssueDaoQueryBuilder = queryBuilder()
        // Selects by entitlement status only, whatever the issue's own status is, and applies no
        // ordering.
        libraryIssueDaoQueryBuilder.where()
            .eq("entitlement_status", EntitlementStatus.ARCHIVED.ordinal)
        return libraryIssueDaoQueryBuilder.query()
    }

    @Throws(SQLException::class)
    override suspend fun getRevokedLibraryIssues(): List<LibraryIssueTable> {
        val libraryIssueDaoQueryBuilder = queryBuilder()
        libraryIssueDaoQueryBuilder.where()
            .eq("entitlement_status", EntitlementStatus.REVOKED.ordinal)
        return libraryIssueDaoQueryBuilder.query()
    }

    /**
     * Returns every issue with no filter, newest cover date first, unlike getVisibleLibraryIssues.
     */
    override suspend fun getLibraryIssuesByDate(): List<LibraryIssueTable> {
        val libraryIssueDaoQueryBuilder = queryBuilder()
        libraryIssueDaoQueryBuilder.orderBy("cover_date", false)
        return libraryIssueDaoQueryBuilder.query()
    }

    override suspend fun hasCydenexInfo(): Boolean {
        // countOf counts every row, so any stored record makes this true.
        val cydenexCount = databaseHelper.getCydenexDao().countOf()
        return cydenexCount > 0
    }

    override suspend fun saveCydenexInfo(cydenexInfoResponse: CydenexInfoResponse) {
        val cydenexDao = databaseHelper.getCydenexDao()
        // The cydenex table holds one row; reusing its id and modification date makes
        // createOrUpdate overwrite it instead of adding a second.
        var newDatabaseCydenex =
            cydenexDatabaseConverter.convertCydenexInfo(cydenexInfoResponse)
        // Every stored row is loaded, but only the first row's id and modification date are
        // carried over.
        val cydeNexInfoList = cydenexDao.queryForAll()

        if (!cydeNexInfoList.isEmpty()) {
            newDatabaseCydenex.id = cydeNexInfoList[0].id
            newDatabaseCydenex.modificationDate = cydeNexInfoList[0].modificationDate
        }
        cydenexDao.createOrUpdate(newDatabaseCydenex)
    }

    override suspend fun getCydenexInfo(): CydenexInfoResponse {
        val cydenexDao = databaseHelper.getCydenexDao()
        // Throws NoSuchElementException when nothing is stored; check hasCydenexInfo first.
        val cydenexDatabase = cydenexDao.queryForAll().first()
        // The stored row is converted back to the response model, so callers never see the table
        // type.
        return cydenexDatabaseConverter.convertCydenexTable(cydenexDatabase)
    }

    /**
     * Saves or updates the given {@code libraryIssue}.
     *
     * If saving fails, the stored LibraryIssue with the same publicationId and issueId is updated instead.
     *
     * @return Returns true if library issue is saved or updated.
     */
    override suspend fun saveLibraryIssue(libraryIssue: LibraryIssueTable): Boolean {
        var resultSaveIssue = false
        try {
            val createOrUpdateStatus = databaseHelper.getLibraryIssueDao().createOrUpdate(libraryIssue)
            // The status reports whether a row was inserted or changed; if neither, the result
            // stays false.
            if (createOrUpdateStatus.isCreated || createOrUpdateStatus.isUpdated) {
                resultSaveIssue = true
            }
        } catch (databaseException: SQLException) {
            // The stored row is found by publicationId and issueId, and its fields are then
            // overwritten one by one with the incoming values, so it keeps its own identity.
            var issue =
                getLibraryIssue(libraryIssue.publicationId, libraryIssue.issueId)
            if (issue != null) {
                issue.setLegacyIssueId(libraryIssue.legacyIssueId)
                issue.setEntitlementId(libraryIssue.entitlementId)
                issue.setCheckoutId(libraryIssue.checkoutId)
                issue.setAccessType(libraryIssue.accessType)
                issue.publicationName = libraryIssue.publicationName
                issue.name = libraryIssue.name
                issue.setCoverImage(libraryIssue.coverImage)
                issue.coverDate = libraryIssue.coverDate
                issue.setAddedAt(libraryIssue.addedAt)
                issue.setPublishDate(libraryIssue.publishDate)
                issue.setHasPdf(libraryIssue.isHasPdf)
                issue.setHasXml(libraryIssue.isHasXml)
                issue.setAllowPdf(libraryIssue.isAllowPdf)
                issue.setAllowXml(libraryIssue.isAllowXml)
                issue.setRightToLeft(libraryIssue.isRightToLeft)
                issue.setArchived(libraryIssue.isArchived)
                issue.setStatus(libraryIssue.status)
                issue.setEntitlementStatus(libraryIssue.entitlementStatus)
                issue.setAllow(libraryIssue.isAllow)
            }
            // Since we are already into the catch block, we'll do a direct save without catching the exception.
            val update = databaseHelper.getLibraryIssueDao().update(issue)
            // update returns the row count, and only exactly one changed row counts as a
            // successful save.
            if (update == 1) {
                resultSaveIssue = true
            }
        }
        return resultSaveIssue
    }

    /**
     * @return - The number of rows updated.
     */
    @Throws(SQLException::class)
    override fun updateSynchronized(
        publicationId: Int,
        issueId: Int,
        synchronized: Boolean
    ): Int {
        // The extra condition synchronized = !synchronized matches only rows whose flag would
        // actually change. For example, if the stored value is already true, calling with true
        // matches nothing and returns 0.
        val updateBuilder = updateBuilder()
        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId),
            where.eq("synchronized", !synchronized)
        )
        updateBuilder.updateColumnValue("synchronized", synchronized)
        return updateBuilder.update().toInt()
    }

    @Throws(SQLException::class)
    override fun updateArchived(
        publicationId: Int,
        issueId: Int,
        archived: Boolean,
        downloaded: Boolean?
    ): Int {
        // As in updateSynchronized, the condition archived = !archived restricts the update to
        // rows where the flag flips, so a repeated call returns 0.
        val updateBuilder = updateBuilder()
        val where = updateBuilder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId),
            where.eq("archived", !archived)
        )
        updateBuilder.updateColumnValue("archived", archived)

        // A non-null downloaded value is written to the synchronized column in the same statement.
        // Null leaves that column as it is, and it is only written if archived actually flips.
        downloaded?.let {
            updateBuilder.updateColumnValue("synchronized", downloaded)
        }

        return updateBuilder.update().toInt()
    }

    @Throws(SQLException::class)
    override suspend fun deleteByEntitlementStatus(entitlementStatus: Int): Boolean {
        // The value is compared as given; the other queries in this class match this column
        // against EntitlementStatus ordinals.
        val deleteBuilder = deleteBuilder()
        deleteBuilder.where()
            .eq("entitlement_status", entitlementStatus)
        return deleteBuilder.delete() > 0
    }

    @Throws(SQLException::class)
    override suspend fun replaceCategories(categories: List<CategoryDdo>) {
        // Every existing category is deleted first, so the table ends up holding only the given
        // list; an empty list leaves it empty.
        val categoryDao = databaseHelper.getCategoryDao()
        val deleteBuilder = categoryDao.deleteBuilder()
        val preparedDelete = deleteBuilder.prepare()
        categoryDao.delete(preparedDelete)

        for (category in categories) {
            val categoryTable = CategoryTable(
                0,
                category.id,
                category.name,
                category.image
            )

            categoryDao.createIfNotExists(categoryTable)
        }
    }

    @Throws(SQLException::class)
    override suspend fun getCategories(): List<CategoryTable> {
        return databaseHelper.getCategoryDao().queryForAll()
    }

    @Throws(SQLException::class)
    override fun getLibraryIssue(
        publicationId: Int,
        issueId: Int
    ): LibraryIssueTable? {
        // queryForFirst returns null when no row has both ids, which saveLibraryIssue checks for.
        val libraryIssueDao = databaseHelper.getLibraryIssueDao()
        val builder = libraryIssueDao.queryBuilder()
        val where = builder.where()
        where.and(
            where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId)
        )
        return libraryIssueDao.queryForFirst(builder.prepare())
    }

    /**
     * Each call returns a new builder, so clauses added in one method never carry over into
     * another.
     */
    private fun deleteBuilder(): DeleteBuilder<LibraryIssueTable, Int> {
        val libraryIssueDao = databaseHelper.getLibraryIssueDao()
        return libraryIssueDao.deleteBuilder()
    }

    /**
     * Each call returns a new update builder bound to the library issue DAO.
     */
    private fun updateBuilder(): UpdateBuilder<LibraryIssueTable, Int> {
        val libraryIssueDao = databaseHelper.getLibraryIssueDao()
        return libraryIssueDao.updateBuilder()
    }

    /**
     * Each call returns a new query builder with no where clause or ordering yet.
     */
    private fun queryBuilder(): QueryBuilder<LibraryIssueTable, Int> {
        val libraryIssueDao = databaseHelper.getLibraryIssueDao()
        return libraryIssueDao.queryBuilder()
    }

}
