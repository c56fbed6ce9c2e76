/*
 * Drives the magazine issue profile screen: it loads an issue's details, table of contents,
 * recommendations and follow status, turns the issue's single-issue and subscription access states
 * into purchase buttons, and runs the purchase flows those buttons start. Loading starts in
 * getIssueDetail, and getIssueInformation fills the lateinit issueDetail that the click handlers
 * and renderers read. It then fetches the two access states into singleIssueState and
 * subscriptionState. Click handlers set purchaseMode first, then branch on those states toward
 * sign-in, a free-purchase dialog, the purchase summary, Google billing or the start-reading page.
 * A Google purchase passes through launchPurchase, queryPurchases, onGooglePurchaseUpdated,
 * sendZenithOrder and verifyOrderResponse, ending on the thank-you page, and every async step goes
 * through runTask and reports to the view as a PurchaseStatus.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import app.zalritia.navigation.AycrNavigator
import app.subscription.aycr.AycrSubscriptionHelper
import billing.BillingManager
import com.ten.stereophilemag.R
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueAccessState
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import configuration.ConfigurationRepository
import app.environment.toIssueDetailDdo
import app.environment.toPriceDdo
import com.calnovo.app.base.dialog.DialogNavigator
import app.feed.FollowItemEntity
import app.feed.SourcedItem
import app.issue.model.Issue
import app.issue.model.IssueDetail
import app.issue.model.IssueList
import app.issue.model.Price
import app.issue.model.Price.Coupon
import purchase.mapping.PurchaseInfoMapper
import app.navigation.PurchaseNavigator
import app.purchase.OrderResult
import billing.PeriodFormatter
import com.calnovo.core.presentation.price.PriceFormatter
import resources.ResourcesRepository
import app.session.prefs.UserPreferences
import app.purchase2.ErrorType
import app.purchase2.PurchaseStatus
import analytics.PurchaseAnalytics
import app.subscription.model.Subscription
import timber.log.Timber
import com.calnovo.app.issue.toc.domain.model.TocStory
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Regex for a run of one or more whitespace characters; the free-trial label replaces each such
 * run with SINGLE_WHITESPACE, so "a  \n b" becomes "a b".
 */
private const val STRIKE_THROUGH_STD = "\\s+"
private const val SINGLE_WHITESPACE = " "
/**
 * Passed to showFollowedPublicationSuccess after a follow succeeds, while UNFOLLOW_PUBLICATION
 * goes with a successful unfollow, so the view receives a different value for each outcome.
 */
private const val FOLLOW_PUBLICATION = 1000
private const val UNFOLLOW_PUBLICATION = 1001
/**
 * Coupon type value that isMiniSubscription compares against; a coupon of this type makes
 * showDiscountMagazineSubscriptionPrice show the discounted price over the coupon's issue count
 * instead of the regular discount layout.
 */
private const val MINI_SUBSCRIPTION = 3

/**
 * Implements MagazineProfileView, so the view calls its click handlers as function-typed
 * properties; the fields marked internal are visible to other code in the same module.
 */
