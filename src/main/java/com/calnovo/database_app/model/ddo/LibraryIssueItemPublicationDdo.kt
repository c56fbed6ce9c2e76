package com.calnovo.database_app.model.ddo

/**
 * Publication of a library issue; allowXml and allowPdf are 1 when the format may be read.
 */
data class LibraryIssueItemPublicationDdo(
    val id: Int,
    val name: String?,
    val allowXml: Int?,
    val allowPdf: Int?
)
