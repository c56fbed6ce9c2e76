/*
 * Flattens table-of-contents DTOs into one IssueTocInformationList, building one TocStory2 per
 * entry in input order. Image fields get empty or zero defaults when an entry has no images.
 */
package app.issue.toc

import app.issue.toc.model.IssueTocInformationList
import app.issue.toc.model.TocStory2
import com.calnovo.services.model.response.IssueTocInformationDto

object IssueTocMapper {
    fun transformToIssueTocList(issueTocList: List<IssueTocInformationDto>): IssueTocInformationList {
        val stories = mutableListOf<TocStory2>()

        for (it in issueTocList) {
            var url = ""
            var portraitUrl = ""
            var width = 0
            var height = 0
            var aspectRatio = 0.0
            if (!it.images.isNullOrEmpty()) {
                // The landscape url is the first image whose portrait flag is not true, so null
                // counts as landscape. The portrait url is the first image flagged true. Either
                // stays empty when no image matches.
                url = it.images.find { img -> img.portrait != true }?.imageUrl ?: ""
                portraitUrl = it.images.find { img -> img.portrait == true }?.imageUrl ?: ""
                // Size and aspect ratio always come from the first image, whatever its
                // orientation. With no images they stay 0 and 0.0.
                width = it.images[0].width ?: 0
                height = it.images[0].height ?: 0
                aspectRatio = it.images[0].aspectRatio ?: 0.0
            }

            val story = TocStory2(
                id = it.id,
                title = it.name.orEmpty(),
                kicker = it.section,
                description = it.excerpt ?: "",
                imagePath = url,
                portraitImagePath = portraitUrl,
                duration = it.readingTime.toString(),
                imageWidth = width,
                imageHeight = height,
                aspectRatio = aspectRatio
            )
            stories.add(story)
        }
        return IssueTocInformationList(stories)
    }
}
