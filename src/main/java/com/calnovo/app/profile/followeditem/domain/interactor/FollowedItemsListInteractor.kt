/*
 * Builds a Paging 3 pager that loads the issues a user follows, page by page, from the network
 * service and converts each response into Issue objects. Each load first reads an id from the
 * local database and passes it to the service call. The Pager makes a new inner Source whenever
 * the list is refreshed. Each Source numbers pages from 1 and stops at the first page that
 * converts to an empty list.
 */
package com.calnovo.app.profile.followeditem.domain.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.database.repository.NewsstandsDatabaseRepository
import app.issue.model.Issue
import app.network.api.CydenexService
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import javax.inject.Inject

class FollowedItemsListInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsConverter: StorefrontMapper
) {

    fun getPager(userId: Long, pageSize: Int): Pager<Int, Issue> =
        Pager(
            config = PagingConfig(
                pageSize = pageSize
            ),
            pagingSourceFactory = { Source(userId) }
        )

    inner class Source(val userId: Long) : PagingSource<Int, Issue>() {

        // This picks the page nearest the anchor position: one past its previous key, or else one
        // before its next key. A page with prevKey 2 restarts at 3, and the first page (prevKey
        // null, nextKey 2) restarts at 1. With no anchor it returns null, so loading starts at
        // STARTING_PAGE.
        override fun getRefreshKey(state: PagingState<Int, Issue>): Int? =
            state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
            }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Issue> {
            // A null key means the initial load.
            val currentPage = params.key ?: STARTING_PAGE
            return try {
                // The cydenex id is read again on every page load.
                val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
                val response = newsstandsService.getCompactList(
                    cydenexId = cydenexInfo.id,
                    listCode = READER_FORMAT,
                    page = currentPage,
                    pageLimit = params.loadSize,
                    userId = userId
                )
                val issuesList = newsstandsConverter.transformCompactIssueList(response.items)
                // prevKey is null only on page 1. nextKey becomes null once a page converts to an
                // empty list, which ends appending.
                LoadResult.Page(
                    data = issuesList,
                    prevKey = if (currentPage == STARTING_PAGE) null else currentPage - 1,
                    nextKey = if (issuesList.isNotEmpty()) currentPage + 1 else null
                )
            } catch (exception: Exception) {
                // Any exception from the database read, the service call or the conversion becomes
                // an error result for the paging library instead of being thrown.
                LoadResult.Error(exception)
            }
        }
    }

    private companion object {
        private const val STARTING_PAGE: Int = 1
        private const val READER_FORMAT: String = "followed_publications"
    }
}
