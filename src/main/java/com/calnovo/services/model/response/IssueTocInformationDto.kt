/*
 * One table of contents entry of an issue: its name, section, excerpt, reading time and images.
 * Each field except id is nullable, and images defaults to null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueTocInformationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("section") val section: String?,
    @SerializedName("excerpt") val excerpt: String?,
    @SerializedName("reading_time") val readingTime: Int?,
    @SerializedName("images") val images: List<TocImageDto>? = null
) {
    /**
     * An entry's image with its url, size, aspect ratio and portrait flag; any of these may be
     * null.
     */
    data class TocImageDto(
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("portrait") val portrait: Boolean?,
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?,
        @SerializedName("aspect_ratio") val aspectRatio: Double?
    )
}
