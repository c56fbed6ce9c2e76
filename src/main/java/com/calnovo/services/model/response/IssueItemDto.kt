/*
 * An issue in a list with its publication nested inside it; publicationId arrives as a string, and
 * recommendationId defaults to null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("publication") val publication: PublicationDto,
    @SerializedName("recommendation_id") val recommendationId: String? = null
)
