/*
 * The issue an article belongs to, with its publication, given as ids and names from the backend.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ArticleItemRelatedIssueDto(
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("issue_name") val issueName: String
)
