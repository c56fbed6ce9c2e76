/*
 * Describes an issue's contents as Gson maps them from the JSON keys named in each SerializedName
 * annotation. Stories point to sections through sectionId and to PDF pages through pdfPages, and
 * ads point to stories through storyId. Joining the lists therefore needs those ids and indices to
 * match across them. Every top-level list is nullable, so callers must handle an absent list as
 * well as an empty one.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * An issue's content lists: PDF pages, stories, sections and ads.
 */
data class IssueMetadataDto(
    @SerializedName("pages") val pages: List<PageDto>?,
    @SerializedName("stories") val stories: List<StoryDto>?,
    @SerializedName("sections") val sections: List<SectionDto>?,
    @SerializedName("ads") val ads: List<AdDto>?,
)

/**
 * url is declared non-null, while folioNumber and thumbnail may arrive as null.
 */
data class PageDto(
    @SerializedName("index") val index: Int,
    @SerializedName("folio_number") val folioNumber: String?,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnail") val thumbnail: String?,
)

data class SectionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("priority") val priority: Int,
)

data class AdDto(
    @SerializedName("id") val id: Int,
    @SerializedName("story_id") val storyId: Int,
    @SerializedName("url") val url: String,
    @SerializedName("index") val index: Int,
)

data class TemplateDto(
    @SerializedName("css") val cssList: List<String>,
)

data class StoryImageDto(
    @SerializedName("url") val url: String,
)

/**
 * images and pdfPages are nullable. template is declared non-null, but Gson fills fields by
 * reflection and does not enforce Kotlin nullability when a key is missing.
 */
data class StoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("section_id") val sectionId: Int,
    @SerializedName("index") val index: Int,
    @SerializedName("content") val content: String,
    @SerializedName("template") val template: TemplateDto,
    @SerializedName("images") val images: List<StoryImageDto>?,
    @SerializedName("pdf_pages") val pdfPages: List<Int>?,
)
