package com.calnovo.services.model.response

/**
 * An article of a featured list or of the latest news; the first fifteen fields are read by
 * position (destructuring).
 */
data class ArticleItemDto(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val section: String? = null,
    val image: String = "",
    val issue: ArticleItemRelatedIssueDto? = null,
    val publication: String? = null,
    val issueName: String? = null,
    val authorName: String? = null,
    val timeStamp: Long? = null,
    val meta: ArticleItemMetaDto? = null,
    val position: Int? = null,
    val views: Int? = null,
    val rating: Double? = null,
    val sortOrder: Long? = null,
    val url: String? = null,
    val category: String? = null,
    val imageFullUrl: String? = null,
    val imageFullWidth: Int? = null,
    val imageFullHeight: Int? = null,
    val imageThumbAspectRatio: Double? = null,
    val publicationDate: Long? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val thumbnailRatio: Double? = null
)
