/*
 * Builds the interactor from service factories and from collaborators whose answers read test
 * state: signedIn drives the login check, the user id is 77 and the configured tab ids are fixed.
 * getArticles records its first five inputs into asked and searchArticles its first four, and both
 * answer with an empty list, so the test compares the request each tab makes.
 */
package com.calnovo.app.article.domain

import analytics.CalnovoAnalyticsRepository
import android.app.Application
import app.database.repository.NewsstandsDatabaseRepository
import app.network.api.ArticleSearchService
import app.network.api.ArticleService
import app.session.prefs.UserPreferences
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import configuration.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourcesRepository
import testing.fake

/**
 * Explore (job 6), its tab rules: configured ids become tabs in order, an unknown id the free list,
 * the personal ranking only for a signed-in reader and fetched for that reader, other lists by
 * their code within the reader's newsstand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlesInteractorTest {

    /**
     * Read at each call, so flipping it between calls changes the tabs without rebuilding the
     * interactor.
     */
    private var signedIn = false
    private val asked = mutableListOf<List<Any?>>()
    private val interactor = ArticlesInteractor(
        { fake<ArticleService>(
            "getArticles" to { a -> asked += a.take(5); emptyList<Any>() },
            "searchArticles" to { a -> asked += a.take(4); emptyList<Any>() },
        ) },
        { fake<ArticleSearchService>() },
        fake<NewsstandsDatabaseRepository>("getCydenexInfo" to { CydenexInfoResponse(4, 1, 1, "US", "us", 1, "USD", "en_US", "en") }),
        fake<UserPreferences>("isUserLogged" to { signedIn }, "getUserId" to { 77L }),
        fake<CalnovoAnalyticsRepository>("trackAction" to { }),
        fake<ConfigurationRepository>("getFeaturedTabIds" to { listOf("trending", "for_you_trending", "unknown") }),
        fake<ResourcesRepository>("getString" to { a -> RuntimeEnvironment.getApplication().getString(a[0] as Int) }),
    )

    @Test
    fun tabsFollowTheConfigurationAndThePersonalListNeedsASignedInReader() = runBlocking {
        // Signed out, "for_you_trending" is left out and "unknown" becomes Free, in configured
        // order.
        assertEquals(listOf("Trending", "Free"), interactor.getArticlesTabsList(false).map { it.tabName })
        signedIn = true
        val tabs = interactor.getArticlesTabsList(false)
        assertEquals(listOf("Trending", "For you", "Free"), tabs.map { it.tabName })

        // Only For you goes through getArticles, with the user id 77 and its ranking code, while
        // the other tabs search by list code. Each call carries the page 2 passed here, and 40.
        tabs.forEach { interactor.getArticlesContent(it, 2) }
        assertEquals(listOf(
            listOf(4, "trending_articles", 2, 40),
            listOf(4, 77L, "article_trending_rank", 2, 40),
            listOf(4, "storefront_list_08", 2, 40),
        ), asked)
    }
}
