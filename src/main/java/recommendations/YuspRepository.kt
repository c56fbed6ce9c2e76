/*
 * All calls are suspend functions, so they must be made from a coroutine. The tracking methods
 * report user actions, and getRecommendations returns a page of items.
 */
package recommendations

import recommendationsmodel.RecommendationItem

/**
 * The Yusp (Gravity) recommendation engine: tracking events and recommendation lists.
 */
interface YuspRepository {

    suspend fun view(publicationId: Int)

    suspend fun showRecommendation(scenarioId: String, publicationIds: List<Int>)

    suspend fun track(publicationId: Int, issueId: Int)

    /**
     * scenarioId and recommendationId are nullable, so a click may be reported without them.
     */
    suspend fun recClick(scenarioId: String?, publicationId: Int, recommendationId: String?)

    suspend fun buy(publicationId: Int, issueId: Int, issuePrice: Double, currencyCode: String)

    suspend fun subscribe(publicationId: Int, price: Double, currencyCode: String, credits: Int)

    /**
     * issueId is nullable, so a purchase start can be reported without an issue.
     */
    suspend fun buyInit(publicationId: Int, issueId: Int?, productType: Int)

    /**
     * Takes the page number and result count for paging; publicationId and categoryId are optional
     * filters.
     */
    suspend fun getRecommendations(
        totalResults: Int,
        page: Int,
        scenarioId: String,
        publicationId: Int?,
        categoryId: Int?
    ): List<RecommendationItem>
}
