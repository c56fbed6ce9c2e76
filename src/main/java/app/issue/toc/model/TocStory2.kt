/*
 * Immutable story data that also offers alternative read-only names for several fields, each
 * computed from the stored value whenever it is read.
 */
package app.issue.toc.model

import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * One story of an issue's table of contents; sizes and ratio are 0 for a story with no image.
 * The TOC lists read it as com.calnovo.app.issue.toc.domain.model.TocStory, under the names below.
 */
data class TocStory2(
    val id: Int,
    val title: String,
    val kicker: String?,
    val description: String,
    val imagePath: String,
    val portraitImagePath: String,
    val duration: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val aspectRatio: Double
) : BaseRecyclerItem(0, 0) {
    /**
     * section is the only alias that changes a value: a null kicker reads as an empty string.
     * equals and hashCode cover only the ten constructor fields, so these aliases add no state.
     */
    val section: String get() = kicker.orEmpty()
    val excerpt: String get() = description
    val readingTime: String get() = duration
    val imageLandscape: String get() = imagePath
    val imagePortrait: String get() = portraitImagePath
    val width: Int get() = imageWidth
    val height: Int get() = imageHeight
}
