/*
 * Drives the post-purchase thank-you screen. `setOrderDetailData` stores the order and picks the
 * single-issue or subscription layout, and it must run before any method that reads `orderResult`.
 * Opening the reader runs through `runTask` with a loading indicator, and failures are split into
 * a forbidden mobile-data download, a network error and any other error. `openReader` and
 * `onReaderOpenError` act only when their ids match the stored order. The tracking methods forward
 * data to the analytics, recommendations or thank-you interactors as background tasks with no
 * success or error handling.
 */
package com.calnovo.app.purchases.thankyou.presentation.presenter

import analytics.thanks.ThankYouTracker
import app.purchase.OrderResult
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor
import com.calnovo.app.purchases.thankyou.presentation.ThankYouPresenterContract
import com.calnovo.app.purchases.thankyou.presentation.ThankYouView
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isMobileDataDownloadNotAllowed
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.services.model.PromotionType
import com.calnovo.app.home.navigation.HomeNavigator
import timber.log.Timber
import javax.inject.Inject

class ThankYouPresenter @Inject constructor(
    private val thankYouInteractor: ThankYouInteractor,
    private val view: ThankYouView,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val thankYouAnalytics: ThankYouTracker
) : TaskPresenter(), ThankYouPresenterContract {

    /**
     * Set only by `setOrderDetailData`; every other method that reads it throws
     * `UninitializedPropertyAccessException` if called first.
     */
    private lateinit var orderResult: OrderResult

    override fun clickOnBackToShopButton(
        publicationId: Int,
        issueId: Int
    ) {
        // The ids go to analytics as strings, issue id first; navigation below does not use them.
        thankYouAnalytics.trackBackToShop(
            issueId.toString(),
            publicationId.toString()
        )
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen(1010))
    }

    override fun clickOnReadButton(
        publicationId: Int,
        issueId: Int
    ) {
        thankYouAnalytics.trackClickOpenIssue(
            issueId.toString(),
            publicationId.toString()
        )
        // Shown before the task starts; both the success and error handlers hide it again, so any
        // new branch must hide it too.
        view.showLoading()

        // The reader opens with the stored order's ids, not the parameters, which only feed
        // analytics. On success the screen is popped with `goBack`.
        runTask(
            task = { calnovoSdkInteractor.openReader(orderResult.publicationId, orderResult.issueId) },
            onSuccess = {
                view.hideLoading()
                homeNavigator.goBack()
            },
            onError = {
                view.hideLoading()
                if (it.isMobileDataDownloadNotAllowed()) {
                    // The stored order's ids go to the view together with the exception.
                    view.showForbiddenDownloadError(
                        exception = it,
                        publicationId = orderResult.publicationId,
                        issueId = orderResult.issueId
                    )
                } else {
                    handleReaderException(it)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun onReaderOpenError(
        publicationId: Int,
        issueId: Int,
        exception: Throwable
    ) {
        // Loading is hidden for any reported failure, but the error is shown only when the ids
        // match the stored order. For example, a failure for issue 7 while the order holds issue 9
        // is logged and then dropped.
        Timber.w("onReaderOpenError", exception)

        view.hideLoading()
        if (orderResult.publicationId == publicationId && orderResult.issueId == issueId) {
            handleReaderException(exception)
        }
    }

    override fun openReader(
        publicationId: Int,
        issueId: Int
    ) {
        // Runs before the id check, so loading is hidden even when the call is ignored.
        view.hideLoading()
        if (orderResult.publicationId == publicationId && orderResult.issueId == issueId) {
            // Unlike the read button, a failure here always shows the generic unexpected error,
            // with no network check. Success records a read event before going back.
            runTask(
                task = { calnovoSdkInteractor.openReader(orderResult.publicationId, orderResult.issueId) },
                onSuccess = {
                    trackReadEventYusp(publicationId, issueId)
                    homeNavigator.goBack()
                },
                onError = {
                    view.onUnexpectedError()
                },
                coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Every call replaces the stored order and clears the last issue-profile-to-purchase data
     * before choosing the layout.
     */
    override fun setOrderDetailData(orderResult: OrderResult) {
        this.orderResult = orderResult

        thankYouInteractor.cleanUpLastIssueProfileToPurchaseData()

        if (this.orderResult.isSinglePurchase) {
            view.showSingleIssueData()
        } else {
            view.showSubscriptionData()
        }
    }

    /**
     * No `onSuccess` or `onError` is given, so this is fire-and-forget and the view is never told
     * the result. The same holds for the other tracking tasks below.
     */
    override fun trackBuyEventYusp(publicationId: Int, issueId: Int, issuePrice: Double, currencyCode: String) {
        runTask(
            task = {
                recommendationsInteractor.trackBuyEvent(
                    publicationId,
                    issueId,
                    issuePrice,
                    currencyCode
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        runTask(
            task = {
                recommendationsInteractor.trackReadEvent(
                    publicationId,
                    issueId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Sends the stored order's ids as strings, plus whether it was a single purchase.
     */
    override fun trackScreen() {
        thankYouAnalytics.trackScreen(
            issueId = orderResult.issueId.toString(),
            publicationId = orderResult.publicationId.toString(),
            isSingleIssue = orderResult.isSinglePurchase
        )
    }

    /**
     * Every field except `itemType` comes from the stored order. The values are read inside the
     * task, so they reflect `orderResult` as it is when the task runs.
     */
    override fun trackSingleIssuePurchase(trackingItemType: String) {
        runTask(
            task = {
                thankYouInteractor.trackSingleIssuePurchase(
                    issueId = orderResult.issueId,
                    issueName = orderResult.issueName,
                    publicationId = orderResult.publicationId,
                    publicationName = orderResult.publicationName,
                    amount = orderResult.orderAmount,
                    itemType = trackingItemType,
                    currency = orderResult.currencyCode,
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun trackSubscribeEventYusp(publicationId: Int, priceSubscription: Double, currencyCode: String, credits: Int) {
        runTask(
            task = {
                recommendationsInteractor.trackSubscribeEvent(
                    publicationId,
                    priceSubscription,
                    currencyCode,
                    credits
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun trackSubscriptionPurchase(
        trackingItemType: String,
        appliedCampaignCode: String?,
        promotionType: PromotionType?
    ) {
        // The issue count is sent as a string. The campaign code and promotion type may be null
        // and are passed through unchanged.
        runTask(
            task = {
                thankYouInteractor.trackSubscriptionPurchase(
                    publicationId = orderResult.publicationId,
                    publicationName = orderResult.publicationName,
                    amount = orderResult.orderAmount,
                    itemType = trackingItemType,
                    currency = orderResult.currencyCode,
                    bannerCampaignId = appliedCampaignCode,
                    numIssues = orderResult.numberOfIssues.toString(),
                    promotionType = promotionType
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Only errors recognised by `isNetworkError` get the network message; every other throwable
     * maps to the unexpected-error view.
     */
    private fun handleReaderException(e: Throwable) {
        if (e.isNetworkError()) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }
}
