/*
 * Runs FollowItemInteractor with fakes that record each backend deletion and each tracked
 * unfollow, then compares the recordings. The service fake keeps the first two arguments and the
 * size of the id list, so the batching shows as sizes rather than ids.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import app.analytics.follow.AnalyticsTracker
import app.database.repository.NewsstandsDatabaseRepository
import app.feed.SourcedItem
import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.fake

/** Unfollowing favourites (job 21): the ids go to the backend in batches of 50, and the unfollow is tracked once. */
class FollowItemInteractorTest {

    @Test
    fun unfollowSendsBatchesOfFiftyAndTracksOnce() = runBlocking {
        val sent = mutableListOf<List<Any?>>()
        val tracked = mutableListOf<Any?>()
        val interactor = FollowItemInteractor(
            fake<CydenexService>("deleteFollowedItem" to { args -> sent += listOf(args[0], args[1], (args[2] as List<*>).size); true }),
            fake<NewsstandsDatabaseRepository>("getCydenexInfo" to { CydenexInfoResponse(2, 1, 1, "UK", "uk", 2, "GBP", "en_GB", "en") }),
            fake<UserPreferences>("getUserId" to { 1001L }),
            fake<AnalyticsTracker>("trackUnfollowItem" to { args -> tracked += args[1]; Unit }),
        )

        // The 120 ids split into batches of 50 give three calls carrying 50, 50 and 20.
        interactor.deleteFollowItem((1..120).map { "f$it" }, SourcedItem.PublicationItem(), listOf(10, 20))

        // The 2 in each call equals the first field the repository fake returns, and 1001 is the
        // id the preferences fake returns.
        assertEquals(listOf(listOf<Any?>(2, 1001L, 50), listOf<Any?>(2, 1001L, 50), listOf<Any?>(2, 1001L, 20)), sent)
        // There is one tracking call whose second argument is 10, the first listed value, even
        // though three batches were sent.
        assertEquals(listOf<Any?>(10), tracked)
    }
}
