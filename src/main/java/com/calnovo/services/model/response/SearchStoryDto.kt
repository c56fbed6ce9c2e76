package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class SearchStoryDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("section") val section: String?,
    @SerializedName("excerpt") val excerpt: String?,
    @SerializedName("site_url") val siteUrl: String?,
    @SerializedName("image") val image: List<ImageDto>?,
    @SerializedName("reading_time") val readingTime: Int?,
    @SerializedName("publication") val publication: PublicationDto?,
    @SerializedName("issue") val issue: SearchStoryIssueDto?
) {
    data class SearchStoryIssueDto(
        @SerializedName("id") val id: String?,
        @SerializedName("publication_id") val publicationId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("cover_image") val coverImage: String?,
        @SerializedName("publication_name") val publicationName: String?
    )
}
