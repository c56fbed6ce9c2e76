/*
 * Converts cydenex info between the response object and its CydenexTable database row in both
 * directions. Through its companion it also exposes a list mapper from library issue rows to
 * IssueDatabaseDdo objects. The list mapper needs no injected instance.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.dao.CydenexTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CydenexDatabaseConverter @Inject constructor() {

    fun convertCydenexInfo(cydenexInfo: CydenexInfoResponse): CydenexTable {
        // The arguments are positional: the leading 0 and the three nulls fill columns the
        // response does not carry. Every field read from the response here is read back by
        // convertCydenexTable, so the two functions mirror each other.
        return CydenexTable(
            0,
            cydenexInfo.id,
            cydenexInfo.projectId,
            cydenexInfo.type,
            cydenexInfo.name,
            cydenexInfo.internalName,
            cydenexInfo.catalogId,
            null,
            cydenexInfo.currencyCode,
            cydenexInfo.localeCode,
            cydenexInfo.languageCode,
            null,
            null
        )
    }

    /**
     * Only the cydenex fields are copied back; the local row id and the null-filled columns are
     * dropped.
     */
    fun convertCydenexTable(cydenexTable: CydenexTable): CydenexInfoResponse {
        return CydenexInfoResponse(
            id = cydenexTable.cydenexId,
            projectId = cydenexTable.projectId,
            type = cydenexTable.type,
            name = cydenexTable.name,
            internalName = cydenexTable.internalName,
            catalogId = cydenexTable.catalogId,
            currencyCode = cydenexTable.currencyCode,
            localeCode = cydenexTable.localeCode,
            languageCode = cydenexTable.languageCode
        )
    }

    companion object {

        /**
         * Delegates to the top-level list mapper, so the result has the same size and order as the
         * input rows.
         */
        fun convertLibraryIssueTableToDomainObject(
            libraryIssueTables: List<LibraryIssueTable>
        ): List<IssueDatabaseDdo> = MAP_LIBRARY_ISSUE_DATABASE_TABLES(libraryIssueTables)
    }
}
