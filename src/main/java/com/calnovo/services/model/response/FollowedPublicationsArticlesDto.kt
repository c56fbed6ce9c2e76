/*
 * Describes an article from followed publications as Gson decodes it from JSON, including its
 * issue and publication ids and names, with the nested thumbnail object mapped to the inner
 * Thumbnail type.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class FollowedPublicationsArticlesDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("section") val section: String,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("excerpt") val excerpt: String?,
    @SerializedName("thumbnail") val thumbnail: Thumbnail?,
    @SerializedName("reading_time") val readingTime: Int?
) {
    /**
     * Built from the nested thumbnail object; aspect_ratio is read as sent, not worked out from
     * width and height.
     */
    data class Thumbnail(
        @SerializedName("url") val url: String,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int,
        @SerializedName("aspect_ratio") val aspectRatio: Double
    )
}
