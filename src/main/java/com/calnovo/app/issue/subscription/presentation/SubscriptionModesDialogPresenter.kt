/*
 * Runs a dialog that lists a magazine's subscription options and carries the chosen one through
 * purchase. getIssueDetail sets the shared issueDetail, either from its argument or by fetching
 * it. It then validates the subscription state and either renders the sorted option list with its
 * disclaimer and legal links, or opens the read-latest-issue dialog for an unknown state. A click
 * marks the chosen option, tracks it, and sends a signed-out user to sign-in, or routes the
 * purchase by the configured provider. Google Play results return through onGooglePurchaseUpdated
 * or processBillingErrorResponse, and every completed order is verified before the thank-you page
 * opens. initializePresenter opens the billing connection and onDestroy closes it.
 */
package com.calnovo.app.issue.subscription.presentation

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import billing.BillingManager
import com.ten.stereophilemag.R
import com.calnovo.app.issue.entitlements.CydenexInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.support.navigator.LegalNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.extension.isEmptyString
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import configuration.ConfigurationRepository
import app.environment.toCouponDdo
import app.environment.toIssueDetailDdo
import app.issue.model.IssueDetail
import java.util.Date
import javax.inject.Inject
import analytics.PurchaseAnalytics
import purchase.mapping.PurchaseInfoMapper
import app.navigation.PurchaseNavigator
import app.purchase.OrderResult
import app.subscription.model.Subscription
import timber.log.Timber
import app.session.prefs.UserPreferences

