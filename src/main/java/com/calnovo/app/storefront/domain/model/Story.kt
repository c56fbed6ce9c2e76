/*
 * Mutable list model for articles. Its BaseRecyclerItem ids come from relatedIssue at
 * construction, and both default to 0 when no issue is given. Reassigning relatedIssue later does
 * not change those ids, because they are passed to the superclass only once.
 */
package com.calnovo.app.storefront.domain.model

import app.issue.model.Issue
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * An article as the storefront, explore and search lists show it. relatedIssue is the issue the
 * article belongs to, when the backend sends it.
 */
open class Story(
    var id: Int = 0,
    var title: String = "",
    var subtitle: String? = null,
    var section: String = "",
    var excerpt: String? = null,
    var image: String? = null,
    var relatedIssue: Issue? = null,
    var publication: String = "",
    var issue: String = "",
    var author: String = "",
    var timestamp: Long = 0L,
    var readingTime: Int? = null,
    var position: Int? = null,
    var views: Int? = null,
    var rating: Double? = null,
    var sort: Long = 0L,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageAspectRatio: Double? = null,
    var category: String = "",
    var publicationDate: String? = null,
    var storyUrl: String = "",
) : BaseRecyclerItem(relatedIssue?.issueId ?: 0, relatedIssue?.publicationId ?: 0) {

    /**
     * The list image; storefront rows call it the thumbnail.
     */
    var thumbnail: String?
        get() = image
        set(value) {
            // thumbnail has no backing field, so reading or writing it always goes through image.
            image = value
        }

    /**
     * Read through relatedIssue on every access, so the value is null while no related issue is
     * set.
     */
    val publicationName: String?
        get() = relatedIssue?.publicationName
}
