/*
 * Adapts the ArticleRepository contract to a single CalnovoApi article request, converting the
 * caller's arguments into the form the API expects and returning the unwrapped story details.
 */
package com.calnovo.sdk.data.webservice.repository

import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.model.StoryDetailsDto
import com.calnovo.sdk.domain.repository.ArticleRepository
import response.unwrap

/**
 * Fetches a single story's details through CalnovoApi, retrying the whole request inside retryIO.
 */
internal class ArticleRepositoryImpl(
    private val calnovoApi: CalnovoApi,
) : ArticleRepository {

    override suspend fun getArticle(
        cydenexId: Int,
        issueId: Int,
        storyId: Int,
        userId: Long?,
        isMeteredPaywallEnabled: Boolean,
    ): StoryDetailsDto = retryIO {
        // userId goes out as a string and stays null when absent. status and includeContent are
        // fixed to true on every call, so only the ids and the paywall flag vary between requests.
        calnovoApi.requestArticle(
            cydenexId = cydenexId,
            issueId = issueId,
            storyId = storyId,
            userId = userId?.toString(),
            status = true,
            includeContent = true,
            isMeteredPaywallEnabled = isMeteredPaywallEnabled,
        ).unwrap()
    }
}
