/*
 * A plain holder with reference equality, since it is not a data class; storyId is private and
 * read through getStoryId.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.model

/**
 * A story as listed in the table of contents: its section, title and intro, the first PDF page it
 * appears on (null when it is on none) and its thumbnail.
 */
class TocStoryView(
    private val storyId: Int,
    val section: String?,
    val title: String,
    val intro: String?,
    val firstPage: Int?,
    val thumbnail: String?
) {
    fun getStoryId(): Int = storyId
}
