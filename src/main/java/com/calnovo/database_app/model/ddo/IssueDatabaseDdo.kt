package com.calnovo.database_app.model.ddo

import java.util.Date

/**
 * A stored library issue as the domain layer reads it.
 */
data class IssueDatabaseDdo(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val issueLegacyId: Int,
    val name: String,
    val publicationName: String,
    val coverImage: String,
    val publishDate: Date,
    val entitledAt: Date,
    val isHasPdf: Boolean,
    val isHasXml: Boolean,
    val isAllowPdf: Boolean,
    val isAllowXml: Boolean,
    val isExpired: Boolean,
    val accessType: Int,
    val downloadStatus: Int,
    val downloadProgress: Float,
    val isRightToLeft: Boolean,
    val isArchived: Boolean,
    val lastReadPage: Int
)
