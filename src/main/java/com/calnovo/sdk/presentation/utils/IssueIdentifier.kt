package com.calnovo.sdk.presentation.utils

/**
 * Identifies an issue of a publication.
 */
data class IssueIdentifier(val issueId: Int, val publicationId: Int)
