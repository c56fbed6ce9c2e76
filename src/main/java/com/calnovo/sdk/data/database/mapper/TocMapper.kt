package com.calnovo.sdk.data.database.mapper

import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import javax.inject.Inject

/**
 * Turns stored stories into table of contents rows.
 */
class TocMapper @Inject constructor() {

    /**
     * The query a row was found with does not change the row.
     */
    fun mapToView(story: StoriesTable, query: String? = null): TocStoryView =
        TocStoryView(
            story.id,
            story.section,
            story.title.orEmpty(),
            null,
            null,
            story.thumbnail
        )
}
