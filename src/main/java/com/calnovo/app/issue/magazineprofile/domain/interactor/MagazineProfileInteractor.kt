/*
 * Backs an issue profile screen by loading an issue's table of contents and recommendations,
 * opening the reader, setting up sharing and sending analytics events. Each call goes straight to
 * one of the injected repositories, services or interactors, and the class keeps no state beyond
 * those dependencies. Most events go to CalnovoAnalyticsRepository as a SparseArray keyed by
 * string resource ids. Recommendation events go to RecommendationsInteractor inside launchTask
 * blocks that use the injected dispatchers. openReader chains the reader, two tracking calls and
 * the review prompt in a fixed order.
 */
package com.calnovo.app.issue.magazineprofile.domain.interactor

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import configuration.ConfigurationRepository
import app.analytics2.Analytics
import app.issue.model.Issue
import app.issue.toc.model.IssueTocInformationList
import javax.inject.Inject
import app.network.api.CydenexService
import app.database.repository.NewsstandsDatabaseRepository
import tracking.PurchaseTracker
import resources.ResourcesRepository
import com.calnovo.app.review.PlayStoreReviewInteractor
import com.calnovo.app.reader.domain.repository.CalnovoSdkRepository
import app.sharing.SharingMenu
import share.SharingListener
import app.issue.toc.IssueTocMapper

