package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An issue as listed inside a publication; classification tells recent (0) from special (1)
 * issues.
 */
data class PublicationIssueDto(
    @SerializedName("id") val id: Int,
    @SerializedName("publication_id") val publicationId: String = "0",
    @SerializedName("name") val name: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("classification") val classification: Int = 0
)
