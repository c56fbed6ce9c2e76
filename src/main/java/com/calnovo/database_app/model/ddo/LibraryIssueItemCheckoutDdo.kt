package com.calnovo.database_app.model.ddo

import java.util.Date

/**
 * Checkout (lending) of a library issue; archived is 1 when archived.
 */
data class LibraryIssueItemCheckoutDdo(
    val id: Long,
    val isCheckedOut: Boolean?,
    val archived: Int?,
    val archivedAt: Date?
)