class MagazineProfilePresenter @Inject constructor(
    internal val view: MagazineProfileHybridView,
    private val cydenexInteractor: CydenexInteractor,
    internal val magazineProfileInteractor: MagazineProfileInteractor,
    internal val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val userManagerRepository: UserPreferences,
    private val connectivityRepository: ConnectivityRepository,
    private val issueMapper: IssueMapper,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val aycrSubscriptionPageNavigator: AycrNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val issueNavigator: IssueNavigator,
    internal val validatorInteractor: ValidationInteractor,
    private val configurationRepository: ConfigurationRepository,
    internal val resources: ResourcesRepository,
    private val followItemInteractor: FollowItemInteractor,
    private val aycrStartReadingInteractor: AycrSubscriptionHelper,
    private val paymentsManager: BillingManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val dialogNavigator: DialogNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val purchasesNavigator: PurchaseNavigator,
    private val purchaseAnalytics: PurchaseAnalytics
) : TaskPresenter(), MagazineProfileView {

    /**
     * Set by the single-issue and subscription click handlers before any purchase work starts. The
     * analytics item type, sendZenithOrder, makeFreePurchase and the click replay in the two
     * status fetchers all read it, and sendZenithOrder requires it to be non-null.
     */
    override var purchaseMode: PurchaseMode? = null
    /**
     * Last single-issue access state returned by getSingleIssueStatus. It stays null until that
     * request succeeds, and while it is null a logged-in single-issue click does nothing after
     * tracking.
     */
    private var singleIssueState: IssueAccessState? = null
    /**
     * Last subscription validation state returned by getSubscriptionStatus. While it is null, a
     * logged-in subscription click does nothing after tracking, and showReaderClauseSubscription
     * renders nothing.
     */
    private var subscriptionState: ValidationState? = null
    /**
     * Assigned inside getIssueInformation's task, and reading it earlier throws
     * UninitializedPropertyAccessException. For that reason refreshMagazineStatus,
     * onClickShareButton and the follow path check ::issueDetail.isInitialized before using it.
     */
    internal lateinit var issueDetail: IssueDetail
    /**
     * Last non-null recommendation list; only trackShowRecommendActionEventYusp reads it.
     */
    private var recommendations: List<Issue>? = null
    /**
     * Follow record for this publication, or null when the publication is not followed or the
     * query failed. onClickFollowPublicationButton uses it to choose between an unfollow, which
     * needs the record's id, and a follow.
     */
    private var followItemEntity: FollowItemEntity? = null
    /**
     * Stories of the loaded table of contents. The list stays empty when no issue id was given or
     * the response was null.
     */
    internal var tocStories: List<TocStory> = listOf()

    /**
     * Works as a pair with onDestroy, which ends the billing connection.
     */
    override fun initializePresenter() {
        // Only Google billing needs the billing connection opened up front.
        if (isGooglePurchase) {
            paymentsManager.startConnection()
        }
    }

    /**
     * Starts the screen's loads one after another without waiting for any of them: issue details
     * (which then chain the access-state checks), the table of contents, recommendations and, when
     * the configuration enables it, the follow status. A null issueId skips the table of contents.
     */
    override fun getIssueDetail(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?
    ) {
        getIssueInformation(publicationId, issueId, campaignCode)
        getTocList(issueId, publicationId)
        getRecommendations(publicationId)
        // For logged-out users the view gets followPublicationStatus(true) directly with no
        // request, because both getFollowPublication overloads return early when nobody is logged
        // in.
        if (configurationRepository.hasFollowPublication()) {
            getFollowPublication(publicationId)
            if (!userManagerRepository.isUserLogged()) {
                view.followPublicationStatus(status = true)
            }
        }
    }

    private fun getIssueInformation(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?
    ) {
        // The task maps the interactor's pair (issue first, publication second) into issueDetail.
        // The access-state checks, rendering and follow query run only after that succeeds,
        // because all of them read the new issueDetail.
        runTask(
            task = {
                val issuePair = cydenexInteractor.getIssueAndPublicationDetails(
                    publicationId = publicationId,
                    issueId = issueId,
                    relationshipKey = campaignCode
                )
                with(issuePair) {
                    // The two status fetchers below rely on this assignment having happened; if
                    // the mapping throws, onError runs and issueDetail stays uninitialized.
                    issueDetail = issueMapper.mapToIssueDetailView(first, second)
                }
            },
            onSuccess = {
                getSingleIssueStatus(
                    issueDetail = issueDetail,
                    campaignCode = campaignCode
                )
                getSubscriptionStatus(
                    issueDetail = issueDetail,
                    campaignCode = campaignCode
                )
                showIssueData(issueDetail)
                if (configurationRepository.hasFollowPublication()) {
                    // Re-queries follow status with the full publication item now that the name
                    // and category are known. Its result overwrites followItemEntity and the
                    // button just as the id-only query from getIssueDetail does, so whichever
                    // finishes last decides what is shown.
                    getFollowPublication(issueDetail)
                }
            },
            onError = {
                handleError(it, publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Overload for an already loaded issueDetail. It sends the publication name and first category
     * along with the query, so issueDetail.categories must not be empty, because first() throws
     * NoSuchElementException on an empty list.
     */
    private fun getFollowPublication(issueDetail: IssueDetail) {
        if (userManagerRepository.isUserLogged()) {
            // Any returned record means the publication is followed, and the first record is kept
            // for a later unfollow. On failure the button shows not-followed and the record is
            // cleared, so the next click tries a follow.
            runTask(
                task = {
                    followItemInteractor.getFollowStatus(
                        sourcedItem = SourcedItem.PublicationItem(
                            publicationName = issueDetail.publicationName,
                            categoryId = issueDetail.categories.first().id,
                            sourceScreen = view.sourceScreen
                        ),
                        itemId = issueDetail.publicationId
                    )
                },
                onSuccess = {
                    followItemEntity = it.firstOrNull()
                    view.showFollowPublication(status = it.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(status = false)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Id-only overload that can run before issueDetail exists; getIssueDetail and
     * refreshMagazineStatus use it. Results are handled the same way as in the other overload.
     */
    private fun getFollowPublication(publicationId: Int) {
        if (userManagerRepository.isUserLogged()) {
            runTask(
                task = {
                    followItemInteractor.getFollowStatus(
                        sourcedItem = SourcedItem.PublicationItem(sourceScreen = view.sourceScreen),
                        itemId = publicationId
                    )
                },
                onSuccess = {
                    followItemEntity = it.firstOrNull()
                    view.showFollowPublication(status = it.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(status = false)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * This getter and the three below it read the interactor or the configuration again on every
     * access; none of them caches a value.
     */
    override val isGooglePurchase: Boolean
        get() = magazineProfileInteractor.shouldHandleGooglePurchase()

    override val isReaderClausedApp: Boolean
        get() = configurationRepository.isReaderClausedApp()

    override val hasFollowPublication: Boolean
        get() = configurationRepository.hasFollowPublication()

    override val hasShareOption: Boolean
        get() = configurationRepository.hasShareOption()

    /**
     * Price-per-issue text for a subscription. The issue count is issueDetail.numIssues when
     * positive, otherwise the default subscription's credits. Example: a regularPrice of 24.0 over
     * 12 issues gives 2.0, which is formatted in the subscription's currency and wrapped as
     * "(formatted price/unit label)".
     */
    private fun getPricePerIssue(subscription: Subscription): String {
        val numIssues = if (issueDetail.numIssues > 0) {
            issueDetail.numIssues
        } else {
            issueDetail.defaultSubscription?.product?.credits ?: 0
        }

        // When there is no usable count (numIssues not positive and no credits), an empty string
        // is returned before any division takes place.
        return if (numIssues == 0) {
            ""
        } else {
            val priceValue = subscription.price.regularPrice / numIssues
            val formattedPrice = subscription.price.currencyCode?.let {
                PriceFormatter.formatPrice(it, priceValue)
            }
            val pricePerIssueLabel = resources.getString(R.string.price_per_issue_unit)
            "($formattedPrice/$pricePerIssueLabel)"
        }
    }

    /**
     * Converts each recommendation into an Issue for the list. A null result leaves
     * recommendations untouched and shows nothing. The ghost placeholder is hidden on success and
     * on error. Errors pass no issue id, so a refused mobile-data download here only resets the
     * view to Idle.
     */
    private fun getRecommendations(publicationId: Int) {
        runTask(
            task = {
                magazineProfileInteractor.getRecommendations(publicationId)?.map {
                    Issue(
                        issueId = it.id,
                        publicationId = it.publicationId.toInt(),
                        issueName = it.name,
                        coverImage = it.coverImage,
                        publicationName = it.publication.name,
                        recommendationId = it.recommendationId
                    )
                }
            },
            onSuccess = { issues ->
                issues?.let {
                    recommendations = it
                    // Tags the list with its own code value, as the recent, special and
                    // table-of-contents lists get theirs. An empty list is stored in
                    // recommendations but never shown.
                    val list = IssueList(it.toMutableList()).apply { code = "2" }
                    list.issues.takeIf { issues -> !issues.isNullOrEmpty() }?.let {
                        view.showRecommendedIssues(list)
                    }
                }
                view.hideRecommendationsListGhostModeView()
            },
            onError = {
                handleError(it, publicationId = publicationId)
                view.hideRecommendationsListGhostModeView()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Runs only for a known issue id. tocStories is replaced even when the list is not shown. The
     * list reaches the view only when it has items, and the ghost placeholder is hidden either
     * way.
     */
    private fun getTocList(issueId: Int?, publicationId: Int) {
        issueId?.let {
            runTask(
                task = {
                    magazineProfileInteractor.getIssueTocInformationList(issueId = it)
                },
                onSuccess = { tocList ->
                    tocStories = tocList?.stories ?: listOf()
                    tocList?.code = "3"
                    tocList?.takeIf { !tocList.items.isNullOrEmpty() }?.let {
                        // The code is set on tocList before this check, so the view receives the
                        // tagged list together with the ids it needs for later story clicks.
                        view.showTocList(
                            it,
                            issueId,
                            publicationId
                        )
                    }
                    view.hideTocListGhostModeView()
                },
                onError = {
                    handleError(it, publicationId, issueId)
                    view.hideTocListGhostModeView()
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Reports recommendations only after a non-empty list has been loaded; before
     * getRecommendations succeeds this does nothing.
     */
    override val trackShowRecommendActionEventYusp: () -> Unit = {
        if (recommendations?.isNotEmpty() == true)
            magazineProfileInteractor.trackShowRecommendActionEventYusp(recommendations!!)
    }

    /**
     * Shows loading while startReaderForIssue runs and returns the view to Idle when it finishes.
     * Errors go through handleError with the loaded issue's ids, so issueDetail must be
     * initialized before this is invoked.
     */
    override val openReader: (Boolean) -> Unit = { freeAccess ->
        view.render(PurchaseStatus.Loading())
        runTask(
            task = {
                startReaderForIssue(freeAccess)
            },
            onSuccess = {
                view.render(PurchaseStatus.Idle)
            },
            onError = {
                handleError(it, issueDetail.publicationId, issueDetail.issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Tracks the card click with its position, list name, recommendation id and source screen,
     * then opens the issue detail and passes along the tapped view.
     */
    override val openIssueDetail: (Issue, View, String, Int, String) -> Unit = {
            issueView: Issue, sharedView: View, sourceScreen: String, position: Int, listName: String ->
        magazineProfileInteractor.trackClickIssueProfileCard(
            publicationId = issueView.publicationId,
            issueId = issueView.issueId,
            recommendationId = issueView.recommendationId,
            position = position,
            listName = listName,
            sourceScreen = sourceScreen
        )
        issueNavigator.navigateToIssueDetail(issueView, sharedView, sourceScreen)
    }

    override val openIssueCover: (View, String, String) -> Unit =
        { sharedImageView: View, publicationName: String, issueCoverImage: String ->
            issueNavigator.navigateToIssueCover(sharedImageView, publicationName, issueCoverImage)
        }

    /**
     * Tracks the click with the string ids, then opens the category's issue list by category id
     * and title.
     */
    override val openIssueCategory: (Int, String, String, String) -> Unit =
        { categoryId: Int, categoryTitle: String, issueId: String, publicationId: String ->
            magazineProfileInteractor.trackOnOpenCategoryClick(issueId, publicationId)
            issueListNavigator.navigateToCategoryIssueList(
                categoryId,
                categoryTitle
            )
        }

    /**
     * Follows the same loading pattern as openReader. A null recommendation id is tracked as an
     * empty string, and errors use this story's own issue and publication ids rather than
     * issueDetail.
     */
    override val openTocStory: (Int, Int, String, Int, Int, String?) -> Unit =
        { storyId, position, listName, issueId, publicationId, recommendationId ->
            view.render(PurchaseStatus.Loading())
            runTask(
                task = {
                    openTocStoryAndTrack(
                        position,
                        publicationId,
                        issueId,
                        recommendationId.orEmpty(),
                        listName,
                        storyId
                    )
                },
                onSuccess = {
                    view.render(PurchaseStatus.Idle)
                },
                onError = {
                    handleError(it, publicationId, issueId)
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }

    override val openTocList: (Int, Int) -> Unit = { issueId: Int, publicationId: Int ->
        magazineProfileInteractor.trackOpenTocListClickEvent(issueId, publicationId)
        issueListNavigator.navigateToTocList(issueId, publicationId)
    }

    /**
     * Tracking uses the ids passed in, but navigation passes the presenter's loaded issueDetail,
     * which must already be initialized.
     */
    override val openIssueMoreInfo: (Int, Int) -> Unit = { issueId: Int, publicationId: Int ->
        magazineProfileInteractor.trackOpenIssueMoreInfoEvent(issueId, publicationId)
        issueNavigator.navigateToIssueMoreDetail(issueDetail)
    }

    override val openRecommendationsList: (String, Int) -> Unit = { title: String, publicationId: Int ->
        issueListNavigator.navigateToRecommendationsIssueList(title, publicationId)
    }

    override val openPublicationIssueList: (Int, Int) -> Unit = { issueID: Int, publicationID: Int ->
        issueListNavigator.navigateToPublicationList(issueID, publicationID)
    }

    /**
     * purchaseMode is set first so that the analytics item type, the Google order path and the
     * click replay after view recreation all see single-issue mode. The click is tracked even when
     * the user is sent to sign in.
     */
    override val onClickSingleIssueButton: (Boolean) -> Unit = {
        isReadIssueFromIntent: Boolean ->
        purchaseMode = PurchaseMode.SINGLE_ISSUE

        trackClickSingleIssuePurchase(issueDetail)
        if (!userManagerRepository.isUserLogged()) {
            requestAuthorization()
        } else {
            // Denied starts the pay-to-access purchase. NotCheckedOut runs the checkout and opens
            // the reader afterwards only when isReadIssueFromIntent is true and access becomes
            // Allowed. Allowed opens the reader at once. A null state or any other state is
            // ignored.
            when (singleIssueState) {
                is IssueAccessState.Denied -> handlePayToAccessPurchase(issueDetail)
                is IssueAccessState.NotCheckedOut -> handleCheckoutToAccess(
                    issueDetail = issueDetail,
                    shouldOpenReader = isReadIssueFromIntent
                )
                is IssueAccessState.Allowed -> openReader(false)
                else -> { /* Do nothing */ }
            }
        }
    }

    /**
     * Sets subscription mode, then tracks the click. isFromPayWall is true for every state except
     * AccessState, including a subscription state that has not loaded yet (null).
     */
    override val onClickSubscriptionButton: (String?) -> Unit = { originScreen: String? ->
        purchaseMode = PurchaseMode.SUBSCRIPTION
        trackClickSubscriptionPurchase(
            issue = issueDetail,
            source = originScreen,
            isFromPayWall = subscriptionState !is ValidationState.AccessState
        )
        if (userManagerRepository.isUserLogged()) {
            // Logged in: UnknownState opens the read-latest-issue dialog, any other state goes to
            // selectSubscriptionState, and a null state does nothing.
            subscriptionState?.let { state ->
                when (state) {
                    is ValidationState.UnknownState -> view.openReadLatestIssueDialog(issueDetail)
                    else -> selectSubscriptionState(state, originScreen)
                }
            }
        } else {
            // Logged out: an AccessState goes straight to sign-in. With several subscriptions the
            // state handler runs without any sign-in. With one subscription, sign-in is requested
            // only after the latest-issue warning has been confirmed for a back issue, or
            // immediately for the latest issue.
            if (subscriptionState is ValidationState.AccessState) {
                requestAuthorization()
            } else {
                if (isMultiSubscription(issueDetail)) {
                    subscriptionState?.let {
                        selectSubscriptionState(it, originScreen)
                    }
                } else {
                    shouldShowLatestIssueWarning(issueDetail) {
                        requestAuthorization()
                    }
                }
            }
        }
    }

    /**
     * Routes by validation type. The originScreen value is forwarded as the handlers' campaign
     * code or source, and in the classic path it can end up as the purchase summary's campaign
     * code. Any state other than these three, UnlicensedState included, does nothing here.
     */
    private fun selectSubscriptionState(state: ValidationState, originScreen: String?) {
        when (state) {
            is ValidationState.AccessState -> {
                handleAccessBasedSubscription(issueDetail, originScreen)
            }
            is ValidationState.ValidatingState -> {
                handleTimeBasedSubscription(issueDetail, originScreen)
            }
            is ValidationState.ClassicState -> {
                handleClassicSubscription(issueDetail, originScreen)
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * The whole classic flow sits behind the latest-issue warning. Several subscriptions open the
     * options dialog. With one subscription, a paid plan under Google billing launches billing for
     * the default subscription's SKU (nothing happens if it has none), while a free plan or
     * non-Google billing goes to doBraintreeSubscription.
     */
    private fun handleClassicSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        shouldShowLatestIssueWarning(issueDetail) {
            if (isMultiSubscription(issueDetail)) {
                showMultiSubscriptionOptionsDialog(campaignCode)
            } else {
                val isFreeTrial = issueDetail.defaultSubscription?.price?.isFree ?: false
                if (isGooglePurchase && !isFreeTrial) {
                    issueDetail.defaultSubscription?.price?.sku?.let {
                        handleGooglePurchase(
                            PurchaseMode.SINGLE_ISSUE,
                            it
                        )
                    }
                } else {
                    doBraintreeSubscription(issueDetail, campaignCode)
                }
            }
        }
    }

    /**
     * Only Google billing handles time-based subscriptions; with other billing this click has no
     * effect.
     */
    private fun handleTimeBasedSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        if (isGooglePurchase) {
            shouldShowLatestIssueWarning(issueDetail) {
                handleGoogleSubscription(issueDetail, campaignCode)
            }
        }
    }

    /**
     * Several subscriptions open the options dialog. A single subscription launches billing for
     * the default subscription's SKU and is skipped when it has none.
     */
    private fun handleGoogleSubscription(issue: IssueDetail, source: String?) {
        if (isMultiSubscription(issue)) {
            showMultiSubscriptionOptionsDialog(source)
        } else {
            issue.defaultSubscription?.price?.sku?.let { sku ->
                handleGooglePurchase(PurchaseMode.SUBSCRIPTION, sku)
            }
        }
    }

    /**
     * Google billing is used only for a paid issue, and only when it has a SKU. A free issue shows
     * the free-purchase dialog. A paid issue under other billing opens the purchase summary, which
     * requires the mapper to return non-null or !! throws.
     */
    private fun handlePayToAccessPurchase(issue: IssueDetail) {
        if (
            isGooglePurchase &&
            issue.price?.isFree != true
        ) {
            issue.price?.sku?.let {
                handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, it)
            }
        } else {
            if (issue.price?.isFree == true) {
                view.showFreePurchaseDialog(issue)
            } else {
                val paymentInfo = productPurchaseViewMapper.mapFromIssuePurchaseInfo(issue)
                purchasesNavigator.navigateToPurchaseSummary(paymentInfo!!)
            }
        }
    }

    /**
     * Tracks the purchase start, then opens the start-reading page with a view model built from
     * the issue and the current state. When no state is loaded, nothing opens, although the start
     * is still tracked.
     */
    private fun handleAccessBasedSubscription(issue: IssueDetail, source: String?) {
        trackStartPurchase()
        subscriptionState?.let { state ->
            aycrSubscriptionPageNavigator.navigateToAycrStartReading(
                issueId = issue.issueId,
                pageNumber = issue.publicationId,
                view = aycrStartReadingInteractor.mapIssueViewToAycrView(issue, state),
                subscriptionState = state,
                issueDetail = issue,
                source = source
            )
        }
    }

    /**
     * Runs action at once when this is the latest issue (issueId equals latestIssueId). For a back
     * issue it shows a warning with the latest cover instead, and action runs only when the user
     * confirms. A missing latest cover is passed as an empty string.
     */
    private fun shouldShowLatestIssueWarning(issue: IssueDetail, action: () -> Unit) {
        if (issue.isShowingLatestIssue()) {
            action()
        } else {
            view.showMagazineSubscriptionWarningDialog(
                publicationName = issue.publicationName,
                latestCoverImage = issue.latestIssueCover.orEmpty(),
                onConfirm = action
            )
        }
    }

    /**
     * After the checkout succeeds, access is checked again rather than assumed, and the reader
     * opens only when shouldOpenReader is set and the new state is Allowed. getSingleIssueStatus
     * renders Idle on success, and the error callback renders Idle on failure. A failed checkout
     * renders Idle followed by an unexpected-error status.
     */
    private fun handleCheckoutToAccess(issueDetail: IssueDetail, shouldOpenReader: Boolean) {
        view.render(PurchaseStatus.Loading())
        runTask(
            task = {
                checkoutToAccess(issueDetail)
            },
            onSuccess = {
                view.confirmMagazineCheckout()
                getSingleIssueStatus(
                    issueDetail = issueDetail,
                    onSuccess = { state ->
                        if (shouldOpenReader && state is IssueAccessState.Allowed) {
                            openReader(false)
                        }
                    },
                    onError = {
                        view.render(PurchaseStatus.Idle)
                    }
                )
            },
            onError = {
                view.render(PurchaseStatus.Idle)
                view.render(PurchaseStatus.Error(ErrorType.UnexpectedError))
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * A default-subscription display price of exactly 0.0 goes to makeFreePurchase. Anything else,
     * including a missing default subscription (null price), opens the purchase summary. The
     * campaign code reaches the mapper only when it is non-empty, and a null mapper result throws
     * through !!.
     */
    private fun doBraintreeSubscription(issue: IssueDetail, source: String?) {
        when (issue.defaultSubscription?.price?.displayPrice) {
            0.0 -> makeFreePurchase()
            else -> {
                if (!source.isNullOrEmpty()) {
                    purchasesNavigator.navigateToPurchaseSummary(
                        productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                            issueDetail = issue,
                            subscription = issue.defaultSubscription,
                            campaignCode = source
                        )!!
                    )
                } else {
                    purchasesNavigator.navigateToPurchaseSummary(
                        productPurchase = productPurchaseViewMapper
                            .mapFromSubscriptionPurchaseInfo(issue, issue.defaultSubscription)!!
                    )
                }
            }
        }
    }

    /**
     * Maps a billing response code to an error status by checking it against the client's code
     * table in branch order. featureNotSupported renders nothing, and any code not listed becomes
     * UnexpectedError.
     */
    fun processBillingErrorResponse(billingResult: Int) {
        paymentsManager.getClient().responseCodes().apply {
            when (billingResult) {
                itemAlreadyOwned() -> view.render(PurchaseStatus.Error(ErrorType.ItemAlreadyOwned))
                userCancelled() -> view.render(PurchaseStatus.Error(ErrorType.UserCancelled))
                serviceUnavailable() -> view.render(PurchaseStatus.Error(ErrorType.BillingUnavailable))
                featureNotSupported() -> {
                } // Silent Error
                else -> view.render(PurchaseStatus.Error(ErrorType.UnexpectedError))
            }
        }
    }

    /**
     * Callback for a completed Google purchase: it shows loading, records analytics, then posts
     * the order. The analytics item type is single-issue only in SINGLE_ISSUE mode; any other
     * value, null included, counts as a subscription.
     */
    fun onGooglePurchaseUpdated(
        googlePurchase: GooglePurchase,
        transactedDate: Date
    ) {
        view.render(PurchaseStatus.Loading(false))
        val itemType = if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
            R.string.an_param_item_type_single_issue
        } else {
            R.string.an_param_item_type_subscription
        }

        purchaseAnalytics.trackPaymentPurchaseCompleted(
            idPayment = issueDetail.publicationId,
            productName = issueDetail.publicationName,
            itemType = itemType
        )

        // The order is posted before entitlement is verified. A failure here logs a warning,
        // tracks the order-endpoint error and shows a network or unexpected error, and the
        // thank-you page is not reached.
        runTask(
            task = {
                sendZenithOrder(transactedDate, googlePurchase)
            },
            onSuccess = { orderResult ->
                // IF Subscription - Get promotion
                val promotionType = if (purchaseMode == PurchaseMode.SUBSCRIPTION) {
                    // For a subscription, the promotion comes from the subscription whose SKU
                    // matches the purchased product id, and first throws if
                    // issueDetail.subscriptions has no such SKU. Single-issue orders carry no
                    // promotion.
                    issueDetail.subscriptions.first { subscription ->
                        subscription.price.sku == googlePurchase.productId
                    }.promotionType()
                } else {
                    null
                }
                verifyOrderResponse(orderResult, promotionType)
            },
            onError = {
                Timber.w("Unexpected error in POST order [Google Play flow]", it)
                purchaseAnalytics.trackErrorOrderEndpoint(
                    idPayment = issueDetail.publicationId,
                    productName = issueDetail.publicationName,
                    itemType = itemType,
                    error = it
                )

                view.render(PurchaseStatus.Idle)
                if (it.isNetworkError()) {
                    view.render(PurchaseStatus.Error(ErrorType.NetworkError))
                } else {
                    view.render(PurchaseStatus.Error(ErrorType.UnexpectedError))
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Submits the Google purchase as an order in the current mode, which must be set or !! throws,
     * and maps the response into an OrderResult. A single issue counts as one issue; other modes
     * use the default subscription's credits, or 0 when there is none.
     */
    private suspend fun sendZenithOrder(date: Date, purchase: GooglePurchase): OrderResult {
        val orderResponse = purchaseInteractor.submitGoogleIapOrderForMode(
            date = date,
            purchase = purchase,
            mode = purchaseMode!!,
            issueDetail = issueDetail.toIssueDetailDdo()
        )

        return when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE ->
                mapOrderResultViewSingleIssue(
                    issueDetail = issueDetail,
                    orderResponse = orderResponse
                )
            else -> {
                val credits = issueDetail.defaultSubscription?.product?.credits ?: 0
                mapOrderResultViewSubscription(
                    issueDetail = issueDetail,
                    orderResponse = orderResponse,
                    credits = credits
                )
            }
        }
    }

    /**
     * The purchaseMode parameter shadows the field, so launching billing here never changes the
     * mode the click handler set. On success the launch result goes to queryPurchases, which later
     * calls onGooglePurchaseUpdated or processBillingErrorResponse. A launch failure goes to
     * handleError as a new Throwable with no ids.
     */
    private fun handleGooglePurchase(purchaseMode: PurchaseMode, sku: String) {
        runTask(
            task = {
                paymentsManager.launchPurchase(
                    productId = sku,
                    mode = purchaseMode
                )
            },
            onSuccess = {
                paymentsManager.queryPurchases(
                    it,
                    ::onGooglePurchaseUpdated,
                    { billingResult: Int -> processBillingErrorResponse(billingResult) }
                )
            },
            onError = {
                handleError(Throwable("Error while retrieving google billing flow params"))
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Always resets the view to Idle first. A refused mobile-data download is rendered as
     * ForbiddenDownload only when both ids are known; when either is missing, as in
     * getRecommendations, nothing further is shown. All other errors become NetworkError or
     * GenericError.
     */
    private fun handleError(e: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        view.render(PurchaseStatus.Idle)
        if (e.isMobileDataDownloadNotAllowed()) {
            if (publicationId != null && issueId != null)
                view.render(
                    PurchaseStatus.Error(
                        ErrorType.ForbiddenDownload,
                        publicationId = publicationId,
                        issueId = issueId
                    )
                )
        } else {
            if (e.isNetworkError()) {
                view.render(PurchaseStatus.Error(ErrorType.NetworkError))
            } else {
                view.render(PurchaseStatus.Error(ErrorType.GenericError))
            }
        }
    }

    /**
     * Requires issueDetail to be loaded, since the download is cancelled by its issue id.
     */
    override fun cancelDownload() {
        magazineProfileInteractor.cancelDownload(issueDetail.issueId)
    }

    /**
     * Ends the billing connection whether or not initializePresenter opened it, then lets the base
     * class finish its own teardown.
     */
    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * For an issue that is already loaded, it checks both access states and the follow status
     * again and passes whether the view is being recreated, so a purchase click can be replayed.
     * Without a loaded issue it asks the view to load the details instead.
     */
    override fun refreshMagazineStatus() {
        if (::issueDetail.isInitialized) {
            val isRecreatingView = view.isRecreatingView
            getSubscriptionStatus(
                issueDetail = issueDetail,
                isRecreating = isRecreatingView
            )

            getSingleIssueStatus(
                issueDetail = issueDetail,
                isRecreating = isRecreatingView
            )
            // Uses the id-only follow query, so the publication name and category are not sent
            // here.
            if (configurationRepository.hasFollowPublication()) {
                getFollowPublication(issueDetail.publicationId)
            }
        } else {
            view.getIssueDetail()
        }
    }

    /**
     * Builds the result of a single-issue order from this issue's own name and cover. credits
     * defaults to 1, and a missing currency becomes "".
     */
    private fun mapOrderResultViewSingleIssue(
        issueDetail: IssueDetail,
        orderResponse: OrderResponseDto,
        credits: Int = 1
    ): OrderResult {
        return OrderResult(
            isSinglePurchase = true,
            publicationId = issueDetail.publicationId,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationName = issueDetail.publicationName,
            issueName = issueDetail.issueName,
            coverImage = issueDetail.coverImage,
            orderAmount = orderResponse.total,
            currencyCode = orderResponse.currency?.code.orEmpty(),
            numberOfIssues = credits
        )
    }

    /**
     * Subscription results show the latest issue's name and cover instead, each as "" when absent;
     * the caller supplies the credit count.
     */
    private fun mapOrderResultViewSubscription(
        issueDetail: IssueDetail,
        orderResponse: OrderResponseDto,
        credits: Int
    ): OrderResult {
        return OrderResult(
            isSinglePurchase = false,
            publicationId = issueDetail.publicationId,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationName = issueDetail.publicationName,
            issueName = issueDetail.latestIssueName.orEmpty(),
            coverImage = issueDetail.latestIssueCover.orEmpty(),
            orderAmount = orderResponse.total,
            currencyCode = orderResponse.currency?.code.orEmpty(),
            numberOfIssues = credits
        )
    }

    /**
     * Free-purchase flow. Single-issue mode uses the issue's own price and product; any other
     * mode, null included, uses the default subscription's. Both must be present, otherwise an
     * error is rendered and no request is made.
     */
    override fun makeFreePurchase() {
        view.render(PurchaseStatus.Loading())

        val price: Price?
        val product: ProductView?

        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                price = issueDetail.price
                product = issueDetail.productView
            }
            else -> {
                price = issueDetail.defaultSubscription?.price
                product = issueDetail.defaultSubscription?.product
            }
        }

        if (price != null && product != null) {
            // The coupon comes from the price's domain conversion. Subscription results carry 0
            // credits here, and a successful order is always verified with a FreeTrialOffer
            // promotion.
            runTask(
                task = {
                    val orderResponse = purchaseInteractor.makePurchase(
                        productId = product.id,
                        priceId = price.id,
                        coupon = price.toPriceDdo().coupon,
                        isGooglePlay = isGooglePurchase
                    )

                    when (purchaseMode) {
                        PurchaseMode.SINGLE_ISSUE ->
                            mapOrderResultViewSingleIssue(
                                issueDetail = issueDetail,
                                orderResponse = orderResponse
                            )
                        else -> {
                            mapOrderResultViewSubscription(
                                issueDetail = issueDetail,
                                orderResponse = orderResponse,
                                credits = 0
                            )
                        }
                    }
                },
                onSuccess = {
                    verifyOrderResponse(it, promotionType = PromotionType.FreeTrialOffer)
                },
                onError = {
                    view.render(PurchaseStatus.Idle)
                    if (it.isNetworkError()) {
                        view.render(PurchaseStatus.Error(ErrorType.NetworkError))
                    } else {
                        view.render(PurchaseStatus.Error(ErrorType.GenericError))
                    }
                },
                coroutineDispatchers = coroutineDispatchers
            )
        } else {
            view.render(PurchaseStatus.Error(ErrorType.GenericError))
        }
    }

    /**
     * Defaults for the omitted parameters come from the MagazineProfileView declaration. On
     * success it stores and renders the state, may replay a single-issue click, then renders Idle
     * and calls the caller's onSuccess. On error it reports through handleError and then calls the
     * caller's onError.
     */
    override fun getSingleIssueStatus(
        issueDetail: IssueDetail,
        campaignCode: String?,
        onSuccess: ((IssueAccessState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        runTask(
            task = {
                validatorInteractor.getSingleIssueState(
                    issueGlobalId = issueDetail.issueId,
                    publicationId = issueDetail.publicationId
                )
            },
            onSuccess = {
                singleIssueState = it
                presentIssueStatus(it)
                if (isRecreating && it !is IssueAccessState.Allowed && purchaseMode == PurchaseMode.SINGLE_ISSUE) {
                    // In SINGLE_ISSUE mode, while access is still not Allowed, a recreated view
                    // re-runs the single-issue click so the purchase flow continues.
                    onClickSingleIssueButton.invoke(false)
                }
                if (view.openReaderFromIntent && it is IssueAccessState.Allowed) {
                    // A reader-open intent with access already Allowed invokes the click with
                    // true, which opens the reader through openReader(false); the click is also
                    // tracked as a purchase click.
                    onClickSingleIssueButton.invoke(true)
                }
                view.render(PurchaseStatus.Idle)
                onSuccess?.invoke(it)
            },
            onError = {
                handleError(it, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Mirrors getSingleIssueStatus for the subscription state, with the same result storage, Idle
     * rendering and caller callbacks.
     */
    override fun getSubscriptionStatus(
        issueDetail: IssueDetail,
        campaignCode: String?,
        onSuccess: ((ValidationState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        runTask(
            task = {
                fetchSubscriptionState(issueDetail)
            },
            onSuccess = {
                subscriptionState = it
                presentSubscriptionStatus(it)
                if (isRecreating && it !is ValidationState.UnknownState && purchaseMode == PurchaseMode.SUBSCRIPTION) {
                    // In SUBSCRIPTION mode, any known state other than UnknownState replays the
                    // subscription click on a recreated view, with campaignCode passed as the
                    // origin screen.
                    onClickSubscriptionButton.invoke(campaignCode)
                }
                if (view.openReaderFromIntent && it is ValidationState.UnknownState) {
                    // A reader-open intent opens the reader when the subscription state is
                    // UnknownState.
                    openReader(false)
                }
                view.render(PurchaseStatus.Idle)
                onSuccess?.invoke(it)
            },
            onError = {
                handleError(it, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * UnknownState and UnlicensedState get no title, AccessState gets the issue_profile_aycr_cta
     * title, and Classic and Validating states get their price layouts. In a reader-clause app
     * every state except UnknownState goes to the reader-clause status instead.
     */
    private fun presentSubscriptionStatus(subscriptionState: ValidationState) {
        when (subscriptionState) {
            is ValidationState.UnknownState -> view.render(PurchaseStatus.SubscriptionStatus(title = null))
            else -> {
                when {
                    isReaderClausedApp -> showReaderClauseSubscription()
                    subscriptionState is ValidationState.UnlicensedState -> view.render(
                        PurchaseStatus.SubscriptionStatus(title = null)
                    )
                    subscriptionState is ValidationState.AccessState -> view.render(
                        PurchaseStatus.SubscriptionStatus(
                            title = resources.getString(R.string.issue_profile_aycr_cta)
                        )
                    )
                    subscriptionState is ValidationState.ClassicState -> showClassicBasedSubscriptionInfo()
                    subscriptionState is ValidationState.ValidatingState -> showTimeBasedSubscriptionInfo()
                }
            }
        }
    }

    /**
     * Excludes the displayed issue from the recent issues and skips the view call when nothing is
     * left; for example, a recent list containing only the current issue shows no section.
     */
    private fun showRecentIssues(issue: IssueDetail) {
        val recentIssues = issue.recentIssueList.filter { recentIssues ->
            recentIssues.issueId != issue.issueId
        }
        if (recentIssues.isEmpty()) return
        val list = IssueList(recentIssues.toMutableList()).apply { code = "0" }
        view.showRecentIssuesList(list)
    }

    /**
     * Same filtering as showRecentIssues, applied to the special issues with their own list code.
     */
    private fun showSpecialIssues(issue: IssueDetail) {
        val specialIssues = issue.specialIssueList.filter { specialIssue ->
            specialIssue.issueId != issue.issueId
        }
        if (specialIssues.isEmpty()) return
        val list = IssueList(specialIssues.toMutableList()).apply { code = "1" }
        view.showSpecialIssuesList(list)
    }

    /**
     * Allowed and NotCheckedOut always get their button titles, even in a reader-clause app. For
     * other states, a reader-clause app shows the reader-clause status; otherwise Denied shows the
     * issue's price, Blocked and NoAccess get no title, and any other state renders nothing.
     */
    private fun presentIssueStatus(singleIssueSate: IssueAccessState) {
        singleIssueSate.run {
            when (this) {
                is IssueAccessState.Allowed ->
                    view.render(
                        PurchaseStatus.SingleIssueStatus(
                            title = resources.getString(R.string.read_button)
                        )
                    )
                is IssueAccessState.NotCheckedOut ->
                    view.render(
                        PurchaseStatus.SingleIssueStatus(
                            title = resources.getString(R.string.add_library_button)
                        )
                    )
                else -> {
                    when {
                        isReaderClausedApp -> {
                            showReaderClauseSubscription()
                        }
                        this is IssueAccessState.Denied -> {
                            showSinglePurchaseInfo(issueDetail.price)
                        }
                        this is IssueAccessState.Blocked -> {
                            view.render(
                                PurchaseStatus.SingleIssueStatus(title = null)
                            )
                        }
                        this is IssueAccessState.NoAccess -> {
                            view.render(
                                PurchaseStatus.SingleIssueStatus(title = null)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders only when both states are loaded, the single-issue state is neither Allowed nor
     * NotCheckedOut, and the subscription state is not UnknownState. Both status renderers call
     * this, so on the first load the call that finishes second shows the reader-clause status,
     * because the first one still finds the other state null.
     */
    private fun showReaderClauseSubscription() {
        if (
            singleIssueState !is IssueAccessState.Allowed &&
            singleIssueState !is IssueAccessState.NotCheckedOut &&
            singleIssueState != null &&
            subscriptionState !is ValidationState.UnknownState &&
            subscriptionState != null
        ) {
            val isLogged = userManagerRepository.isUserLogged()
            view.render(PurchaseStatus.ReaderClauseStatus(isLogged))
        }
    }

    /**
     * A free price gets the free-purchase button with the free flag, and a paid price gets the buy
     * button. Both show the price text and pass hasVat only when it is true, so false becomes
     * null. A null price renders no title.
     */
    private fun showSinglePurchaseInfo(result: Price?) {
        if (result != null) {
            if (result.isFree) {
                view.render(
                    PurchaseStatus.SingleIssueStatus(
                        title = resources.getString(R.string.free_purchase_button),
                        price = result.priceText,
                        hasVat = result.hasVat.takeIf { it },
                        isFree = true
                    )
                )
            } else {
                view.render(
                    PurchaseStatus.SingleIssueStatus(
                        title = resources.getString(R.string.buy_button),
                        price = result.priceText,
                        hasVat = result.hasVat.takeIf { it }
                    )
                )
            }
        } else {
            view.render(PurchaseStatus.SingleIssueStatus(title = null))
        }
    }

    /**
     * Tracks the profile opening, shows the issue, then the recent and special lists (each skipped
     * when empty after excluding this issue), and hides the ghost placeholder last.
     */
    private fun showIssueData(issue: IssueDetail) {
        trackEventOpenIssueProfile(issue)
        view.showIssueData(issue)
        showRecentIssues(issue)
        showSpecialIssues(issue)
        view.hideIssuesListGhostModeView()
    }

    /**
     * Opens the options dialog only when a subscription state is loaded, and passes the source on
     * as the dialog's source screen.
     */
    private fun showMultiSubscriptionOptionsDialog(source: String?) {
        subscriptionState?.let { state ->
            view.showMagazineSubscriptionOptions(
                issueDetail = issueDetail,
                subscriptionState = state,
                sourceScreen = source
            )
        }
    }

    /**
     * A coupon takes priority only outside Google billing. With several subscriptions the lowest
     * tax-inclusive price is shown as "From ...". With one, its price text is shown together with
     * a price per issue unless it is free. credits comes from the default subscription, or 0 when
     * there is none.
     */
    private fun showClassicBasedSubscriptionInfo() {
        val credits = issueDetail.defaultSubscription?.product?.credits ?: 0
        val coupon = issueDetail.defaultSubscription?.price?.coupon
        if (coupon != null && !isGooglePurchase) {
            showDiscountMagazineSubscriptionPrice(credits)
        } else {
            if (isMultiSubscription(issueDetail)) {
                // Options priced 9.99 and 4.99 give "From" followed by the formatted 4.99; ties
                // keep the first option in list order.
                issueDetail.subscriptions.minByOrNull { it.price.taxInclusiveDisplayPrice }?.let { optionFound ->
                    val sortPrice = optionFound.price.taxInclusiveDisplayPrice
                    val formattedPrice = PriceFormatter.formatPrice(optionFound.price.currencyCode.orEmpty(), sortPrice)
                    val fromLowestPriceOption = String.format("From %s", formattedPrice)
                    view.render(
                        PurchaseStatus.SubscriptionStatus(
                            title = resources.getString(R.string.subscribe_button),
                            regularPrice = fromLowestPriceOption,
                            issuesCount = credits
                        )
                    )
                }
            } else {
                val pricePerIssue = issueDetail.defaultSubscription?.let {
                    getPricePerIssue(it)
                }
                val isFreeSubs = issueDetail.defaultSubscription?.price?.isFree ?: false
                // A free subscription shows no price per issue, even when getPricePerIssue
                // produced one.
                val pricePerIssueSubs = if (isFreeSubs) null else pricePerIssue
                view.render(
                    PurchaseStatus.SubscriptionStatus(
                        title = resources.getString(R.string.subscribe_button),
                        regularPrice = issueDetail.defaultSubscription?.priceText,
                        hasVat = issueDetail.defaultSubscription?.hasVat?.takeIf { it },
                        issuesCount = credits,
                        pricePerIssue = pricePerIssueSubs
                    )
                )
            }
        }
    }

    /**
     * Several plans without any offer: a plain subscribe button with the options title in place of
     * a price.
     */
    private fun showMultiSubWithoutOffer() {
        view.render(
            PurchaseStatus.SubscriptionStatus(
                title = resources.getString(R.string.subscribe_button),
                regularPrice = resources.getString(R.string.subscribe_options_title)
            )
        )
    }

    /**
     * Single plan without an offer. regularPrice is the formatted display price, and regularPeriod
     * is "price | term", where PeriodFormatter builds the term from the product's termAmount and
     * the subscription period. The issue count comes from the product's credits.
     */
    private fun showSingleSubWithoutOffer(subscription: Subscription) {
        val priceCredits: String
        val priceTerm: String?
        val priceTermCredit: String
        with(subscription) {
            priceCredits = formatPrice(price.currencyCode, price.displayPrice)
            priceTerm = PeriodFormatter.formatPeriod(product.termAmount, subscriptionPeriod)
            priceTermCredit = "${formatPrice(price.currencyCode, price.displayPrice)} | $priceTerm"
        }
        with(view) {
            render(
                PurchaseStatus.SubscriptionStatus(
                    title = resources.getString(R.string.subscribe_button),
                    regularPeriod = priceTermCredit,
                    regularPrice = priceCredits,
                    issuesCount = subscription.product.credits,
                    hasOffer = false,
                    disclaimerText = resources.getString(
                        R.string.multisubscription_autorenewal_disclaimer_param,
                        resources.getString(R.string.autorenewal_disclaimer)
                    )
                )
            )
        }
    }

    /**
     * A null currency code gives "" instead of calling the formatter.
     */
    private fun formatPrice(code: String?, price: Double): String {
        return code?.let {
            PriceFormatter.formatPrice(it, price)
        }.orEmpty()
    }

    /**
     * Shows the plan with the lowest displayPrice; for example, 9.99 and 4.99 put the formatted
     * 4.99 into the "from" resource. With an empty list minOrNull returns null and nothing is
     * rendered.
     */
    private fun showMultiSubWithIntroductoryPriceOffer(subscriptions: List<Subscription>) {
        val minPrice = subscriptions.map { it.price.displayPrice }.minOrNull()
        minPrice?.let {
            subscriptions.first { it.price.displayPrice == minPrice }.apply {
                val formattedPrice = formatPrice(price.currencyCode, price.displayPrice)
                with(view) {
                    render(
                        PurchaseStatus.SubscriptionStatus(
                            title = resources.getString(R.string.subscribe_button),
                            regularPrice = resources.getString(R.string.multisubscription_option_from, formattedPrice)
                        )
                    )
                }
            }
        }
    }

    /**
     * Needs an introductory price, an offer period and a subscription period; when any is missing
     * it renders UnexpectedError and returns. A recurrent offer's text names both periods, while a
     * single-payment offer names only the offer period.
     */
    private fun showSingleSubWithIntroductoryPriceOffer(subscription: Subscription) {
        if (
            subscription.introductoryPrice == null ||
            subscription.introductoryOfferPeriod == null ||
            subscription.subscriptionPeriod == null
        ) {
            return view.render(PurchaseStatus.Error(ErrorType.UnexpectedError))
        }

        // The null check above means introductoryPrice is non-null here. A missing currency code
        // leaves both formatted texts null when they are passed to the resources.
        val formattedOfferPriceText = subscription.price.currencyCode?.let {
            PriceFormatter.formatPrice(it, subscription.introductoryPrice!!)
        }

        val formattedOriginalPriceText = subscription.price.currencyCode?.let {
            PriceFormatter.formatPrice(it, subscription.price.regularPrice)
        }

        val priceText: String = if (subscription.isRecurrentPaymentOffer) {
            resources.getString(
                R.string.issue_profile_time_based_recurrent_payment,
                formattedOfferPriceText,
                subscription.subscriptionPeriod,
                subscription.introductoryOfferPeriod
            )
        } else {
            resources.getString(
                R.string.issue_profile_time_based_single_payment,
                formattedOfferPriceText,
                subscription.introductoryOfferPeriod
            )
        }

        // An empty string fills the price label's third format argument.
        val subsTermCreditValue = resources.getString(
            R.string.issue_profile_time_based_price_label,
            formattedOriginalPriceText,
            subscription.subscriptionPeriod,
            ""
        )
        view.render(
            PurchaseStatus.SubscriptionStatus(
                title = resources.getString(R.string.subscribe_button),
                regularPeriod = subsTermCreditValue,
                regularPrice = formattedOriginalPriceText,
                disclaimerText = resources.getString(R.string.multisubscription_autorenewal_disclaimer_param, resources.getString(R.string.autorenewal_disclaimer)),
                offerPeriod = priceText,
                offerPrice = formattedOfferPriceText,
                hasOffer = true
            )
        )
    }

    private fun showMultiSubWithFreeTrialOffer() {
        view.render(
            PurchaseStatus.SubscriptionStatus(
                title = resources.getString(R.string.issue_profile_free_trial_button),
                regularPrice = resources.getString(R.string.subscription_multiple_free_trial_disclaimer),
                hasOffer = true
            )
        )
    }

    /**
     * Needs both the subscription period and the trial period; when either is missing it logs a
     * warning and renders UnexpectedError. The offer price is the trial period lowercased in the
     * default locale.
     */
    private fun showSingleSubWithFreeTrialOffer(subscription: Subscription) {
        val formattedOriginalPriceText =
            formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)
        if (
            subscription.subscriptionPeriod == null ||
            subscription.freeTrialPeriod == null
        ) {
            Timber.w("Some information about the free trial option appears to be missing")
            return view.render(PurchaseStatus.Error(ErrorType.UnexpectedError))
        }

        val subscriptionPeriodLabel = subscription.freeTrialPeriod
        // The label is built from the lowercased trial period, then every whitespace run is
        // collapsed to one space before it is used as the offer period.
        val strikeThroughLabel =
            resources.getString(
                R.string.issue_profile_time_based_free_trial_label,
                subscriptionPeriodLabel?.lowercase(Locale.getDefault())
            )
                .replace(STRIKE_THROUGH_STD.toRegex(), SINGLE_WHITESPACE)

        val subsTermCreditValue = resources.getString(
            R.string.issue_profile_time_based_price_label,
            formattedOriginalPriceText,
            subscription.subscriptionPeriod,
            ""
        )
        view.render(
            PurchaseStatus.SubscriptionStatus(
                title = resources.getString(R.string.issue_profile_free_trial_button),
                regularPeriod = subsTermCreditValue,
                regularPrice = formattedOriginalPriceText,
                disclaimerText = resources.getString(R.string.multisubscription_autorenewal_disclaimer_freetrial_param, resources.getString(R.string.autorenewal_disclaimer)),
                offerPrice = subscription.freeTrialPeriod?.lowercase(Locale.getDefault()),
                offerPeriod = strikeThroughLabel,
                hasOffer = true
            )
        )
    }

    /**
     * The offer flags cover all plans: any non-empty trial period sets the free-trial flag, and
     * any introductory price sets the other. Free trial outranks an introductory price, so a
     * single plan with both gets the free-trial layout. An empty list gives two false flags and a
     * size other than 1, so it shows the multi-plan layout with no offer.
     */
    private fun showTimeBasedSubscriptionInfo() {
        with(issueDetail.subscriptions) {
            val hasFreeTrialOffer = isNotEmpty() && any { subscription ->
                !subscription.freeTrialPeriod.isNullOrEmpty()
            }
            val hasIntroductoryPriceOffer = isNotEmpty() && any { subscription ->
                subscription.introductoryPrice != null
            }

            if (size == 1) {
                when {
                    hasFreeTrialOffer -> showSingleSubWithFreeTrialOffer(this.first())
                    hasIntroductoryPriceOffer -> showSingleSubWithIntroductoryPriceOffer(this.first())
                    else -> showSingleSubWithoutOffer(this.first())
                }
            } else {
                when {
                    hasFreeTrialOffer -> showMultiSubWithFreeTrialOffer()
                    hasIntroductoryPriceOffer -> showMultiSubWithIntroductoryPriceOffer(this)
                    else -> showMultiSubWithoutOffer()
                }
            }
        }
    }

    /**
     * Coupon layout for the default subscription. A named coupon also shows the promo box. A
     * mini-subscription coupon shows the discounted price over the coupon's issue count, for
     * example an amountOne of 6 gives "discount / 6 issues", and only when discountPriceText
     * exists.
     */
    private fun showDiscountMagazineSubscriptionPrice(
        issueCredits: Int
    ) {
        issueDetail.defaultSubscription?.apply {
            price.coupon?.let { coupon ->
                coupon.name?.let { view.showPromoBox(it) }
                // Other coupons show a price per issue and use the credit count passed in by the
                // caller.
                if (coupon.isMiniSubscription()) {
                    val credits = coupon.amountOne.toInt()
                    if (discountPriceText != null) {
                        val creditsText = String.format("%d issues", credits)
                        view.render(
                            PurchaseStatus.SubscriptionStatus(
                                title = resources.getString(R.string.subscribe_button),
                                regularPrice = "$discountPriceText / $creditsText"
                            )
                        )
                    }
                } else {
                    val pricePerIssue = issueDetail.defaultSubscription?.let { getPricePerIssue(it) }
                    // A display price of 10.0 that becomes 7.5 after the coupon shows the discount
                    // with the old price; 10.0 both before and after shows only the plain price.
                    if (price.displayPrice != price.displayPriceAfterCoupon) {
                        view.render(
                            PurchaseStatus.SubscriptionStatus(
                                title = resources.getString(R.string.subscribe_button),
                                regularPrice = discountPriceText,
                                oldPrice = priceText,
                                hasVat = hasVat,
                                issuesCount = issueCredits,
                                pricePerIssue = pricePerIssue
                            )
                        )
                    } else {
                        view.render(
                            PurchaseStatus.SubscriptionStatus(
                                title = resources.getString(R.string.subscribe_button),
                                regularPrice = priceText,
                                hasVat = hasVat,
                                issuesCount = issueCredits,
                                pricePerIssue = pricePerIssue
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Exactly one subscription, or none, counts as single.
     */
    private fun isMultiSubscription(issue: IssueDetail) = issue.subscriptions.size > 1

    private fun Coupon.isMiniSubscription() = type == MINI_SUBSCRIPTION

    /**
     * True only when the shown issue is the publication's latest one; the warning dialog and the
     * reader-clause dialog choice depend on this.
     */
    private fun IssueDetail.isShowingLatestIssue(): Boolean = issueId == latestIssueId

    /**
     * Verifies entitlement, then refreshes the library before it renders Idle and opens the
     * thank-you page. A failed verification still renders Idle and opens the thank-you page with
     * the same order result and promotion.
     */
    private fun verifyOrderResponse(
        orderResult: OrderResult,
        promotionType: PromotionType?
    ) {
        runTask(
            task = {
                purchaseInteractor.verifyEntitlement(
                    productId = orderResult.issueId,
                    priceId = orderResult.publicationId
                )
            },
            onSuccess = {
                runTask(
                    task = {
                        calnovoSdkInteractor.refreshLibrary()
                    },
                    onSuccess = {
                        view.render(PurchaseStatus.Idle)
                        purchasesNavigator.navigateToThankYouPage(
                            orderResult = orderResult,
                            promotionType = promotionType
                        )
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            },
            onError = {
                view.render(PurchaseStatus.Idle)
                purchasesNavigator.navigateToThankYouPage(
                    orderResult = orderResult,
                    promotionType = promotionType
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Opens the welcome screen for a result, using the view's sign-in title and source screen.
     */
    private fun requestAuthorization() {
        authenticationNavigator.navigateToWelcomeForResult(
            title = view.signInTitle,
            sourceScreen = view.sourceScreen
        )
    }

    private fun trackClickSignInReaderAppEvent() {
        magazineProfileInteractor.trackClickSignInReaderAppEvent()
    }

    /**
     * Logged out: tracks the sign-in click and asks for sign-in. Logged in: shows the back-issue
     * dialog or the regular disclaimer dialog, then tracks the start-reading event after either
     * one.
     */
    override fun onClickReaderClauseButton() {
        if (!userManagerRepository.isUserLogged()) {
            trackClickSignInReaderAppEvent()
            requestAuthorization()
        } else {
            // && binds tighter than ||, so this reads (not AccessState and not the latest issue)
            // or special issue; a special issue that is also the latest one still gets the
            // back-issue dialog.
            val shouldBeVisible =
                subscriptionState !is ValidationState.AccessState &&
                    !issueDetail.isShowingLatestIssue() || issueDetail.isSpecialIssue()

            if (shouldBeVisible) {
                dialogNavigator.showDialog(
                    R.string.issue_profile_readerapp_disclaimer_back_issue_message,
                    R.string.issue_profile_readerapp_disclaimer_back_issue_title
                )
            } else {
                dialogNavigator.showDialog(
                    R.string.issue_profile_readerapp_disclaimer_message,
                    R.string.issue_profile_readerapp_disclaimer_title
                )
            }
            trackClickStartReadingReaderAppEvent()
        }
    }

    /**
     * An issue is special when any entry in its own specialIssueList shares its issueId.
     */
    private fun IssueDetail.isSpecialIssue(): Boolean =
        specialIssueList.any {
            it.issueId == issueId
        }

    /**
     * Single-issue clicks are tracked with fixed values: auto-renew true, empty frequency, no
     * subscription data and no offer code.
     */
    private fun trackClickSingleIssuePurchase(issue: IssueDetail) {
        magazineProfileInteractor.trackClickPurchase(
            issueId = issue.issueId,
            publicationId = issue.publicationId,
            productType = issue.type,
            isAutoRenew = true,
            dto = null,
            frequency = "",
            purchaseMode = PurchaseMode.SINGLE_ISSUE,
            offerCode = null,
            sourceScreen = view.sourceScreen
        )
    }

    /**
     * Tracked only when a default subscription exists. Its mapped data is sent, the auto-renew
     * field carries isFromPayWall, and the offer code carries source.
     */
    private fun trackClickSubscriptionPurchase(
        issue: IssueDetail,
        source: String?,
        isFromPayWall: Boolean
    ) {
        issue.defaultSubscription?.let {
            val subscriptionView = issueMapper.mapToSubscriptionDto(it)
            magazineProfileInteractor.trackClickPurchase(
                issueId = issue.issueId,
                publicationId = issue.publicationId,
                productType = issue.type,
                isAutoRenew = isFromPayWall,
                dto = subscriptionView,
                frequency = issue.frequency,
                purchaseMode = PurchaseMode.SUBSCRIPTION,
                offerCode = source,
                sourceScreen = view.sourceScreen
            )
        }
    }

    private fun trackStartPurchase() {
        magazineProfileInteractor.trackStartPurchase()
    }

    private fun trackClickStartReadingReaderAppEvent() {
        magazineProfileInteractor.trackClickStartReadingReaderAppEvent()
    }

    /**
     * The origin screen is read from the view when the event is sent.
     */
    private fun trackEventOpenIssueProfile(issueDetail: IssueDetail) {
        magazineProfileInteractor.trackOpenIssueProfileEvent(
            issueDetail.issueId,
            issueDetail.publicationId,
            issueDetail.publicationName,
            view.originScreen
        )
    }

    /**
     * Connectivity is checked first. When connected but the details are not loaded yet, the click
     * does nothing.
     */
    override fun onClickShareButton() {
        if (connectivityRepository.isConnected()) {
            if (::issueDetail.isInitialized) {
                magazineProfileInteractor.shareMagazine(
                    issueDetail.issueId,
                    issueDetail.issueName, issueDetail.publicationId, issueDetail.publicationName
                )
            }
        } else {
            view.render(PurchaseStatus.Error(ErrorType.NetworkError))
        }
    }

    /**
     * Follow changes update the button before the request and undo the change on failure, showing
     * a network or follow-publication error. A logged-out user is sent to the welcome screen with
     * a fixed title and source screen.
     */
    override fun onClickFollowPublicationButton() {
        if (userManagerRepository.isUserLogged()) {
            val followItem = followItemEntity
            if (followItem != null) {
                // Unfollow uses the stored record's id, and the record is cleared only after the
                // delete succeeds.
                view.showFollowPublication(status = false)
                runTask(
                    task = {
                        followItemInteractor.deleteFollowItem(
                            id = listOf(followItem.id),
                            sourcedItem = SourcedItem.PublicationItem(
                                publicationName = issueDetail.publicationName,
                                categoryId = issueDetail.categories.first().id,
                                sourceScreen = view.sourceScreen
                            ),
                            resourceId = listOf(issueDetail.publicationId)
                        )
                    },
                    onSuccess = {
                        followItemEntity = null
                        view.showFollowedPublicationSuccess(UNFOLLOW_PUBLICATION, issueDetail.publicationName)
                    },
                    onError = {
                        view.showFollowPublication(status = true)
                        if (it.isNetworkError()) {
                            view.render(PurchaseStatus.Error(ErrorType.NetworkError))
                        } else {
                            view.render(PurchaseStatus.Error(ErrorType.FollowPublicationError))
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            } else {
                if (::issueDetail.isInitialized) {
                    // Follow needs the loaded details. The first returned record is stored for a
                    // later unfollow, and first() throws when the response is empty.
                    view.showFollowPublication(status = true)
                    runTask(
                        task = {
                            followItemInteractor.addFollowItem(
                                sourcedItem = SourcedItem.PublicationItem(
                                    publicationName = issueDetail.publicationName,
                                    categoryId = issueDetail.categories.first().id,
                                    sourceScreen = view.sourceScreen
                                ),
                                itemId = issueDetail.publicationId
                            )
                        },
                        onSuccess = {
                            followItemEntity = it.first()
                            view.showFollowedPublicationSuccess(FOLLOW_PUBLICATION, issueDetail.publicationName)
                        },
                        onError = {
                            view.showFollowPublication(status = false)
                            if (it.isNetworkError()) {
                                view.render(PurchaseStatus.Error(ErrorType.NetworkError))
                            } else {
                                view.render(PurchaseStatus.Error(ErrorType.FollowPublicationError))
                            }
                        },
                        coroutineDispatchers = coroutineDispatchers
                    )
                }
            }
        } else {
            // Uses fixed resource strings for the title and source screen, unlike
            // requestAuthorization, which takes both from the view.
            authenticationNavigator.navigateToWelcomeForResult(
                title = resources.getString(R.string.start_reading),
                sourceScreen = resources.getString(R.string.an_value_payment_info_source_screen_settings)
            )
        }
    }
}