class SubscriptionModesDialogPresenter @Inject constructor(
    private val view: SubscriptionModesView,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val purchaseInteractor: PurchaseInteractor,
    private val cydenexInteractor: CydenexInteractor,
    private val magazineProfileInteractor: MagazineProfileInteractor,
    private val issueMapper: IssueMapper,
    private val purchasesNavigator: PurchaseNavigator,
    private val webViewNavigator: LegalNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val validatorInteractor: ValidationInteractor,
    private val paymentsManager: BillingManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val purchaseAnalytics: PurchaseAnalytics
) : SubscriptionModesPresenterContract, TaskPresenter() {

    /**
     * Set by getIssueDetail, directly or after a fetch; the click, resume and purchase callbacks
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var issueDetail: IssueDetail

    /**
     * Takes one of three paths: no issue detail means fetch then validate; a detail without a
     * state means validate only; a detail with a state renders at once.
     */
    override fun getIssueDetail(
        issueDetail: IssueDetail?,
        subscriptionState: ValidationState?,
        publicationId: Int,
        campaignCode: String?,
    ) {
        // The fetch returns a pair, issue first and publication second, and campaignCode is sent
        // as the relationship key; failures go to handleError without ids.
        if (issueDetail == null) {
            runTask(
                task = {
                    val issueDetailsAndPublicationDetails = cydenexInteractor.getIssueAndPublicationDetails(
                        publicationId = publicationId,
                        relationshipKey = campaignCode
                    )
                    val issue = issueDetailsAndPublicationDetails.first
                    val publication = issueDetailsAndPublicationDetails.second
                    this.issueDetail = issueMapper.mapToIssueDetailView(issue, publication)
                    getStatus(this.issueDetail)
                },
                onError = { handleError(it) },
                coroutineDispatchers = coroutineDispatchers
            )
        } else {
            this.issueDetail = issueDetail
            // A state supplied by the caller skips the validation round trip entirely.
            if (subscriptionState == null) {
                getStatus(issueDetail)
            } else {
                onGetIssueDetailsCompleted(subscriptionState)
            }
        }
    }

    override fun initializePresenter() {
        // The billing connection opens only when Google Play handles purchases for this
        // magazine.
        if (isGooglePurchase()) {
            paymentsManager.startConnection()
        }
    }

    /**
     * Also decides the disclaimer wording in showDisclaimerText, so the billing connection and the
     * Google auto-renewal text follow the same profile flag.
     */
    override fun isGooglePurchase() = magazineProfileInteractor.shouldHandleGooglePurchase()

    /**
     * first throws NoSuchElementException when no subscription has this productId.
     */
    override fun onClickMagazineMultiSubscriptionDialogOption(productId: Int, sku: String?, paymentNonce: String?) {
        issueDetail.subscriptions.first { it.productId == productId }.apply {
            // Selection is recorded before the login check, so a signed-out user's choice stays
            // flagged for resumeMagazineSubscription, which looks it up by isSelected.
            cleanUpUnselectedSubscriptions(productId)
            trackOnClickSubscription(this)
            if (userManagerRepository.isUserLogged()) {
                // The when has no else: a provider value other than the two constants starts no
                // purchase at all.
                when (configurationRepository.purchaseProvider) {
                    BR_STORE_PROVIDER -> handleBraintreePurchase(this, paymentNonce)
                    GOOGLE_PLAY_PROVIDER -> handleGooglePurchase(this)
                }
            } else {
                // SIGN_IN_PURCHASE is passed as the request code for the sign-in result.
                authenticationNavigator.navigateToWelcomeForResult(view.signInTitle, view.sourceScreen, SIGN_IN_PURCHASE)
            }
        }
    }

    override fun onClickPrivacyPolicy() = webViewNavigator.navigateToPrivacyPolicy(R.string.legal_notices_item)

    override fun onClickTermsConditions() = webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)

    /**
     * Leaves exactly the matching subscription selected and default, e.g. ids 10, 20, 30 with 20
     * chosen gives only 20 true; an id that matches none clears every flag.
     */
    private fun cleanUpUnselectedSubscriptions(selectedProductId: Int) {
        for (subscription in issueDetail.subscriptions) {
            subscription.isSelected = subscription.productId == selectedProductId
            subscription.defaultProduct = subscription.isSelected
        }
    }

    /**
     * The subscription type comes from the default subscription's product, falling back to UNKNOWN
     * when there is none; the optional onSuccess runs after the list has been rendered.
     */
    private fun getStatus(
        issueDetail: IssueDetail,
        onSuccess: ((ValidationState) -> Unit)? = null
    ) {
        // Errors here pass both ids, which is what lets handleError show the forbidden-download
        // message.
        runTask(
            task = {
                val defaultSubscription = issueDetail.defaultSubscription
                val subscriptionType = defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN
                validatorInteractor.getSubscriptionState(
                    type = subscriptionType,
                    publicationId = issueDetail.publicationId,
                    issueGlobalId = issueDetail.issueId
                )
            },
            onSuccess = {
                onGetIssueDetailsCompleted(it)
                onSuccess?.invoke(it)
            },
            onError = { handleError(it, issueDetail.publicationId, issueDetail.issueId) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The forbidden-download case shows nothing unless both ids are given, and only getStatus
     * passes them; any other error is either a network or an unexpected error.
     */
    private fun handleError(throwable: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        when {
            throwable.isMobileDataDownloadNotAllowed() -> {
                if (publicationId != null && issueId != null) view.showForbiddenDownloadError(publicationId, issueId)
            }
            throwable.isNetworkError() -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    private fun handleBraintreePurchase(subscription: Subscription, paymentNonce: String?) {
        // An exact displayPrice of 0.0 places an order directly instead of opening the purchase
        // summary.
        if (subscription.price.displayPrice == 0.0) {
            makeSubscriptionToFreePublication(subscription)
        } else {
            // The payment nonce is handed to the mapper as its campaignCode argument.
            val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                issueDetail = issueDetail,
                subscription = subscription,
                campaignCode = paymentNonce
            )
            // The !! throws NullPointerException if the mapper returns null.
            purchasesNavigator.navigateToPurchaseSummary(productPurchase!!)
        }
    }

    /**
     * Launching the flow runs as a task; its result feeds queryPurchases, which reports back
     * through onGooglePurchaseUpdated or processBillingErrorResponse.
     */
    fun handleGooglePurchase(subscription: Subscription) {
        // A null sku makes the !! throw inside the task, so it lands in onError, where the
        // original throwable is replaced by a generic one.
        runTask(
            task = {
                paymentsManager.launchPurchase(subscription.price.sku!!, PurchaseMode.SUBSCRIPTION)
            },
            onSuccess = { billingFlow ->
                paymentsManager.queryPurchases(
                    request = billingFlow,
                    onPurchase = this::onGooglePurchaseUpdated,
                    onError = this::processBillingErrorResponse
                )
            },
            onError = { handleError(Throwable("Error while retrieving google billing flow params")) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The order is built with the price's coupon, if any, and verified with FreeTrialOffer as its
     * promotion type.
     */
    private fun makeSubscriptionToFreePublication(subscription: Subscription) {
        runTask(
            task = {
                val orderResult = purchaseInteractor.makePurchase(
                    productId = subscription.product.id,
                    priceId = subscription.price.id,
                    coupon = subscription.price.coupon?.toCouponDdo()
                )
                mapOrderResultViewSubscription(issueDetail, orderResult, 0)
            },
            onSuccess = {
                verifyOrderResponse(orderResult = it, promotionType = PromotionType.FreeTrialOffer)
            },
            onError = {
                if (it.isNetworkError()) {
                    view.onNetworkError()
                } else {
                    view.showMagazineSubscriptionError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Missing issue name, cover or currency become empty strings; units defaults to 1, but both
     * callers here pass 0.
     */
    private fun mapOrderResultViewSubscription(
        issueDetail: IssueDetail,
        orderResponse: OrderResponseDto,
        units: Int = 1
    ): OrderResult = OrderResult(
        isSinglePurchase = false,
        publicationId = issueDetail.publicationId,
        issueId = issueDetail.issueId,
        issueLegacyId = issueDetail.issueLegacyId,
        publicationName = issueDetail.publicationName,
        issueName = issueDetail.latestIssueName ?: "",
        coverImage = issueDetail.latestIssueCover ?: "",
        numberOfIssues = units,
        orderAmount = orderResponse.total,
        currencyCode = orderResponse.currency?.code ?: ""
    )

    /**
     * Ends the billing connection even when initializePresenter never started it because Google
     * purchases are off.
     */
    override fun onDestroy() {
        paymentsManager.endConnection()
        super.onDestroy()
    }

    /**
     * UnknownState opens the read-latest-issue dialog instead of the list; every other state
     * renders the options.
     */
    private fun onGetIssueDetailsCompleted(status: ValidationState) {
        when (status) {
            is ValidationState.UnknownState -> {
                view.openReadLatestIssueDialog(issueDetail)
            }
            else -> {
                // One subscription with a non-empty freeTrialPeriod is enough to switch the
                // disclaimer to the free-trial wording.
                val showMultiSubWithFreeTrialDisclaimer = issueDetail.subscriptions.any {
                    !it.freeTrialPeriod.isEmptyString()
                }
                showDisclaimerText(showMultiSubWithFreeTrialDisclaimer)
                // Each legal link is shown only when its configured URL is non-empty.
                val privacyIsVisible = configurationRepository.getPrivacyUrl().isNotEmpty()
                val termsIsVisible = configurationRepository.getTermsUrl().isNotEmpty()
                view.showTermsAndPrivacyOptions(termsIsVisible, privacyIsVisible)

                // Default product first, then larger subscriptionDuration first: a default 1 comes
                // before a non-default 12, and among non-defaults 12 comes before 6.
                view.showSubscriptionList(
                    subscriptions = issueDetail.subscriptions.sortedWith(
                        compareByDescending<Subscription> { it.defaultProduct }
                            .thenByDescending { it.subscriptionDuration }
                    ),
                    validationState = status
                )
            }
        }
    }

    /**
     * Free-trial wording wins over the Google wording; with neither, the info text is hidden.
     */
    private fun showDisclaimerText(shouldShowDisclaimerWithFreeTrialText: Boolean) {
        when {
            shouldShowDisclaimerWithFreeTrialText -> view.setInfoText(
                R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                R.string.autorenewal_disclaimer
            )
            isGooglePurchase() -> view.setInfoText(
                R.string.multisubscription_autorenewal_disclaimer_param,
                R.string.autorenewal_disclaimer
            )
            else -> view.hideSubscriptionInfo()
        }
    }

    /**
     * Does nothing when no subscription is selected; otherwise it re-validates, which also
     * re-renders the list, and repeats the click for the selected option unless the state is
     * unknown.
     */
    override fun resumeMagazineSubscription() {
        issueDetail.subscriptions.firstOrNull { it.isSelected }?.let { subscription ->
            view.showLoading()
            getStatus(
                issueDetail = issueDetail,
                onSuccess = { status ->
                    if (status !is ValidationState.UnknownState) {
                        // The selected option is clicked again by its productId, passing its sku.
                        onClickMagazineMultiSubscriptionDialogOption(subscription.productId, subscription.price.sku)
                    }
                    view.hideLoading()
                }
            )
        }
    }

    /**
     * Parameters are keyed by string resource ids; the subscription name uses the SDK resource,
     * and a promotion type is added only for the three listed promotions.
     */
    private fun trackOnClickSubscription(subscription: Subscription) {
        val stringParams = SparseArray<String>()
        stringParams.put(com.calnovo.sdk.R.string.an_param_subscription_name, subscription.product.name)

        when (subscription.promotionType()) {
            PromotionType.FreeTrialOffer -> {
                stringParams.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_free_trial)
                )
            }
            PromotionType.SinglePaymentIntroductoryOffer -> {
                stringParams.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_single_payment)
                )
            }
            PromotionType.RecurrentPaymentIntroductoryOffer -> {
                stringParams.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_recurrent_payment)
                )
            }
            else -> Unit
        }

        calnovoAnalyticsRepository.trackEvent(
            eventStringId = R.string.an_click_confirm_sub_selection,
            stringParameters = stringParams
        )
    }

    /**
     * Success and failure of entitlement verification end alike, completing the purchase and
     * opening the thank-you page, so a failed check never blocks the user.
     */
    private fun verifyOrderResponse(orderResult: OrderResult, promotionType: PromotionType?) {
        runTask(
            task = { purchaseInteractor.verifyEntitlement(orderResult.issueId, orderResult.publicationId) },
            onSuccess = {
                view.onPurchaseCompleted()
                purchasesNavigator.navigateToThankYouPage(orderResult = orderResult, promotionType = promotionType)
            },
            onError = {
                view.onPurchaseCompleted()
                purchasesNavigator.navigateToThankYouPage(orderResult = orderResult, promotionType = promotionType)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Tracks the completed payment before the order is posted, so it is recorded even when the
     * order call later fails.
     */
    fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        view.showLoading(false)
        purchaseAnalytics.trackPaymentPurchaseCompleted(
            idPayment = issueDetail.publicationId,
            productName = issueDetail.publicationName,
            itemType = R.string.an_param_item_type_subscription
        )

        // Matches the purchase to a subscription by comparing its productId with each price sku;
        // first throws NoSuchElementException if none matches.
        val subscription = issueDetail.subscriptions.first { it.price.sku == googlePurchase.productId }
        runTask(
            task = {
                val orderResult = purchaseInteractor.submitGoogleIapOrderForMode(
                    date = transactedDate,
                    purchase = googlePurchase,
                    mode = PurchaseMode.SUBSCRIPTION,
                    issueDetail = issueDetail.toIssueDetailDdo()
                )
                mapOrderResultViewSubscription(issueDetail, orderResult, 0)
            },
            onSuccess = {
                verifyOrderResponse(orderResult = it, promotionType = subscription.promotionType())
            },
            onError = {
                Timber.w("Unexpected error in POST order [Google Play flow]", it)
                purchaseAnalytics.trackErrorOrderEndpoint(
                    idPayment = issueDetail.publicationId,
                    productName = issueDetail.publicationName,
                    itemType = R.string.an_param_item_type_subscription,
                    error = it
                )

                if (it.isNetworkError()) {
                    view.onNetworkError()
                } else {
                    view.showGoogleInAppError()
                }
                view.dismissDialog()
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Codes are compared against the values reported by the billing client, checked in order, with
     * anything unmatched shown as a general in-app error.
     */
    fun processBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            paymentsManager.getClient().responseCodes().billingUnavailable() -> view.showBillingUnavailableError()
            paymentsManager.getClient().responseCodes().itemUnavailable() -> view.showItemUnavailableError()
            paymentsManager.getClient().responseCodes().itemAlreadyOwned() -> view.showItemAlreadyOwnedError()
            else -> view.showGoogleInAppError()
        }
    }

    /**
     * The provider constants are compared with configurationRepository.purchaseProvider.
     */
    companion object {
        private const val BR_STORE_PROVIDER = 1
        private const val GOOGLE_PLAY_PROVIDER = 3
        private const val SIGN_IN_PURCHASE = 1006
    }
}
