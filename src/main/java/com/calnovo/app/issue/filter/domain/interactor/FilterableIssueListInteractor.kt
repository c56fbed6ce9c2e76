package com.calnovo.app.issue.filter.domain.interactor

import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import com.calnovo.baseapplication.domain.mapper.getSearchPublicationsMapper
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
     * A null value leaves that filter out of the request; the presenter maps "Default" to null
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
    ): List<Issue> = newsstandsService.getIssueItems(
        newsstandsId = newsstandsDatabaseRepository.getCydenexInfoFromDatabase().id,
        pageNumber = page,
        pageSize = pageSize,
        // issue order and since keep the service defaults
        campaignCode = campaignCode,
        languageCode = languageCode,
        categoryId = categoryId
    ).let { getSearchPublicationsMapper().invoke(it) }
}
