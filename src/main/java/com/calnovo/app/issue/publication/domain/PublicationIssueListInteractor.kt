package com.calnovo.app.issue.publication.domain

import app.network.api.CydenexService
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import app.issue.model.Issue
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject

/**
 * Fetches one page of a publication's issue list from the cydenex service, filtered by the
 * current classification.
 */
class PublicationIssueListInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsConverter: StorefrontMapper
) : IssueListUseCase {

    /**
     * Set only through the presenter's classification setter; it is read on every fetch, so it
     * must be set before a page is requested.
     */
    var classification = 0

    override suspend fun getIssues(
        cydenexCode: String?,
        page: Int,
        pageSize: Int,
        userId: String?,
        issueId: Long
    ): List<Issue> {
        // The cydenex id comes from the locally stored cydenex info and is looked up again on
        // each call.
        val id = newsstandsDatabaseRepository.getCydenexInfo().id
        val issueList =
            newsstandsService.getIssueItems(id, cydenexCode.orEmpty(), classification, page, pageSize)
        val transformedList = newsstandsConverter.transformPublicationIssueList(issueList)
        return transformedList
    }

}
