/*
 * Drives a subscription start-reading screen. It loads issue and publication details, works out a
 * validation state, maps both into a screen model with perks and an auto-renewal disclaimer, and
 * renders Loading, Loaded, Error, Done or InternalError states on the view. Callers pass
 * identifiers through setIssueData, or a ready issue and state through setIssueAndSubscription,
 * before load; the storefront path instead calls getPriceAfterTrialInformation, which builds a
 * minimal IssueDetail from a product id. On click, either Google billing launches a purchase for
 * the default subscription's sku and then submits an order before navigating to a thank-you page,
 * or navigation goes to a purchase summary. Background work goes through TaskPresenter.runTask,
 * which takes a work block, a success callback and an error callback.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.presenter

import analytics.PurchaseAnalytics
import app.subscription.aycr.AycrSubscriptionHelper
import billing.BillingManager
import com.ten.stereophilemag.R
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenter as AycrStartReadingPresenterContract
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingView
import com.calnovo.app.aycr.subscriptionpage.presentation.StartReadingError
import com.calnovo.app.aycr.subscriptionpage.presentation.SubscriptionPageState
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.mapper.formatPrice
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import app.ddo.PriceDdo
import com.calnovo.app.issue.freetrial.interactor.FreeTrialInteractor
import app.issue.model.IssueDetail
import app.issue.model.Price
import app.environment.toIssueDetailDdo
import app.navigation.PurchaseNavigator
import app.purchase.BundleOrderResult
import app.purchase.OrderResult
import purchase.mapping.PurchaseInfoMapper
import app.zalritia.screen.AycrScreen
import resources.ResourcesRepository
import app.subscription.model.Subscription
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * issueDetail and subscriptionState are lateinit, so load, getPriceAfterTrialInformation or
 * setIssueAndSubscription must have set issueDetail before onClick or a purchase callback reads
 * it. Off the storefront path, onClick also needs subscriptionState to be set and to be a
 * ValidationState.AccessState.
 */
