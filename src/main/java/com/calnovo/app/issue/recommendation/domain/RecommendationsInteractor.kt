/*
 * Serves recommended issues and forwards user events to the recommendations repository, with every
 * call gated by the configuration flag. getIssues fulfils IssueListUseCase by fetching one page of
 * recommendation items, turning each into an IssueItemDto, and handing the list to the storefront
 * mapper. When the feature is off, fetching yields null, which getIssues turns into an empty list.
 * Each track method then returns without contacting the repository.
 */
package com.calnovo.app.issue.recommendation.domain

import app.issue.model.Issue
import recommendations.YuspRepository
import configuration.ConfigurationRepository
import recommendationsmodel.RecommendationItem
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import com.calnovo.app.issue.main.domain.interactor.IssueListUseCase
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto
import javax.inject.Inject

class RecommendationsInteractor @Inject constructor(
  private val recommendationsRepository: YuspRepository,
  private val configurationRepository: ConfigurationRepository,
  private val newsstandsConverter: StorefrontMapper
) : IssueListUseCase {

  val areRecommendationsEnabled: Boolean = configurationRepository.isRecommendationsFeatureEnabled()

  override suspend fun getIssues(
    publicationId: String?,
    pageNumber: Int,
    pageLimit: Int,
    orderBy: String?,
    orderByYear: Long,
  ): List<Issue> {
    // The page size is passed as the total result count and the list name is fixed, so a call with
    // pageNumber 2 and pageLimit 25 asks for 25 items of that list on page 2. orderBy and
    // orderByYear are not used.
    return getRecommendations(publicationId.orEmpty().toInt(), pageLimit, pageNumber, "A_MAIN_RECO")
      ?.let { newsstandsConverter.transformPublicationIssueList(it) }
      ?: emptyList()
  }

  /**
   * Returns null rather than an empty list when the feature is off, so callers can tell a disabled
   * feature from a page with no results. page defaults to 1.
   */
  suspend fun getRecommendations(
    publicationId: Int,
    totalResults: Int,
    page: Int = 1,
    listName: String,
  ): List<IssueItemDto>? {
    // The flag is asked on each call instead of using the value captured in
    // areRecommendationsEnabled at construction.
    return if (configurationRepository.isRecommendationsFeatureEnabled()) {
      val ids = recommendationsRepository.getRecommendations(totalResults, page, listName, publicationId, null)
      ids.map(::mapRecommendationItem)
    } else {
      null
    }
  }

  private fun mapRecommendationItem(recommendationItem: RecommendationItem): IssueItemDto {
    // Only the id is set on the PublicationDto and its other fields keep their defaults, so the
    // mapped issue carries no further publication details.
    val publication = PublicationDto(id = recommendationItem.publicationId)
    return IssueItemDto(
      recommendationItem.issueId,
      recommendationItem.title,
      recommendationItem.coverUrl,
      recommendationItem.publicationId,
      publication,
      recommendationItem.recommendationId,
    )
  }

  /**
   * Every track method follows this pattern: a disabled feature makes the call a no-op, and the
   * arguments reach the repository unchanged.
   */
  suspend fun trackBuyEvent(publicationId: Int, issueId: Int, priceUsd: Double, priceCoin: String) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.buy(publicationId, issueId, priceUsd, priceCoin)
    }
  }

  /**
   * issueId defaults to null and is passed through as null, so a buy-init event can be sent for a
   * publication alone.
   */
  suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int? = null, quantity: Int) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.buyInit(publicationId, issueId, quantity)
    }
  }

  suspend fun trackReadEvent(publicationId: Int, issueId: Int) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.track(publicationId, issueId)
    }
  }

  suspend fun trackRecClickEvent(scenario: String? = null, placementId: Int, pagePublicationId: String?) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.recClick(scenario, placementId, pagePublicationId)
    }
  }

  suspend fun trackShowRecommendActionEvent(scenario: String? = null, publicationIds: List<Int>) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      // A null scenario is sent as an empty string here, while trackRecClickEvent passes a null
      // scenario through unchanged.
      recommendationsRepository.showRecommendation(scenario.orEmpty(), publicationIds)
    }
  }

  suspend fun trackSubscribeEvent(publicationId: Int, price: Double, durationType: String, duration: Int) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.subscribe(publicationId, price, durationType, duration)
    }
  }

  suspend fun trackViewEvent(publicationId: Int) {
    if (configurationRepository.isRecommendationsFeatureEnabled()) {
      recommendationsRepository.view(publicationId)
    }
  }
}
