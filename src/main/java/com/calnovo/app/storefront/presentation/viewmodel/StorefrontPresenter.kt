/*
 * Drives the storefront screen by loading its lists through StorefrontInteractor, passing them to
 * the view, and turning taps on issues, banners, categories, stories and "view all" links into
 * navigation and analytics calls. Background work goes through runTask with the injected
 * dispatchers, and its callbacks update the view or navigate. The last loaded list is cached so
 * that a story tap can rebuild the article collection it came from. A product banner stores its
 * id, then checks sign-in and bundle statuses before the subscription page opens, so productId and
 * isFreeTrial are set before that navigation reads them.
 */
package com.calnovo.app.storefront.presentation.viewmodel

import android.util.SparseArray
import android.view.View
import com.ten.stereophilemag.R
import app.zalritia.navigation.AycrNavigator
import com.calnovo.app.article.domain.ArticleSwipeInputExplore
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.base.dialog.DialogNavigator
import com.calnovo.app.base.navigator.IntentNavigator
import com.calnovo.app.storefront.domain.model.Category
import configuration.ConfigurationRepository
import app.navigation3.DeeplinkNavigator
import app.home.banner.ArticleCollection
import app.home.banner.ArticleEntity
import app.home.banner.CampaignIssueListBanner
import app.home.banner.DestinationBanner
import app.home.banner.EmptyBanner
import app.home.banner.ExternalUrlBannerEntity
import app.home.banner.HomeBanner
import app.home.banner.SimpleTitleBanner
import app.home.banner.SpacerBanner
import app.home.banner.SubscriptionBannerItem
import app.home.banner.TitleBanner
import com.calnovo.app.home.navigation.HomeNavigator
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import app.issue.model.Issue
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import app.navigation2.ArticleNavigator2
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.review.PlayStoreReviewInteractor
import app.session.prefs.UserPreferences
import com.calnovo.app.storefront.domain.interactor.StorefrontInteractor
import com.calnovo.app.storefront.presentation.contract.StorefrontContract
import com.calnovo.app.storefront.presentation.contract.StorefrontView
import analytics.CalnovoAnalyticsRepository
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.app.base.domain.model.BaseListItem
import com.calnovo.core.presentation.presenter.TaskPresenter
import resources.ResourcesRepository
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.services.model.response.BundleStatus
import com.calnovo.sharing.model.SharingOrigin
import javax.inject.Inject

