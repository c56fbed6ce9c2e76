/*
 * Wraps the remote follow service so callers can query, add and delete followed items for the
 * current user. Every service call pairs the Cydenex id from the database repository with the user
 * id from preferences. Responses are mapped to FollowItemEntity marked as followed. Adding and
 * deleting also report to the analytics tracker.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import app.analytics.follow.AnalyticsTracker
import app.database.repository.NewsstandsDatabaseRepository
import app.feed.FollowItemEntity
import app.feed.SourcedItem
import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import com.calnovo.services.model.response.GenericResourceRequestDto
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Interactor to handle network requests related to follow items
 *
 */
class FollowItemInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserPreferences,
    private val followItemTracker: AnalyticsTracker
) {

    suspend fun getFollowStatus(
        sourcedItem: SourcedItem,
        itemId: Int?
    ): List<FollowItemEntity> =
        newsstandsService.getFollowedItems(
            newsstandsDatabaseRepository.getCydenexInfo().id,
            userManagerRepository.getUserId(),
            sourcedItem.type,
            itemId
        ).map {
            // Only returned items are followed, so isFollowing is always true.
            FollowItemEntity(
                id = it.id,
                resourceId = it.resourceId,
                isFollowing = true
            )
        }

    /**
     * Sends one request per id, in order, and joins the results, so n ids cost n sequential calls
     * and an empty list sends none.
     */
    suspend fun getFollowStatusForList(
        sourcedItem: SourcedItem,
        ids: List<Int>
    ): List<FollowItemEntity> =
        mutableListOf<FollowItemEntity>().apply {
            ids.forEach { id ->
                addAll(
                    newsstandsService.getFollowedItems(
                        newsstandsDatabaseRepository.getCydenexInfo().id,
                        userManagerRepository.getUserId(),
                        sourcedItem.type,
                        id
                    ).map {
                        FollowItemEntity(
                            id = it.id,
                            resourceId = it.resourceId,
                            isFollowing = true
                        )
                    }
                )
            }
        }

    suspend fun addFollowItem(sourcedItem: SourcedItem, itemId: Int): List<FollowItemEntity> =
        newsstandsService.addFollowedItem(
            newsstandsDatabaseRepository.getCydenexInfo().id,
            userManagerRepository.getUserId(),
            listOf(GenericResourceRequestDto(sourcedItem.type, itemId))
        ).map {
            // Runs once per returned item, so two returned items log two follow events and an
            // empty response logs none.
            followItemTracker.trackFollowItem(
                sourcedItem,
                itemId
            )

            FollowItemEntity(
                id = it.id,
                resourceId = it.resourceId,
                isFollowing = true
            )
        }

    suspend fun deleteFollowItem(
        id: List<String>,
        sourcedItem: SourcedItem,
        resourceId: List<Int>? = null
    ): Boolean {
        // Cydenex and user ids are read once, so every batch uses the same pair.
        val cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id
        val userId = userManagerRepository.getUserId()
        // With 120 ids, this sends batches of 50, 50 and 20.
        id.chunked(50).forEach { item ->
            newsstandsService.deleteFollowedItem(
                cydenexId,
                userId,
                item
            )
            // In the 120-id example, only the first two batches pause. A list of exactly 50 ids
            // still pauses once, after its only batch.
            if (item.size >= 50) {
                delay(200) // pause between full batches
            }
        }
        // Unfollow is tracked once for the whole call, using only the first resourceId, or null
        // when the list is absent or empty.
        followItemTracker.trackUnfollowItem(sourcedItem, resourceId?.firstOrNull())
        // Returns true whenever no call throws, even for an empty id list that sends no request.
        return true
    }
}
