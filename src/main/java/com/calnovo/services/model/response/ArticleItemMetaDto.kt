/*
 * Extra article data: a reading time and an excerpt text.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ArticleItemMetaDto(
    @SerializedName("reading_time") val readingTime: Int,
    @SerializedName("excerpt") val excerpt: String
)
