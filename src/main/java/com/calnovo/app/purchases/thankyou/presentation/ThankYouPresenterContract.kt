/*
 * Contract for the thank-you screen presenter, bound to ThankYouPresenter by the Dagger module. It
 * covers order details, screen and purchase tracking, read and back-to-shop button clicks,
 * reader-open errors and task cancellation.
 */
package com.calnovo.app.purchases.thankyou.presentation

import app.purchase.OrderResult
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.PromotionType

interface ThankYouPresenterContract : Presenter {

    fun setOrderDetailData(orderResult: OrderResult)

    fun trackScreen()

    fun trackSingleIssuePurchase(itemType: String)

    fun trackSubscriptionPurchase(
        trackingItemType: String,
        appliedCampaignCode: String?,
        promotionType: PromotionType?
    )

    fun openReader(issueId: Int, publicationId: Int)

    fun clickOnReadButton(issueId: Int, publicationId: Int)

    fun clickOnBackToShopButton(issueId: Int, publicationId: Int)

    fun trackReadEventYusp(issueId: Int, publicationId: Int)

    fun trackBuyEventYusp(issueId: Int, publicationId: Int, price: Double, currency: String)

    fun trackSubscribeEventYusp(publicationId: Int, price: Double, currency: String, octIndid: Int)

    /**
     * Receives the failing throwable together with the ids of the issue and its publication.
     */
    fun onReaderOpenError(issueId: Int, publicationId: Int, th: Throwable)

    override fun onDestroy()

    fun cancelTask(task: CalnovoTask)
}