class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingMenu,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CydenexService,
    private val reviewInteractor: PlayStoreReviewInteractor,
    private val magazineProfileAnalytics: PurchaseTracker,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /**
     * Its ordinals don't match the period codes that getType reads: Access has ordinal 1 but code
     * 4. Compare values, not ordinal, when persisting or mapping.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {
            /**
             * Maps a numeric period code to a type, for example 2 gives Count and 3 gives Time.
             * Every other value, including 0 and negatives, falls back to SingleIssue, so an
             * unknown code looks the same as code 1.
             */
            fun getType(period: Int): SubscriptionType {
                return when (period) {
                    1 -> SingleIssue
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }

    /**
     * The cancel call is made inside the lambda handed to launchTask, not directly on the caller's
     * stack.
     */
    fun cancelDownload(issueId: Int) {
        // Uses a fresh set of default dispatchers instead of the injected ones
        launchTask({
            calnovoSdkRepository.cancelDownload(issueId)
        }, coroutineDispatchers = CoroutineDispatchers())
    }

    /**
     * Returns null when the cydenex is disabled, so callers must treat null as "no table of
     * contents" and not as a failure. Otherwise the cydenex id stored in the local database is
     * used, and at most 100 entries are requested.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocInformationList? {
        if (configurationRepository.isCydenexDisabled()) {
            return null
        } else {
            // The stored cydenex record is read again on every call, and its id picks the remote
            // source for the request below.
            val dto = newsstandsDatabaseRepository.getCydenexInfo()
            val issueTocs = newsstandsService.getIssueTocs(dto.id, issueId, 100)

            // The raw response is converted by IssueTocMapper, so the caller never sees the
            // service's own types.
            return IssueTocMapper.transformToIssueTocList(issueTocList = issueTocs)
        }
    }

    /**
     * Returns null when recommendations are disabled, which tells the caller to skip the section.
     * When enabled, it requests 25 items of page 1 for the "A_ITEM_YMAL" placement.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        // The flag is checked on every call, so a change in configuration takes effect on the next
        // load.
        return if (recommendationsInteractor.areRecommendationsEnabled) {
            recommendationsInteractor.getRecommendations(
                publicationId = publicationId,
                totalResults = 25,
                page = 1,
                listName = "A_ITEM_YMAL"
            )
        } else {
            null
        }
    }

    /**
     * The steps run in sequence. If openReader throws, none of the tracking calls or the review
     * prompt happen. The tracking calls are only issued after the reader call returns.
     */
    suspend fun openReader(issueId: Int, publicationId: Int, isCheckoutAccess: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        // publicationId is turned into a String here because trackOpenIssueClickEvent takes it in
        // that form.
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isCheckoutAccess)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.showReviewPrompt()
    }

    /**
     * Nothing is shared right away. A listener carrying the issue and publication details is
     * installed on the sharing menu. When sharing is disabled, the method does nothing, and any
     * listener set earlier stays in place.
     */
    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String) {
        if (configurationRepository.isSharingEnabled()) {
            val listener = SharingListener(issueId, issueName, publicationId, publicationName)
            sharingRepository.setSharingListener(listener)
        }
    }

    fun shouldHandleGooglePurchase() = configurationRepository.isGooglePurchaseEnabled()

    /**
     * The publication name key comes from the SDK's resources, while the id keys come from the
     * app's resources. Keep these sources in step when adding parameters.
     */
    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_add_library, params)
    }

    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        position: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    ) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        // The article id is only added when it is given, so events without an article carry no key
        // for it.
        articleId?.let {
            params.put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        params.put(R.string.an_param_clicked_card_position, position.toString())
        params.put(R.string.an_param_clicked_list_name, listName)
        params.put(com.calnovo.sdk.R.string.an_param_source_screen, sourceScreen)
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_profile_card, params)
        // The match is case-sensitive and looks for substrings. "Recommended for you" matches, but
        // "RECOMMENDED" does not, so those clicks would reach the analytics log without a
        // recommendation click event.
        if (listName.contains("Recommended")
            || listName.contains("recommendation")
        ) {
            // recommendationId may be null and is passed on unchanged.
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    /**
     * productType is forwarded as the quantity of the buy-init event. dto and offerCode are only
     * used on the subscription path.
     */
    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        isAutoRenew: Boolean,
        dto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        offerCode: String?,
        sourceScreen: String
    ) {
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                // The single-issue path sends the issue id with the buy-init event.
                trackBuyInitEventYusp(publicationId, issueId, productType)
                magazineProfileAnalytics.trackOnClickSingleIssueEvents(
                    issueId,
                    publicationId,
                    sourceScreen
                )
            }
            PurchaseMode.SUBSCRIPTION -> {
                // The subscription path sends a null issue id to buy-init, but still passes
                // issueId to the subscription tracker.
                trackBuyInitEventYusp(publicationId, null, productType)
                magazineProfileAnalytics.trackOnClickSubscriptionEvents(
                    issueId,
                    publicationId,
                    dto,
                    offerCode,
                    frequency,
                    sourceScreen,
                    isAutoRenew
                )
            }
            else -> Unit
        }
    }

    fun trackClickSignInReaderAppEvent() {
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_sign_in_reader_app)
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_start_reading_reader_app)
    }

    /**
     * Unlike the other trackers, the ids arrive already as Strings and are stored unchanged.
     */
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_issue_id, issueId)
        params.put(R.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_category, params)
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_detail_more, params)
    }

    fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String) {
        // The keys are resolved to plain strings here and the event goes through the static
        // Analytics object, not through calnovoAnalyticsRepository. The two paths log the same
        // parameter names in different ways.
        val params = HashMap<String, String>().apply {
            put(resourcesRepository.getString(R.string.an_param_publication_id), publicationId.toString())
            put(resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_publication_name), publicationName)
            put(resourcesRepository.getString(R.string.an_param_issue_id), issueId.toString())
            put(resourcesRepository.getString(com.calnovo.sdk.R.string.an_param_source_screen), sourceScreen)
        }
        Analytics.logEvent(resourcesRepository.getString(R.string.an_event_open_issue_profile), params)
        // Every profile open also sends a recommendation view event for the publication.
        trackViewEventYusp(publicationId)
    }

    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        // The list type is a fixed value resolved through getAnalyticsValue, so this event always
        // reports the articles list type.
        params.put(R.string.an_param_list_type, calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_issue_profile_list_type_articles))
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_profile_view_all, params)
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<Issue>) {
        launchTask({
            // Keeps the order of the recommendations, and duplicate publication ids stay in the
            // list.
            val list = recommendations.map { it.publicationId }
            recommendationsInteractor.trackShowRecommendActionEvent(
                scenario = "A_ITEM_YMAL",
                publicationIds = list
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    fun trackStartPurchase() {
        // Logged by a literal event name instead of a resource id, so renaming it means editing
        // this string.
        calnovoAnalyticsRepository.trackEventByName("ClickStartPurchase")
    }

    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        launchTask({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId = publicationId,
                issueId = issueId,
                quantity = productType,
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String, isCheckoutAccess: Boolean) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId)
        params.put(R.string.an_param_issue_id, issueId.toString())
        // The access type value is chosen by the flag: checkout when true and entitlement
        // otherwise. Exactly one of the two is always set.
        if (isCheckoutAccess) {
            params.put(R.string.an_param_access_type, calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_access_type_checkout))
        } else {
            params.put(R.string.an_param_access_type, calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_access_type_entitlement))
        }
        calnovoAnalyticsRepository.logEvent(R.string.an_click_issue_profile_read, params)
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launchTask({
            recommendationsInteractor.trackReadEvent(
                publicationId = publicationId,
                issueId = issueId
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        launchTask({
            // The publication id is sent as placementId and the recommendation id as
            // pagePublicationId, in the scenario shared with the recommendation calls above.
            recommendationsInteractor.trackRecClickEvent(
                scenario = "A_ITEM_YMAL",
                placementId = publicationId,
                pagePublicationId = recommendationId
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }

    private fun trackViewEventYusp(publicationId: Int) {
        launchTask({
            // Called only from trackOpenIssueProfileEvent, so there is one view event per profile
            // open.
            recommendationsInteractor.trackViewEvent(
                publicationId = publicationId
            )
        }, coroutineDispatchers = coroutineDispatchers)
    }
}
