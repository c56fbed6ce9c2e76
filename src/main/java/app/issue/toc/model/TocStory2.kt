package app.issue.toc.model

/**
 * One story of an issue's table of contents; sizes and ratio are 0 for a story with no image.
 */
data class TocStory2(
    val id: Int,
    val title: String?,
    val kicker: String?,
    val description: String,
    val imagePath: String,
    val portraitImagePath: String,
    val duration: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val aspectRatio: Double
)