class AycrStartReadingPresenter @Inject constructor(
    private val view: AycrStartReadingView,
    private val aycrStartReadingInteractor: AycrSubscriptionHelper,
    private val purchasesNavigator: PurchaseNavigator,
    private val cydenexInteractor: CydenexInteractor,
    private val issueMapper: IssueMapper,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val purchaseInteractor: PurchaseInteractor,
    private val validatorInteractor: ValidationInteractor,
    private val paymentsManager: BillingManager,
    private val resources: ResourcesRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val freeTrialInteractor: FreeTrialInteractor,
    private val purchaseAnalytics: PurchaseAnalytics
) : TaskPresenter(), AycrStartReadingPresenterContract {

    /**
     * Stays -1 until setIssueData runs; it is sent to the loader and to purchase analytics as is.
     */
    private var publicationId: Int = -1
    /**
     * Both nullable values are passed unchanged to getIssueAndPublicationDetails.
     */
    private var issueId: Int? = null
    private var campaignCode: String? = null
    private lateinit var issueDetail: IssueDetail
    private lateinit var subscriptionState: ValidationState
    /**
     * Chooses where onClick takes its free-trial flag: from isHomeFreeTrial below when true,
     * otherwise from the validation state's bundle type.
     */
    private var navigationIsFromStorefront = false
    /**
     * Set only by getPriceAfterTrialInformation, so it stays false on the issue-based path.
     */
    private var isHomeFreeTrial: Boolean = false

    /**
     * Renders Loading first, then Loaded through renderWithAycrView or Error carrying the thrown
     * cause.
     */
    override fun load() {
        view.render(SubscriptionPageState.Loading)
        runTask(
            {
                getAycrViewWithIssue()
            },
            null,
            {
                renderWithAycrView(it)
            },
            {
                view.render(SubscriptionPageState.Error(it))
            },
            coroutineDispatchers
        )
    }

    /**
     * Storefront entry point: it fetches the free-trial product price, then asks Google for the
     * subscription's periods and price before rendering.
     */
    override fun getPriceAfterTrialInformation(productId: Long, isHomeFreeTrial: Boolean) {
        this.isHomeFreeTrial = isHomeFreeTrial
        view.render(SubscriptionPageState.Loading)
        runTask(
            {
                freeTrialInteractor.getFreeTrialProductPrice(productId, PurchaseMode.SUBSCRIPTION)
            },
            null,
            { priceInfo ->
                priceInfo.isFree = isHomeFreeTrial

                // requestProductPrice uses priceInfo.isFree, overwritten just above, as the
                // screen's free-trial flag, and needs priceInfo.sku to be non-null.
                requestProductPrice(priceInfo)
                // Replaces any earlier issue with a bare IssueDetail whose only content is a
                // default subscription. onClick reads its sku or price from here. The Long id is
                // narrowed with toInt, so an id above Int.MAX_VALUE wraps.
                issueDetail =
                    IssueDetail().apply {
                        defaultSubscription = Subscription(
                            product = ProductView(id = productId.toInt()),
                            price = priceInfo
                        )
                    }
            },
            { view.render(SubscriptionPageState.Error(it)) }, coroutineDispatchers
        )
    }

    /**
     * Picks the disclaimer in order. A free trial with Google purchase uses the free-trial
     * template, Google purchase alone uses the plain template, and anything else gets null. For
     * example, isFreeTrial true without Google purchase yields null.
     */
    override fun renderWithAycrView(aycrView: AycrScreen) {
        val disclaimer = when {
            aycrView.isFreeTrial && isGooglePurchase() -> {
                resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                )
            }
            isGooglePurchase() -> {
                resources.getString(
                    R.string.multisubscription_autorenewal_disclaimer_param,
                    resources.getString(R.string.autorenewal_disclaimer)
                )
            }
            else -> null
        }

        view.render(SubscriptionPageState.Loaded(perks(aycrView), aycrView, disclaimer))
    }

    override fun setIssueData(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?
    ) {
        this.publicationId = publicationId
        this.issueId = issueId
        this.campaignCode = campaignCode
    }

    /**
     * This one flag decides whether billing connects, whether a disclaimer is shown and which
     * branch onClick takes.
     */
    override fun isGooglePurchase(): Boolean {
        return aycrStartReadingInteractor.shouldHandleGooglePurchase()
    }

    /**
     * Connects only for Google purchases, while onDestroy ends the connection in every case.
     */
    override fun initializePresenter() {
        if (isGooglePurchase()) {
            paymentsManager.startConnection()
        }
    }

    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * A state stored here is kept by getAycrViewWithIssue, but a later load overwrites issueDetail
     * with freshly fetched data.
     */
    override fun setIssueAndSubscription(
        issueDetail: IssueDetail,
        subscriptionState: ValidationState
    ) {
        this.issueDetail = issueDetail
        this.subscriptionState = subscriptionState
    }

    override fun navigationIsFromStorefront(navigationIsFromStorefront: Boolean) {
        this.navigationIsFromStorefront = navigationIsFromStorefront
    }

    /**
     * Off the storefront, the flag is true only when the access bundle type is FreeTrial.
     */
    override fun onClick() {
        val isHomeFreeTrial: Boolean =
            if (navigationIsFromStorefront) {
                isHomeFreeTrial
            } else {
                (subscriptionState as ValidationState.AccessState).typeBundle ==
                    BundleAccessType.FreeTrial
            }

        // Storefront clicks have no issue context, so analytics receive -1, -1 and an empty name
        // instead.
        if (!navigationIsFromStorefront) {
            trackClickAycrAccessBundle(
                issueDetail.issueId,
                issueDetail.publicationId, issueDetail.publicationName,
                isHomeFreeTrial
            )
        } else {
            trackClickAycrAccessBundle(-1, -1, "", isHomeFreeTrial)
        }
        // On the Google branch nothing happens when the sku is null; on the other branch nothing
        // happens when the price is null.
        if (isGooglePurchase()) {
            issueDetail.defaultSubscription?.price?.sku?.let {
                handleGooglePurchase(it)
            }
        } else {
            issueDetail.defaultSubscription?.price?.let {
                purchasesNavigator.navigateToPurchaseSummary(
                    productPurchaseViewMapper.mapFromBundlePurchaseInfo(it, isHomeFreeTrial)
                )
            }
        }
    }

    override fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        isHomeFreeTrial: Boolean
    ) {
        aycrStartReadingInteractor.trackClickAycrAccessBundle(issueId, publicationId, publicationName, isHomeFreeTrial)
    }

    override fun trackScreen() {
        aycrStartReadingInteractor.trackScreen()
    }

    /**
     * A free trial gets perks built from its periods and price, with null periods replaced by
     * empty strings; otherwise the helper's plain subscription perks are used.
     */
    private fun perks(screen: AycrScreen): List<String> {
        return if (screen.isFreeTrial) {
            aycrStartReadingInteractor.freeTrialPerks(
                screen.freeTrialPeriod.orEmpty(),
                screen.subscriptionPrice,
                screen.subscriptionPeriod.orEmpty()
            )
        } else {
            aycrStartReadingInteractor.subscriptionPerks()
        }
    }

    /**
     * price.sku!! throws a NullPointerException inside the task when the sku is null.
     */
    private fun requestProductPrice(price: Price) {
        runTask(
            {
                paymentsManager.getClient().requestGoogleSubscriptionPrice(price.sku!!)
            },
            null,
            {
                // Combines the returned currency and numeric price into a display string for the
                // screen.
                val symbolPrice = it.currency.formatPrice(it.price)

                val aycrView = AycrScreen(price.isFree, it.freeTrialPeriod, it.subscriptionPeriod, symbolPrice)
                renderWithAycrView(aycrView)
            },
            {
                view.render(
                    SubscriptionPageState.Error(
                        it
                    )
                )
            },
            coroutineDispatchers
        )
    }

    /**
     * A missing product gives id 0 and an empty name; the currency, amount and issue count come
     * from the order result.
     */
    private fun getBundleOrderResult(product: ProductView?, orderResult: OrderResult) = BundleOrderResult(
        product?.id ?: 0,
        product?.name ?: "",
        orderResult.currencyCode,
        orderResult.orderAmount,
        orderResult.numberOfIssues
    )

    /**
     * Launches the billing flow, then queries purchases. Results arrive at
     * onGooglePurchaseUpdated, and billing error codes arrive at onBillingErrorResponse.
     */
    private fun handleGooglePurchase(sku: String) {
        runTask(
            {
                paymentsManager.launchPurchase(sku, PurchaseMode.SUBSCRIPTION)
            },
            null,
            {
                paymentsManager.queryPurchases(
                    it,
                    this::onGooglePurchaseUpdated,
                    this::onBillingErrorResponse
                )
            },
            {
                // Non-network failures are replaced by a generic Throwable, so the original error
                // type is lost before handleError sees it. No productId or orderId is passed, so a
                // mobile-data-not-allowed error renders only Done.
                handleError(
                    if (!it.isNetworkError())
                        Throwable("Error while retrieving google billing flow params")
                    else it
                )
            }, coroutineDispatchers
        )
    }

    /**
     * Reads the issue id and price from the converted issue, with a missing price replaced by an
     * empty PriceDdo. The issue count comes from the default product's credits, or 0 when absent.
     */
    private suspend fun sendZenithOrder(date: Date, purchase: GooglePurchase): OrderResult {
        val matchIssue = issueDetail.toIssueDetailDdo()

        val issueId = matchIssue.issueId
        val amount = matchIssue.price ?: PriceDdo()

        val orderResponse = purchaseInteractor.submitGoogleIapOrder(date, purchase, issueId, amount)
        val numberOfIssues =
            issueDetail.defaultSubscription?.product?.credits ?: 0

        return mapOrderResultViewSubscription(issueDetail, orderResponse, numberOfIssues)
    }

    /**
     * Purchase-completed analytics are tracked before the order is submitted, so they fire even if
     * the order later fails.
     */
    fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        view.render(SubscriptionPageState.Loading)
        purchaseAnalytics.trackPaymentPurchaseCompleted(
            publicationId,
            issueDetail.publicationName,
            R.string.an_param_item_type_access_bundle
        )
        runTask(
            {
                sendZenithOrder(transactedDate, googlePurchase)
            },
            null,
            {
                // The promotion type comes from the subscription whose sku matches the purchased
                // product, falling back to the default subscription. The order result below always
                // uses the default subscription's product.
                val subscription = issueDetail.subscriptions.firstOrNull { subscription ->
                    subscription.price.sku == googlePurchase.productId
                } ?: issueDetail.defaultSubscription

                val promotionType = subscription?.promotionType()
                view.render(SubscriptionPageState.Done)
                purchasesNavigator.navigateToAycrThankYouPage(
                    getBundleOrderResult(issueDetail.defaultSubscription?.product, it),
                    promotionType
                )
            },
            {
                // On failure the screen leaves Loading through Done, then shows NetworkError for
                // network failures and GoogleIapFailure for everything else.
                Timber.w("Unexpected error in POST order [Google Play flow]", it)
                purchaseAnalytics.trackErrorOrderEndpoint(
                    publicationId, issueDetail.publicationName, R.string.an_param_item_type_access_bundle, it
                )
                view.render(SubscriptionPageState.Done)
                when {
                    it.isNetworkError() -> view.render(SubscriptionPageState.InternalError(StartReadingError.NetworkError))
                    else -> {
                        view.render(SubscriptionPageState.InternalError(StartReadingError.GoogleIapFailure))
                    }
                }
            }, coroutineDispatchers
        )
    }

    /**
     * Fetches the issue and publication pair for the stored identifiers and maps it into
     * issueDetail, replacing any earlier value, before building the screen model.
     */
    private suspend fun getAycrViewWithIssue(): AycrScreen {
        val issueAndPublication = cydenexInteractor.getIssueAndPublicationDetails(
            publicationId, issueId, campaignCode
        )
        issueDetail = issueMapper.mapToIssueDetailView(
            issueAndPublication.first,
            issueAndPublication.second
        )
        // A state handed over through setIssueAndSubscription is kept
        if (!::subscriptionState.isInitialized) {
            subscriptionState = getSubscriptionState(issueDetail)
        }
        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetail, subscriptionState)
    }

    /**
     * A missing product type becomes SubscriptionType.UNKNOWN; the coupon's campaign id may be
     * passed as null.
     */
    private suspend fun getSubscriptionState(issueDetail: IssueDetail): ValidationState {
        return validatorInteractor.getSubscriptionState(
            issueDetail.defaultSubscription?.product?.type
                ?: SubscriptionType.UNKNOWN,
            issueDetail.publicationId,
            issueDetail.issueId,
            issueDetail.defaultSubscription?.price?.coupon?.campaignId
        )
    }

    /**
     * A null latest issue name or cover becomes an empty string, and so does a missing currency
     * code; the total is taken from the order response.
     */
    private fun mapOrderResultViewSubscription(
        issueDetail: IssueDetail,
        orderResponse: OrderResponseDto,
        numberOfIssues: Int
    ): OrderResult {
        return OrderResult(
            false,
            issueDetail.publicationId,
            issueDetail.issueId,
            issueDetail.issueLegacyId,
            issueDetail.publicationName,
            issueDetail.latestIssueName.orEmpty(),
            issueDetail.latestIssueCover.orEmpty(),
            numberOfIssues,
            orderResponse.total,
            orderResponse.currency?.code.orEmpty()
        )
    }

    /**
     * Done is rendered first, so every error path clears the loading state. A
     * mobile-data-not-allowed error shows UserCancelled only when both ids are given; otherwise
     * nothing more is rendered.
     */
    private fun handleError(error: Throwable, productId: Int? = null, orderId: Int? = null) {
        view.render(SubscriptionPageState.Done)
        when {
            error.isMobileDataDownloadNotAllowed() -> {
                if (productId != null && orderId != null) {
                    view.render(
                        SubscriptionPageState.InternalError(StartReadingError.UserCancelled, productId, orderId)
                    )
                }
            }
            error.isNetworkError() -> view.render(SubscriptionPageState.InternalError(StartReadingError.NetworkError))
            else -> view.render(SubscriptionPageState.InternalError(StartReadingError.UnexpectedError))
        }
    }

    /**
     * The codes come from the billing client and are compared in order, with the first match
     * winning. Any code outside the three listed, for example a user cancellation code, shows
     * GoogleIapFailure.
     */
    fun onBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            paymentsManager.getClient().responseCodes().billingUnavailable() -> {
                view.render(
                    SubscriptionPageState.InternalError(StartReadingError.BillingUnavailable)
                )
            }
            paymentsManager.getClient().responseCodes().itemUnavailable() -> {
                view.render(
                    SubscriptionPageState.InternalError(StartReadingError.ItemUnavailable)
                )
            }
            paymentsManager.getClient().responseCodes().itemAlreadyOwned() -> {
                view.render(
                    SubscriptionPageState.InternalError(StartReadingError.ItemAlreadyOwned)
                )
            }
            else -> {
                view.render(
                    SubscriptionPageState.InternalError(StartReadingError.GoogleIapFailure)
                )
            }
        }
    }
}
