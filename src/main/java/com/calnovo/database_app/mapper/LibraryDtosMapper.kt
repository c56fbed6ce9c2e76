/*
 * Holds function values that turn a library issue item into a LibraryIssueTable row and turn
 * stored rows into IssueDatabaseDdo objects. Absent incoming values become defaults (0, empty
 * string, false, or Date(0), the epoch), so those columns never hold null. Integer flags become
 * booleans.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo
import java.util.Date

val mapLibraryIssueItemDdo: (LibraryIssueItemDdo) -> (LibraryIssueTable) = { mIssue ->
    LibraryIssueTable().apply {
        issueId = mIssue.id
        publicationId = mIssue.publication?.id ?: 0
        legacyIssueId = mIssue.legacyIssueId
        entitlementId = mIssue.entitlement?.id ?: 0L
        checkoutId = mIssue.checkout?.id ?: 0L
        publicationName = mIssue.publication?.name.orEmpty()
        name = mIssue.name.orEmpty()
        isAllow = mIssue.isAllow ?: false
        coverImage = mIssue.coverImage
        coverDate = mIssue.coverDate ?: Date(0)
        addedAt = mIssue.addedAt ?: Date(0)
        publishDate = mIssue.publishDate ?: Date(0)
        // Only exactly 1 counts as true; 0, 2 or null all give false, and the same rule holds for
        // the flags below.
        isHasXml = mIssue.hasXml == 1
        isHasPdf = mIssue.hasPdf == 1
        isAllowXml = mIssue.publication?.allowXml == 1
        isAllowPdf = mIssue.publication?.allowPdf == 1
        isRightToLeft = mIssue.binding == 1
        accessType = mIssue.accessType ?: 0
        status = mIssue.status
        entitlementStatus = mIssue.entitlement?.status ?: 0
        // When accessType is 1, the archived state comes from the entitlement; any other value,
        // null included, reads the checkout. For example, accessType 2 with checkout archived 1
        // gives true.
        isArchived = if (mIssue.accessType == 1) {
            mIssue.entitlement?.archived == 1
        } else {
            mIssue.checkout?.archived == 1
        }
        isSynchronized = true
    }
}


/**
 * Builds the domain object positionally. A null cover image becomes an empty string and null dates
 * become the epoch. isAllow is passed negated, and three numeric arguments are fixed at zero.
 */
val MAP_LIBRARY_ISSUE_DATABASE_TABLE: (LibraryIssueTable) -> (IssueDatabaseDdo) =
    {
        IssueDatabaseDdo(
            it.id,
            it.issueId,
            it.publicationId,
            it.legacyIssueId,
            it.name,
            it.publicationName,
            it.coverImage ?: "",
            it.publishDate ?: Date(0),
            it.addedAt ?: Date(0),
            it.isHasPdf,
            it.isHasXml,
            it.isAllowPdf,
            it.isAllowXml,
            !it.isAllow,
            it.accessType,
            0,
            0f,
            it.isRightToLeft,
            it.isArchived,
            0
        )
    }

/**
 * Pre-sizes the ArrayList to the input size and keeps the input order; an empty list gives an
 * empty list.
 */
val MAP_LIBRARY_ISSUE_DATABASE_TABLES: (List<LibraryIssueTable>) -> (List<IssueDatabaseDdo>) =
    { list ->
        list.mapTo(ArrayList(list.size)) { MAP_LIBRARY_ISSUE_DATABASE_TABLE(it) }
    }
