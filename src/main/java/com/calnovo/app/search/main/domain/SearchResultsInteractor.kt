/*
 * Turns configured search types into SearchOption values and runs publication and story searches,
 * mapping service responses into Issue and Story lists. Both search methods follow the same order:
 * read the cydenex record from the database, take its id, call CydenexService with it, then hand
 * the raw response to the matching mapper.
 */
package com.calnovo.app.search.main.domain

import configuration.ConfigurationRepository
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import com.calnovo.baseapplication.domain.mapper.mapSearchStories
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import app.network.api.CydenexService
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Story

/**
 * Runs each search against the cydenex stored in the local database, so every search first reads
 * that record before calling the service.
 */
class SearchResultsInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * Unknown configuration strings also become Publications, so the result keeps one entry per
     * configured type; for example, ["articles", "videos"] gives [Articles, Publications].
     */
    fun getSearchOptions() = configurationRepository.getSearchTypes()
        .map { option ->
            when (option) {
                "articles" -> SearchOption.Articles
                "publications" -> SearchOption.Publications
                else -> SearchOption.Publications // handle wrong entry on configuration
            }
        }

    suspend fun searchPublications(query: String, page: Int = 1): List<Issue> {
        // The database read has to finish before the service call, because the request is keyed by
        // this record's id.
        val cydenexInfo: CydenexInfoResponse = newsstandsDatabaseRepository.getCydenexInfo()
        val cydenexId = cydenexInfo.id
        // Always fetches the first page of up to 100 publications
        return newsstandsService
            .searchPublications(
                cydenexId,
                1,
                100,
                query,
                "",
                ""
            )
            .run {
                mapSearchPublications(this)
            }
    }

    suspend fun searchStories(query: String, page: Int = 1): List<Story> {
        val cydenexInfo: CydenexInfoResponse = newsstandsDatabaseRepository.getCydenexInfo()
        val cydenexId = cydenexInfo.id
        // The caller's page is passed straight to the service, so each call fetches a single page
        // of stories.
        return newsstandsService
            .searchStories(
                cydenexId,
                query,
                page
            )
            .run {
                mapSearchStories(this)
            }
    }
}
