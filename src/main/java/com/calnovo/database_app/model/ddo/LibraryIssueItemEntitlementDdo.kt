package com.calnovo.database_app.model.ddo

import java.util.Date

/**
 * Entitlement of a library issue; status holds an EntitlementStatus ordinal, archived is 1 when
 * archived.
 */
data class LibraryIssueItemEntitlementDdo(
    val id: Long,
    val status: Int,
    val archived: Int?,
    val archivedAt: Date?
)
