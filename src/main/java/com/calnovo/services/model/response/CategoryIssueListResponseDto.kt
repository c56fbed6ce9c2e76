/*
 * A category with its latest publication issue, given by id and an optional name.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CategoryIssueListResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("latest_issue") val latestIssue: PublicationIssueDto
)
