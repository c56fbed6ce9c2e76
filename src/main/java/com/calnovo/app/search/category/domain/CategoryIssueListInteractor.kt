/*
 * Supplies paged issue lists for a category page, choosing a source from the sorting property at
 * each call. Recommended sorting asks the recommendations repository for the category and builds
 * each Issue from the returned item. The other sorts query the cydenex catalogue and map the
 * response with mapSearchPublications. The catalogue query's category, campaign and language come
 * from properties inherited from FilterableIssueListInteractor.
 */
package com.calnovo.app.search.category.domain

import recommendations.YuspRepository
import app.issue.model.Issue
import app.network.api.CydenexService
import com.calnovo.app.issue.filter.domain.interactor.FilterableIssueListInteractor
import com.calnovo.baseapplication.domain.mapper.mapSearchPublications
import app.database.repository.NewsstandsDatabaseRepository
import app.issue.sorting.IssueSorting
import javax.inject.Inject

/**
 * Issue list for a category page; the sorting property picks between recommendations and the
 * cydenex catalogue.
 */
class CategoryIssueListInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val recommendationsRepository: YuspRepository,
) : FilterableIssueListInteractor(newsstandsService, newsstandsDatabaseRepository) {

  /**
   * Read on every getIssues call, so changing it affects the next page request; the date default
   * selects the catalogue branch.
   */
  var sorting: IssueSorting = IssueSorting.SortByDate

  /**
   * Fetches the cydenex id from the database before choosing the branch. In the recommended
   * branch, a publicationId that is not a number becomes 0, so "42" gives 42 and "abc" gives 0. In
   * the catalogue branch, the query string is empty and null campaign or language codes are sent
   * as empty strings.
   */
  override suspend fun getIssues(
      search: String?,
      page: Int,
      pageSize: Int,
      filterLanguages: String?,
      now: Long,
  ): List<Issue> = newsstandsDatabaseRepository.getCydenexInfo().id.let { cydenexId ->

    when (sorting) {
      is IssueSorting.RecommendedSort -> recommendationsRepository.getRecommendations(
          totalResults = pageSize,
          page = page,
          scenarioId = "W_CATEGORY",
          publicationId = null,
          categoryId = categoryId,
      ).map { item ->
        Issue(
            publicationId = item.publicationId.toIntOrNull() ?: 0,
            publicationName = item.title,
            issueName = item.subtitle,
            coverImage = item.coverUrl,
            issueId = item.issueId,
        )
      }

      else -> newsstandsService.searchPublications(
          cydenexId = cydenexId,
          page = page,
          pageLimit = pageSize,
          searchQuery = "",
          campaignCode = campaignCode.orEmpty(),
          languageCode = languageCode.orEmpty(),
          categoryId = categoryId,
          sort = sorting.toNewsstandsSort(),
      ).let(mapSearchPublications)
    }
  }

  /**
   * RecommendedSort maps to null because that branch never reaches the cydenex service, which
   * takes the sort string.
   */
  internal fun IssueSorting.toNewsstandsSort() = when (this) {
    IssueSorting.SortByDate -> "rank,-relevance"
    IssueSorting.RecommendedSort -> null
    IssueSorting.SortByTitle -> "name"
  }
}
