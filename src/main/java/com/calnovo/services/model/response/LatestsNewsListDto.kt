/*
 * The latest news as Gson reads it: a list under items, empty by default, each entry with its
 * title, link, author, category, image and dates.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LatestsNewsListDto(
    @SerializedName("items") val latestsNewsList: List<LatestNewsDto> = emptyList()
) {
    /**
     * The title and image are declared non-null; the dates are nullable numbers.
     */
    data class LatestNewsDto(
        @SerializedName("title") val title: String,
        @SerializedName("url") val url: String?,
        @SerializedName("author") val author: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("image") val image: LatestNewsImageDto,
        @SerializedName("modification_date") val modificationDate: Long?,
        @SerializedName("publication_date") val publicationDate: Long?
    )

    /**
     * The source url may be null, but width and height are plain ints.
     */
    data class LatestNewsImageDto(
        @SerializedName("source") val source: String?,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int
    )
}
