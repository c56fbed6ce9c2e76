package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SearchPublicationDto(
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("latest_issue") val latestIssue: PublicationIssueDto
)
