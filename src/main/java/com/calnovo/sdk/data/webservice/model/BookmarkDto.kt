/*
 * Wire shape of bookmarks, plus mappers between it and the domain StoryBookmark and PdfBookmark.
 * Both kinds share one DTO and are told apart by the type string. The field that only the other
 * kind uses is sent as null. Mapping out takes the project id as an argument, and mapping back
 * does not copy it. A missing story id or page index comes back as 0.
 */
package com.calnovo.sdk.data.webservice.model

import com.calnovo.sdk.domain.model.external.PdfBookmark
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Values of the type field. Check this field before choosing toStoryBookmark or toPdfBookmark.
 */
const val BOOKMARK_TYPE_STORY = "story"
const val BOOKMARK_TYPE_PDF = "pdf"

/**
 * A bookmark as the backend stores it: a story bookmark carries storyId, a PDF one pdfIndex.
 */
data class BookmarkDto(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String?,
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("story_id") val storyId: Int?,
    @SerializedName("pdf_index") val pdfIndex: Int?,
    @SerializedName("publication_name") val publicationName: String?,
    @SerializedName("issue_name") val issueName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("issue_cover") val issueCover: String?,
    @SerializedName("folio_number") val folioNumber: String?,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("publish_date") val publishDate: Date?,
    @SerializedName("deleted") val isDeleted: Boolean,
    @SerializedName("owner_id") val ownerId: Long,
    @SerializedName("fingerprint") val fingerprint: String?,
)

/**
 * A delete request sends only the bookmark id, as a string.
 */
data class BookmarkDeleteRequestDto(
    @SerializedName("id") val id: String,
)

/**
 * Story bookmarks send storyId and title. pdfIndex and folioNumber are null.
 */
fun StoryBookmark.toBookmarkRequestDto(projectId: String) = BookmarkDto(
    id = bookmarkId, type = BOOKMARK_TYPE_STORY, projectId = projectId,
    publicationId = publicationId, issueId = issueId, storyId = storyId, pdfIndex = null,
    publicationName = publicationName, issueName = issueName, title = storyTitle,
    thumbnail = storyThumbnail, issueCover = issueCover, folioNumber = null,
    createdAt = createdAt, updatedAt = updatedAt, publishDate = publishDate,
    isDeleted = isDeleted, ownerId = ownerId, fingerprint = fingerprint,
)

/**
 * PDF bookmarks send pdfIndex and folioNumber, with storyId and title null. The page thumbnail
 * goes in the shared thumbnail field.
 */
fun PdfBookmark.toBookmarkRequestDto(projectId: String) = BookmarkDto(
    id = pdfBookmarkId, type = BOOKMARK_TYPE_PDF, projectId = projectId,
    publicationId = publicationId, issueId = issueId, storyId = null, pdfIndex = pdfIndex,
    publicationName = publicationName, issueName = issueName, title = null,
    thumbnail = pdfThumbnail, issueCover = issueCover, folioNumber = folioNumber,
    createdAt = createdAt, updatedAt = updatedAt, publishDate = publishDate,
    isDeleted = isDeleted, ownerId = ownerId, fingerprint = fingerprint,
)

/**
 * Does not check type, so calling this on a PDF entry yields a story bookmark with storyId 0.
 */
fun BookmarkDto.toStoryBookmark() = StoryBookmark().also {
    it.bookmarkId = id; it.publicationId = publicationId; it.issueId = issueId
    // A null storyId becomes 0, the same as a story id of 0.
    it.storyId = storyId ?: 0; it.publicationName = publicationName; it.issueName = issueName
    it.storyTitle = title; it.storyThumbnail = thumbnail; it.issueCover = issueCover
    it.createdAt = createdAt; it.updatedAt = updatedAt; it.publishDate = publishDate
    it.isDeleted = isDeleted; it.ownerId = ownerId; it.fingerprint = fingerprint
}

/**
 * Also ignores type: a story entry mapped here gets pdfIndex 0 and loses its title.
 */
fun BookmarkDto.toPdfBookmark() = PdfBookmark().also {
    it.pdfBookmarkId = id; it.publicationId = publicationId; it.issueId = issueId
    // A null pdfIndex becomes 0, which cannot be told apart afterwards from a stored index of 0.
    it.pdfIndex = pdfIndex ?: 0; it.publicationName = publicationName; it.issueName = issueName
    it.pdfThumbnail = thumbnail; it.issueCover = issueCover; it.folioNumber = folioNumber
    it.createdAt = createdAt; it.updatedAt = updatedAt; it.publishDate = publishDate
    it.isDeleted = isDeleted; it.ownerId = ownerId; it.fingerprint = fingerprint
}

/**
 * The API takes dates as ISO-8601 in UTC, for example 2024-01-31T12:00:00Z.
 */
fun Date.toApiFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(this)
