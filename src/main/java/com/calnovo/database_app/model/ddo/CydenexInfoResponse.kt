package com.calnovo.database_app.model.ddo

/**
 * This is a plain holder of cydenex data; the text fields may be null.
 */
data class CydenexInfoResponse(
    val id: Int,
    val projectId: Int,
    val type: Int,
    val name: String?,
    val internalName: String?,
    val catalogId: Int,
    val currencyCode: String?,
    val localeCode: String?,
    val languageCode: String?
)
