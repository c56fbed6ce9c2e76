/*
 * Converts search results into Story and Issue models, replacing missing or non-numeric ids with
 * 0. Stories take path and size data from their first image and their issue from the nested issue
 * object, while publications map to an Issue built from latestIssue. The list mappers keep input
 * order and length.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.services.model.response.ImageDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Story

val mapSearchStories: (List<SearchStoryDto>) -> (List<Story>) = {
    it.map { searchStoryDto ->
        mapSearchStory(searchStoryDto)
    }
}

private val mapSearchStory: (SearchStoryDto) -> (Story) = {
    val imagePath = mapImageDto(it.image)
    val image = if (it.siteUrl == null || imagePath == null) "" else it.siteUrl + imagePath

    Story(
        it.id?.toIntOrNull() ?: 0,
        it.name.orEmpty(),
        it.publication?.name,
        it.section.orEmpty(),
        it.excerpt,
        if (image.isEmpty() || image.startsWith("https://")) image else "https://$image",
        getIssueViewFrom(it),
        readingTime = it.readingTime,
        imageWidth = mapImageWidth(it.image),
        imageHeight = mapImageHeight(it.image),
        imageAspectRatio = mapImageAspectRatio(it.image)
    )
}

/**
 * A null or empty list yields null here and in the three readers below.
 */
private val mapImageDto: (List<ImageDto>?) -> String? = {
    it?.firstOrNull()?.imageUrl
}

private val mapImageWidth: (List<ImageDto>?) -> Int? = {
    it?.firstOrNull()?.width
}

private val mapImageHeight: (List<ImageDto>?) -> Int? = {
    it?.firstOrNull()?.height
}

private val mapImageAspectRatio: (List<ImageDto>?) -> Double? = {
    it?.firstOrNull()?.aspectRatio
}

/**
 * With no nested issue, the name, cover and publication fields stay null.
 */
private val getIssueViewFrom: (SearchStoryDto) -> (Issue) = {
    Issue(
        issueId = it.issue?.id?.toIntOrNull() ?: 0,
        publicationId = it.issue?.publicationId?.toIntOrNull() ?: 0,
        issueName = it.issue?.name,
        coverImage = it.issue?.coverImage,
        publicationName = it.issue?.publicationName
    )
}

fun getSearchPublicationsMapper(): (List<SearchPublicationDto>) -> (List<Issue>) = mapSearchPublications

val mapSearchPublications: (List<SearchPublicationDto>) -> (List<Issue>) = {
    it.map { searchPublicationDto ->
        mapSearchPublication(searchPublicationDto)
    }
}

/**
 * latestIssue.id is passed through unchanged.
 */
private val mapSearchPublication: (SearchPublicationDto) -> (Issue) = {
    Issue(
        issueId = it.latestIssue.id,
        publicationId = it.publicationId.toIntOrNull() ?: 0,
        issueName = it.latestIssue.name,
        coverImage = it.latestIssue.coverImage,
        publicationName = it.name
    )
}
