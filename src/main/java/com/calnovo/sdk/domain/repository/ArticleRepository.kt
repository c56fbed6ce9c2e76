/*
 * Suspending lookup of one story, keyed by cydenexId, issueId and storyId; userId may be null.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.StoryDetailsDto

interface ArticleRepository {
    suspend fun getArticle(
        cydenexId: Int,
        issueId: Int,
        storyId: Int,
        userId: Long?,
        isMeteredPaywallEnabled: Boolean,
    ): StoryDetailsDto
}