class StorefrontPresenter @Inject constructor(
    private val storefrontInteractor: StorefrontInteractor,
    private var view: StorefrontView,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val issueNavigator: IssueNavigator,
    private val aycrSubscriptionPageNavigator: AycrNavigator,
    private val homeNavigator: HomeNavigator,
    private val articlesNavigator: ArticleNavigator2,
    private val dialogNavigator: DialogNavigator,
    private val externalLinksNavigator: IntentNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val configurationRepository: ConfigurationRepository,
    private val reviewInteractor: PlayStoreReviewInteractor,
    private val userManagerRepository: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourcesRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor
) : TaskPresenter(), StorefrontContract {

    companion object {
        /**
         * Passed as the request code when the sign-in screen is opened from a product banner for a
         * signed-out user.
         */
        const val REQUEST_CODE_AUTHENTICATION_AYCR = 1024
    }

    /**
     * Set by checkIfIsNotActiveSubscription just before navigation: true only when the bundle
     * status list is empty.
     */
    private var isFreeTrial: Boolean = false
    /**
     * -1 stands for no product id, both initially and when an EmptyBanner has no targetKey.
     */
    private var productId: Long = -1
    /**
     * Latest list passed to onStorefrontLoaded; onClickStoryItem searches it for the
     * ArticleCollection.
     */
    private var storefrontEntities: List<BaseListItem> = emptyList()

    /**
     * Read from the configuration on every access, not cached.
     */
    override val hasCategories
        get() = configurationRepository.hasCategories()

    /**
     * The ghost placeholder shows until onStorefrontLoaded or onStorefrontRequestError hides the
     * loading. On success the conditional reload starts before the first result is shown, so a
     * second result can replace the first.
     */
    override fun loadStorefront() {
        view.showGhostMode()
        runTask(
            task = { storefrontInteractor.getStorefront() },
            onSuccess = { storefront ->
                checkPendingItems()
                onStorefrontLoaded(storefront)
            },
            onError = { onStorefrontRequestError(it) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * A null result is ignored, so only a non-null list replaces the storefront already shown;
     * when it does, onStorefrontLoaded runs again, including its review request.
     */
    private fun checkPendingItems() {
        runTask(
            task = { storefrontInteractor.getStorefrontWithConditions() },
            onSuccess = { storefrontEntities ->
                storefrontEntities?.let { storefront -> onStorefrontLoaded(storefront) }
            },
            // Failures keep the storefront that is already shown
            onError = { },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onSwipedToRefresh() {
        loadStorefront()
    }

    override fun onLoadingCancelled() {
        // Cancelling has no handling of its own here; it delegates to the teardown in
        // TaskPresenter.
        onDestroy()
    }

    override fun onClickRetryButton() {
        loadStorefront()
    }

    override fun onClickIssueItem(sharedView: View, issueView: Issue, sourceScreen: String) {
        issueNavigator.navigateToIssueDetail(issueView, sharedView, sourceScreen)
    }

    override fun onClickRecommendationItem(
        sharedView: View,
        issueView: Issue,
        sourceScreen: String
    ) {
        // Tracking runs as its own task and does not wait, so navigation happens regardless of how
        // tracking ends.
        trackRecClickEventYusp(issueView.publicationId, issueView.recommendationId)
        issueNavigator.navigateToIssueDetail(issueView, sharedView, sourceScreen)
    }

    override fun onClickBannerItem(bannerItem: HomeBanner) {
        // userId stays null for signed-out users.
        val userId = if (userManagerRepository.isUserLogged()) {
            userManagerRepository.getUserId()
        } else {
            null
        }
        // Only SimpleTitleBanner uses userId; banner types without a branch do nothing.
        when (bannerItem) {
            is TitleBanner -> {
                // targetKey must hold a decimal integer: orEmpty turns null into "", and toInt
                // throws NumberFormatException for that or any other non-numeric text.
                val id = bannerItem.targetKey.orEmpty().toInt()
                val title = bannerItem.title.orEmpty()
                issueListNavigator.navigateToCategoryIssueList(id, title)
            }
            is SimpleTitleBanner -> {
                val code = bannerItem.targetKey ?: ""
                val title = bannerItem.title ?: ""
                val type = bannerItem.type ?: ""
                // 0 is passed as the source screen, the same value onViewAllClicked passes for
                // list type 0.
                issueListNavigator.navigateToIssueList(code, title, type, 0, userId = userId)
            }
            is CampaignIssueListBanner -> {
                val code = bannerItem.targetKey ?: ""
                val title = bannerItem.title ?: ""
                val campaignCode = bannerItem.campaignCode ?: ""
                issueListNavigator.navigateToCampaignIssueList(code, title, campaignCode)
            }
            is ExternalUrlBannerEntity -> {
                externalLinksNavigator.navigateToUrl(bannerItem.targetKey ?: "")
            }
            is SpacerBanner -> {
                // THIS SHOULD DO NOTHING
            }
            is EmptyBanner -> {
                // The id is kept in a field because the subscription check finishes asynchronously
                // and navigateToAycrSubscriptionPage reads it afterwards; for example targetKey
                // "42" gives 42 and a null key gives -1.
                productId = bannerItem.targetKey?.toLong() ?: -1L
                if (userManagerRepository.isUserLogged()) {
                    checkIfIsNotActiveSubscription()
                } else {
                    navigateToSignIn()
                }
            }
            is SubscriptionBannerItem -> {
                // A null targetKey becomes -1, while non-numeric text throws
                // NumberFormatException.
                homeNavigator.navigateToHomeAndOpenSubscriptionDialog(
                    bannerItem.targetKey?.toInt() ?: -1
                )
            }
            is DestinationBanner -> {
                // targetKey must be non-null here, or the !! throws NullPointerException.
                deeplinkNavigator.openDeeplink(bannerItem.targetKey!!)
            }
        }
    }

    /**
     * The subscription page opens only when the status list is non-null and holds no ACTIVE entry;
     * a null list falls through to the already-subscribed dialog. For example, [] opens it with
     * isFreeTrial true, a single non-ACTIVE status opens it with isFreeTrial false, and any list
     * containing ACTIVE shows the dialog.
     */
    override fun checkIfIsNotActiveSubscription() {
        runTask(
            task = { accessSubscriptionValidationInteractor.getBundleStatuses() },
            onSuccess = { bundleStatusList ->
                if (bundleStatusList?.none { it == BundleStatus.ACTIVE } == true) {
                    isFreeTrial = bundleStatusList.isEmpty()
                    navigateToAycrSubscriptionPage()
                } else {
                    val resourceId = R.string.already_subscribed_dialog
                    dialogNavigator.showDialog(resourceId)
                }
            },
            onError = {
                view.showSnackbar(R.string.unexpected_error)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Reads productId and isFreeTrial, which must be set first by the banner tap and by
     * checkIfIsNotActiveSubscription.
     */
    private fun navigateToAycrSubscriptionPage() {
        aycrSubscriptionPageNavigator.navigateToAycrSubscriptionPage(productId, isFreeTrial)
    }

    private fun navigateToSignIn() {
        authenticationNavigator.navigateToWelcomeForResult(
            title = view.getSignInTitle(),
            sourceScreen = view.getSourceScreen(),
            requestCode = REQUEST_CODE_AUTHENTICATION_AYCR
        )
    }

    /**
     * The list is cached before it is shown so that later story clicks see the same items the view
     * shows. A review request is made on every load, including the extra load from
     * checkPendingItems.
     */
    private fun onStorefrontLoaded(storefrontEntities: List<BaseListItem>) {
        this.storefrontEntities = storefrontEntities
        view.hideLoading()
        view.loadStorefrontLists(storefrontEntities)
        reviewInteractor.requestReview()
    }

    override fun onClickCategory(category: Category, adapterPosition: Int) {
        // Analytics parameters are keyed by string resource ids, and values are sent as strings.
        val params = SparseArray<String>().apply {
            put(com.calnovo.sdk.R.string.an_param_category_id, category.id.toString())
            put(R.string.an_param_card_pos, adapterPosition.toString())
        }
        // The event is tracked before navigation, with the category id and its adapter position.
        storefrontInteractor.trackOnCategoryClicked(
            R.string.an_click_category_storefront,
            params
        )
        issueListNavigator.navigateToCategoryIssueList(category.id, category.name)
    }

    override fun onClickStoryItem(story: ArticleEntity) {
        // The loading indicator stays until the openArticles task reports success or failure.
        view.showLoading(false)
        trackActionOpenExploreArticle(story)
        runTask(
            task = {
                val featuredList =
                    storefrontEntities
                        .filterIsInstance<ArticleCollection>()
                        .first()
                val articleListIds: List<IssueArticleId> = featuredList.items
                    .map { IssueArticleId(it.issueId, (it as ArticleEntity).id) }
                val indexArticle = featuredList.items.indexOf(story)
                val tab = FeaturedArticlesTab(
                    tabName = featuredList.name ?: "",
                    listCode = featuredList.code ?: ""
                )
                val articleSwipeInput = ArticleSwipeInputExplore(
                    nextPage = 1,
                    articlesTab = tab
                )
                calnovoSdkInteractor.openArticles(
                    articles = articleListIds,
                    position = indexArticle,
                    origin = SharingOrigin.EXPLORE,
                    action = resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_storefront),
                    xmlShareSettings = articleSwipeInput
                )
            },
            onSuccess = { view.hideLoading() },
            onError = {
                view.hideLoading()
                onStoryRequested(story, it)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Every opened story sends publication, issue and article ids and names, with the list id
     * fixed to the explore-free source string rather than the collection's own code.
     */
    override fun trackActionOpenExploreArticle(story: ArticleEntity) {
        val params = SparseArray<String>().apply {
            put(R.string.zsdk_an_param_publication_id, story.publicationId.toString())
            put(R.string.zsdk_an_param_issue_id, story.issueId.toString())
            put(R.string.zsdk_an_param_article_id, story.id.toString())
            put(R.string.zsdk_an_param_article_name, story.title)
            put(R.string.zsdk_an_param_publication_name, story.publication)
            put(
                com.calnovo.sdk.R.string.an_param_list_id,
                resources.getString(com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free)
            )
        }
        calnovoAnalyticsRepository.trackEvent(R.string.an_action_open_explore_article, params)
    }

    private fun onStoryRequested(story: ArticleEntity, error: Throwable) {
        // isNetworkError decides which view callback runs; every other failure counts as
        // unexpected.
        if (error.isNetworkError()) {
            view.onGetStoryNetworkError(story)
        } else {
            view.onGetStoryUnexpectedError(story)
        }
    }

    /**
     * The view-all event is tracked for every recyclerViewId, but only 0, 1, 3 and 4 lead to
     * navigation; other values only track.
     */
    override fun onViewAllClicked(listCode: String, listTitle: String, listType: String, recyclerViewId: Int) {
        val params = SparseArray<String>().apply {
            put(com.calnovo.sdk.R.string.an_param_list_id, listCode)
            put(R.string.an_param_list_type, listType)
            put(R.string.an_param_list_name, listCode.translateToName())
        }
        storefrontInteractor.trackOnViewAllClicked(
            R.string.an_click_list_view_all,
            params
        )
        // recyclerViewId tells which kind of storefront list was opened
        when (recyclerViewId) {
            1 -> {
                // Only when free articles are enabled and the configured list is empty does this
                // switch to the articles tab; a disabled flag also leads to the featured "free"
                // list.
                if (configurationRepository.isFreeArticlesEnabled() &&
                    configurationRepository.getFreeArticles().isEmpty()
                ) {
                    homeNavigator.navigateToTab(HomeNavigator.HomeTab.ArticlesTab2())
                } else {
                    articlesNavigator.navigateToFeaturedArticlesList("free")
                }
            }
            0, 3 -> {
                val userId = if (userManagerRepository.isUserLogged()) {
                    userManagerRepository.getUserId()
                } else {
                    null
                }
                // This list code goes to the followed list with an extra favorites event instead
                // of the generic issue list.
                if (listCode == "followed_publications") {
                    val paramView = SparseArray<String>().apply {
                        put(R.string.an_storefront, view.getSourceScreen())
                    }
                    storefrontInteractor.trackOnFavoritesClicked(
                        R.string.an_click_favorites_list,
                        paramView
                    )
                    issueListNavigator.navigateToFollowedList(false)
                } else {
                    issueListNavigator.navigateToIssueList(
                        listId = listCode,
                        listTitle = listTitle,
                        listType = listType,
                        sourceScreen = recyclerViewId,
                        userId = userId
                    )
                }
            }
            4 -> {
                issueListNavigator.navigateToRecommendationsIssueList(
                    title = listTitle,
                    listId = recyclerViewId
                )
            }
        }
    }

    /**
     * Loading is hidden before the error view is chosen, so a failed refresh does not leave the
     * ghost placeholder showing.
     */
    private fun onStorefrontRequestError(error: Throwable) {
        view.hideLoading()
        if (error.isNetworkError()) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        // Only a task is given, with no success or error handling here, so the result of tracking
        // is not passed to the view.
        runTask(
            task = {
                recommendationsInteractor.trackRecClickEvent(
                    "A_MAIN_RECO",
                    publicationId,
                    recommendationId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }
}
