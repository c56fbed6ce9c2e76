package com.calnovo.database_app.model.ddo

import java.util.Date

/**
 * A library issue as the backend lists it; numeric flags are 1 for true.
 */
data class LibraryIssueItemDdo(
    val id: Int,
    val name: String?,
    val coverImage: String?,
    val coverDate: Date?,
    val publishDate: Date?,
    val legacyIssueId: Int,
    val preview: Int?,
    val hasXml: Int?,
    val hasPdf: Int?,
    val binding: Int?,
    val status: Int,
    val isAllow: Boolean?,
    val accessType: Int?,
    val addedAt: Date?,
    val publication: LibraryIssueItemPublicationDdo?,
    val entitlement: LibraryIssueItemEntitlementDdo?,
    val checkout: LibraryIssueItemCheckoutDdo?
)
