/*
 * Fetches one page of issues for a list. It reads the stored storefront id from the local
 * database, requests the compact list from the remote service with the paging and sort arguments,
 * and maps the returned items into Issue models through the storefront mapper.
 */
package com.calnovo.app.issue.main.domain.interactor

import app.issue.model.Issue
import app.network.api.CydenexService
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject

class IssueListInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsConverter: StorefrontMapper
) : IssueListUseCase {

    override suspend fun getIssues(
        listId: String?,
        page: Int,
        pageSize: Int,
        filter: String?,
        date: Long
    ): List<Issue> {
        // The storefront id comes from the locally stored cydenex info, so that info must
        // already be saved before a list can be fetched.
        val storefrontId = newsstandsDatabaseRepository.getCydenexInfo().id
        // A null list id or filter is sent as an empty string, and the date argument is sent as
        // the userId parameter.
        val compactIssueListDto = newsstandsService.getCompactList(
            cydenexId = storefrontId,
            listCode = listId.orEmpty(),
            page = page,
            pageLimit = pageSize,
            sortBy = filter.orEmpty(),
            userId = date
        )
        return newsstandsConverter.transformCompactIssueList(compactIssueListDto.items)
    }
}
