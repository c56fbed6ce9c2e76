/*
 * Builds the storefront item list, plus a second version whose banners are checked against the
 * user's subscriptions. getStorefront fetches the storefront for the id in the database's Cydenex
 * info, keeps a clone in storefrontCache only for a logged-in user, and converts it.
 * getStorefrontWithConditions reuses that cache, so it returns null unless getStorefront last ran
 * while the user was logged in. Both paths go through transformStorefrontDTOToList, which adds
 * optional category, recommendation and followed-publication lists, places them after any banner
 * list, and drops empty banner lists for logged-in users.
 */
package com.calnovo.app.storefront.domain.interactor

import recommendations.YuspRepository
import android.util.SparseArray
import app.home.banner.BannerList
import app.home.banner.CategoryList
import app.network.api.CydenexService
import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.mapper.StorefrontMapper
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionBannerValidationInteractor
import com.calnovo.app.search.main.domain.CategoriesInteractor
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.PublicationDto
import com.calnovo.services.model.response.StorefrontDto
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.base.domain.model.BaseListItem
import javax.inject.Inject
import app.database.repository.NewsstandsDatabaseRepository
import analytics.CalnovoAnalyticsRepository as AnalyticsRepository

class StorefrontInteractor @Inject constructor(
    private val newsstandsService: CydenexService,
    private val recommendationsRepository: YuspRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: AnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsConverter: StorefrontMapper,
    private val categoriesInteractor: CategoriesInteractor,
    private val subscriptionBannerValidationInteractor: SubscriptionBannerValidationInteractor
) {

    /**
     * Clone of the last storefront fetched while logged in. Each getStorefront call overwrites it,
     * and a logged-out call sets it to null.
     */
    private var storefrontCache: StorefrontDto? = null

    suspend fun getStorefront(): List<BaseListItem> {
        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        val storefront = newsstandsService.getStorefront(cydenexInfo.id)
        storefrontCache = if (userManagerRepository.isUserLogged()) {
            storefront.clone()
        } else {
            null
        }
        return transformStorefrontDTOToList(storefront)
    }

    /**
     * Filters only for a logged-in user. Each BannerList whose banners are null or empty is
     * removed, and the others are rebuilt as a new BannerList with the same banners. Non-banner
     * items keep their order. For a logged-out user the list is copied as is, empty banner lists
     * included.
     */
    private fun filterAvailableBanners(storefrontListWithConditions: List<BaseListItem>): List<BaseListItem> {
        val finalStorefrontWithConditions = mutableListOf<BaseListItem>()
        if (userManagerRepository.isUserLogged()) {
            storefrontListWithConditions.forEach { item ->
                if (item is BannerList) {
                    val nonNullBanners = item.banners
                    if (nonNullBanners != null && nonNullBanners.isNotEmpty()) {
                        finalStorefrontWithConditions.add(BannerList(nonNullBanners))
                    }
                } else {
                    finalStorefrontWithConditions.add(item)
                }
            }
        } else {
            finalStorefrontWithConditions.addAll(storefrontListWithConditions)
        }
        return finalStorefrontWithConditions
    }

    /**
     * Returns null when nothing is cached. Otherwise it applies the subscription conditions and
     * converts the result like getStorefront, so categories, recommendations and followed
     * publications are fetched again.
     */
    suspend fun getStorefrontWithConditions(): List<BaseListItem>? {
        val storefrontWithConditions = storefrontCache?.let {
            filterConditionalItems(it)
        } ?: return null

        return transformStorefrontDTOToList(storefrontWithConditions)
    }

    /**
     * Works on a clone of the given storefront and only looks at the first list of type banner.
     */
    private suspend fun filterConditionalItems(storefront: StorefrontDto): StorefrontDto {
        val storefrontDtoClone = storefront.clone()
        val itemList = storefrontDtoClone.lists ?: return storefrontDtoClone
        // A storefront without lists, or without a list of type "banner", is returned unchanged.
        val bannerList = itemList.firstOrNull { it.type == "banner" } ?: return storefrontDtoClone
        val banners = bannerList.items ?: return storefrontDtoClone

        banners.forEach { banner ->
            val conditionMeta = banner.meta?.conditions?.firstOrNull() ?: return@forEach
            val type = NewsstandsApiConverter.toConditionType(conditionMeta)
            val resource = NewsstandsApiConverter.toResource(conditionMeta)
            // Issue and None resources are never looked up and count as not subscribed, so such a
            // banner can only match a NotSubscribed condition.
            val isSubscribed = when (resource) {
                NewsstandsApiConverter.ConditionTypeResource.Publication -> {
                    isSubscribedToPublication(conditionMeta.publicationId)
                }

                NewsstandsApiConverter.ConditionTypeResource.Product -> {
                    isSubscribedToProduct(conditionMeta.productId)
                }

                NewsstandsApiConverter.ConditionTypeResource.Issue,
                NewsstandsApiConverter.ConditionTypeResource.None -> false
            }

            // validateCondition runs when the subscription state matches the condition type. For
            // example, a Product condition of type NotSubscribed whose product check returns false
            // gets validated, while the same check returning true leaves the banner's meta
            // untouched.
            if (isSubscribed && type == NewsstandsApiConverter.ConditionType.Subscribed ||
                !isSubscribed && type == NewsstandsApiConverter.ConditionType.NotSubscribed
            ) {
                banner.meta?.let(NewsstandsApiConverter::validateCondition)
            }
        }

        return storefrontDtoClone
    }

    /**
     * A null product id gives false without any call. Otherwise res is assigned inside the retryIO
     * block and returned once that block completes.
     */
    private suspend fun isSubscribedToProduct(productId: Int?): Boolean {
        return if (productId != null) {
            var res = false
            retryIO {
                res = subscriptionBannerValidationInteractor.hasSubscriptionToProduct(productId)
            }
            res
        } else {
            false
        }
    }

    /**
     * Same null rule as isSubscribedToProduct, but the retryIO block's value is returned directly.
     */
    private suspend fun isSubscribedToPublication(publicationId: Int?): Boolean {
        return if (publicationId != null) {
            retryIO {
                subscriptionBannerValidationInteractor.hasSubscriptionToPublication(publicationId)
            }
        } else {
            false
        }
    }

    /**
     * Special lists are collected in a fixed order: categories, recommendations, then followed
     * publications. Each needs its configuration flag, and followed publications also need a
     * logged-in user. A null result from the converter adds nothing.
     */
    private suspend fun transformStorefrontDTOToList(storefront: StorefrontDto): List<BaseListItem> {
        var position = 0
        val specialStorefrontItems = mutableListOf<BaseListItem>()
        val storefrontItemsData = mutableListOf<BaseListItem>()

        if (configurationRepository.isStorefrontCategoriesEnabled()) {
            val categories = getStorefrontCategoriesSorted()
            specialStorefrontItems += CategoryList(categories = categories)
        }

        if (configurationRepository.isRecommendationsEnabled()) {
            val recommendations = getRecommendations()
            val recommendationsData = transformRecommendationsToCompactListDto(recommendations)
            val issueRecommendationList =
                newsstandsConverter.convertListItemToRecommendation(recommendationsData)
            issueRecommendationList?.let { specialStorefrontItems.add(it) }
        }
        if (configurationRepository.isFollowedPublicationsEnabled() && userManagerRepository.isUserLogged()) {
            val followedPublicationData = getFollowedPublicationList()
            // The fetched list is relabelled as a publication list with the favorites title before
            // conversion.
            followedPublicationData.type = "publication"

            followedPublicationData.code = "followed_publications"
            followedPublicationData.title =
                resourcesRepository.getString(R.string.storefront_favorites_issues)
            val publicationIssueList =
                newsstandsConverter.convertListItemToPublication(followedPublicationData)
            publicationIssueList?.let { specialStorefrontItems.add(it) }
        }

        // Set before transform so the conversion sees the current login state.
        newsstandsConverter.isUserLogged = userManagerRepository.isUserLogged()
        storefrontItemsData += newsstandsConverter.transform(storefront)

        // The special lists go right after the banner list when there is one
        if (storefrontItemsData.any { it is BannerList }) {
            position = 1
        }

        // Example: transform yields [BannerList, A, B] and the specials are [Categories,
        // Recommendations], giving [BannerList, Categories, Recommendations, A, B]. With no
        // BannerList, the specials go to the front.
        storefrontItemsData.addAll(position, specialStorefrontItems)

        return filterAvailableBanners(storefrontItemsData)
    }

    /**
     * Requests the followed_publications compact list for the current user id, with 1 and 25 as
     * positional arguments, and casts the response to the nested list type.
     */
    private suspend fun getFollowedPublicationList(): CompactListItemDto<List<CompactListItemDto<*>>?> {
        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        val accountId = userManagerRepository.getUserId()

        return newsstandsService.getCompactList(
            cydenexInfo.id,
            "followed_publications",
            1,
            25,
            userId = accountId
        ) as CompactListItemDto<List<CompactListItemDto<*>>?>
    }

    /**
     * Wraps the recommended issues in one list of type recommendation. For each issue, the child's
     * title is the publication name and its subtitle is the issue name. getRecommendations filled
     * these from the recommendation's title and subtitle. The child's id is the publication id,
     * and actionObjectId is the issue id as text.
     */
    private fun transformRecommendationsToCompactListDto(recommendations: List<IssueItemDto>): CompactListItemDto<List<CompactListItemDto<*>>?> {
        val recommendationItems = mutableListOf<CompactListItemDto<Nothing>>()
        val results = CompactListItemDto<List<CompactListItemDto<*>>?>().apply {
            code = STOREFRONT_LIST
            title = resourcesRepository.getString(R.string.storefront_recommended_issues)
            id = RECOMMENDATION_ID
            type = "recommendation"
        }

        recommendations.forEach {
            CompactListItemDto<Nothing>().apply {
                action = "view_publication"
                image = it.coverImage
                type = "publication"
                title = it.publication.name
                subtitle = it.name
                id = Integer.valueOf(it.publicationId)
                actionObjectId = it.id.toString()
                recommendationId = it.recommendationId
                recommendationItems.add(this)
            }

        }

        results.items = recommendationItems

        return results
    }

    /**
     * Requests 25 results from page 1 of the A_MAIN_RECO scenario with no publication or category
     * filter. Each result is mapped into an IssueItemDto holding only the fields the compact list
     * uses.
     */
    private suspend fun getRecommendations(): List<IssueItemDto> {
        val recommendations = recommendationsRepository.getRecommendations(
            totalResults = 25,
            page = 1,
            scenarioId = "A_MAIN_RECO",
            publicationId = null,
            categoryId = null
        )
        return recommendations.map {
            IssueItemDto(
                id = it.issueId,
                name = it.subtitle,
                coverImage = it.coverUrl,
                recommendationId = it.recommendationId,
                publication = PublicationDto(name = it.title),
                publicationId = it.publicationId
            )
        }
    }

    /**
     * Categories whose id is missing from the list below are left out, and ids with no fetched
     * category are skipped. If two fetched categories share an id, only the first found is kept.
     */
    private suspend fun getStorefrontCategoriesSorted(): List<Category> {
        val items = mutableListOf<Category>()
        val categories = categoriesInteractor.getCategories()
        // Category ids in the order they are shown on the storefront
        listOf(
            113, 123, 111, 105, 117, 102, 124, 104, 110, 121, 112, 125, 103,
            119, 120, 106, 107, 122, 114, 108, 118, 116, 109, 115, 3009
        ).forEach { categoryId ->
            categories.find { category -> categoryId == category.id }?.let { items.add(it) }
        }
        return items
    }

    /**
     * All three tracking methods pass the event and its parameters unchanged to the analytics
     * repository.
     */
    fun trackOnCategoryClicked(trackEvent: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(trackEvent, trackParams)
    }

    fun trackOnViewAllClicked(trackEvent: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(trackEvent, trackParams)
    }

    fun trackOnFavoritesClicked(trackEvent: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackEvent(trackEvent, trackParams)
    }

    /**
     * These become the id and code of the recommendations list.
     */
    private companion object {
        const val RECOMMENDATION_ID = 0
        const val STOREFRONT_LIST = "storefront_list_09"
    }
}
