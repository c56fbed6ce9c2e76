/*
 * Supplies the explore screen's article tabs and pages, and sends its analytics events. Tabs are
 * either a single latest-news tab built from a configured path or configured ids resolved through
 * a fixed map of featured tabs. getArticlesContent sends a latest-news tab to the tag search
 * service and a featured tab to the featured article service, scoped to the stored cydenex id. The
 * tracking methods build one-entry SparseArray parameters for the analytics repository.
 */
package com.calnovo.app.article.domain

import android.util.SparseArray
import app.network.api.ArticleSearchService
import app.network.api.ArticleService
import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.services.model.response.ArticleItemDto
import app.database.repository.NewsstandsDatabaseRepository
import com.calnovo.app.base.util.LazyProvider
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

class ArticlesInteractor
@Inject
constructor(private val featuredArticlesService: LazyProvider<ArticleService>,
            private val latestNewsService: LazyProvider<ArticleSearchService>,
            private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
            private val userRepository: UserPreferences,
            private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
            private val configurationRepository: ConfigurationRepository,
            resourcesRepository: ResourcesRepository) {

	// Keys are the tab ids read from configuration, and each value pairs a localized title with
	// the list code sent to the article service. Titles are resolved once, at construction.
	private var featuredArticlesTabMap = mapOf(
		"most_read" to FeaturedArticlesTab(resourcesRepository.getString(R.string.explore_tab_most_read), "most_read_articles"),
		"trending" to FeaturedArticlesTab(resourcesRepository.getString(R.string.explore_tab_trending), "trending_articles"),
		"free" to FeaturedArticlesTab(resourcesRepository.getString(R.string.explore_tab_free), "storefront_list_08"),
		"for_you_trending" to FeaturedArticlesTab(resourcesRepository.getString(R.string.explore_tab_for_you), "article_trending_rank")
	)

	private fun trackPagination(page: Int) {
		// Only pages after the first are tracked, so opening a tab does not count as pagination.
		if (page > 1) {
			val extraParams: SparseArray<String> = SparseArray(1)
			extraParams.put(R.string.an_param_pagination_number, page.toString())
			calnovoAnalyticsRepository.trackAction(R.string.an_action_explore_pagination, extraParams)
		}
	}

    // Latest news pages come from the tag search and are not tracked; featured pages are tracked
    // and scoped to the current cydenex.
    suspend fun getArticlesContent(tab: ArticlesTab, page: Int, pageSize: Int = 40): List<ArticleItemDto> {
        return when (tab) {
            is LatestNewsTab -> latestNewsService.get().getArticlesByTag(tab.path, page, pageSize)
            is FeaturedArticlesTab -> {
				trackPagination(page)
                    // The id is read on every featured request, so each page is scoped to the
                    // currently stored cydenex.
                    val cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id
                    with (tab) {
                        // The personalized ranking is requested per user
                        if (this.listCode == "article_trending_rank") {
                            featuredArticlesService.get().getArticles(cydenexId, userRepository.getUserId(), this.listCode, page = page, pageSize)
                        } else {
                            featuredArticlesService.get().searchArticles(cydenexId, this.listCode, page, pageSize)
                        }
                    }
            }
        }
    }

    fun getArticlesTabsList(latestNews: Boolean): List<ArticlesTab> {
        return if (latestNews) {
            listOf(LatestNewsTab(configurationRepository.getLatestNewsPath()))
        } else {
            // Unknown ids resolve to the free tab, so ["trending", "x"] yields the trending tab
            // and the free tab, and ["free", "x"] yields the free tab twice.
            configurationRepository.getFeaturedTabIds()
                    .map { getFeaturedArticleTabFromId(it) }
                    .toList()
                    .filter {
                        // The personalized tab is only shown to logged-in users
                        if (!userRepository.isUserLogged()) {
                            it.listCode != "article_trending_rank"
                        } else {
                            true
                        }
                    }
        }
    }

    fun getDefaultTabId(): String {
        val tabIds = configurationRepository.getFeaturedTabIds()
        // The free tab is used when configuration forces it or lists no tabs. Otherwise the first
        // configured id is used, so ["trending", "free"] gives "trending".
        return if (configurationRepository.shouldUseFreeTab() || tabIds.isEmpty()) {
            "free"
        } else {
            return tabIds[0]
        }
    }

    fun getFeaturedArticleTabFromId(featuredArticleTabId: String) :FeaturedArticlesTab {
        // The "free" key is always in the map, so the non-null assertion cannot fail.
        return featuredArticlesTabMap[featuredArticleTabId] ?: featuredArticlesTabMap["free"]!!
    }

    fun trackClickOnLatestNewsArticle(articleName: String) {
        val extras: SparseArray<String> = SparseArray(1)
        extras.put(R.string.an_param_latest_news_article_name, articleName)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_latest_news_article_card, extras)
    }

    fun trackLatestNewsScreen() {
        // Latest news is tracked under its own screen name in the explore section, while
        // trackScreen adds a list id instead.
        calnovoAnalyticsRepository.trackScreenView(R.string.an_explore, R.string.an_screen_latest_news)
    }

    fun trackPaginatorPosition(position: Int) {
        // The position indexes the configured tab ids. An out-of-range position, or an id not
        // listed here, falls back to the free source.
        val listIdResource = when(configurationRepository.getFeaturedTabIds().getOrNull(position)) {
            "free" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free
            "most_read" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_most_read
            "trending" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_trending
            "for_you_trending" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_for_you_trending
            else -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free
        }
        val eventParams = SparseArray<String>(1)
        // The analytics repository turns the chosen resource into the list id value.
        eventParams.put(
            com.calnovo.sdk.R.string.an_param_list_id,
            calnovoAnalyticsRepository.getListId(listIdResource)
        )
        calnovoAnalyticsRepository.trackAction(R.string.an_action_open_explore_tab, eventParams)
    }

    fun trackScreen(screenId: String) {
        val extras: SparseArray<String> = SparseArray(1)
        // The given id is sent as the list id parameter of the explore screen view.
        extras.put(com.calnovo.sdk.R.string.an_param_list_id, screenId)
        calnovoAnalyticsRepository.trackScreen(R.string.an_explore, R.string.an_explore_screen, extras)
    }
}
