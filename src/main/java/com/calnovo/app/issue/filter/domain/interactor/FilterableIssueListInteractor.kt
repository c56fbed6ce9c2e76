package com.calnovo.app.issue.filter.domain.interactor

import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.issue.model.Issue
import app.network.api.CydenexService

/**
 * Holds filter state in mutable properties, so one instance keeps the last applied filters across
 * later getIssues calls.
 */
open class FilterableIssueListInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository
) : IssueListUseCase {

    /**
     * A null value is sent as an empty filter (no filtering); the presenter maps "Default" to null
     * before it gets here.
     */
    var languageCode: String? = null
    var categoryId: Int? = null
    var campaignCode: String? = null

    /**
     * The query, sortOrder and since arguments are ignored; only paging and the three filter
     * fields reach the service.
     */
    override suspend fun getIssues(
        query: String?,
        page: Int,
        pageSize: Int,
        sortOrder: String?,
        since: Long
    ): List<Issue> = newsstandsService.searchPublications(
        cydenexId = newsstandsDatabaseRepository.getCydenexInfo().id,
        page = page,
        pageLimit = pageSize,
        searchQuery = "",
        // issue order and since keep the service defaults
        campaignCode = campaignCode.orEmpty(),
        languageCode = languageCode.orEmpty(),
        categoryId = categoryId
    ).let { mapSearchPublications.invoke(it) }
}
