package com.calnovo.sdk.presentation.download.view.model

/**
 * The issue being downloaded, as the download notifications show it.
 */
data class IssueView(
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationId: Int,
    val name: String,
    val publicationName: String,
    val coverImage: String
)
