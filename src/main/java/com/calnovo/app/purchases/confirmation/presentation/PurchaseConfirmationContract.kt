/*
 * Presenter contract for the purchase confirmation screen, covering payment profile loading,
 * pricing, coupon checks, purchasing, task cancellation and navigation clicks.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

internal interface PurchaseConfirmationContract : Presenter {

    /**
     * With the default of false, a plain call does not ask for repricing.
     */
    fun getPaymentProfile(updatePrice: Boolean = false)

    fun doPurchase(couponCode: String? = null)

    fun cancelTask(task: CalnovoTask)

    override fun onDestroy()

    fun clickEditPaymentProfile()

    fun onClickPurchaseButton()

    fun openTermsOfService()

    fun openCancelAnytime()

    fun checkPriceWithCouponCode(couponCode: String)

    fun getUpdatedPrice()
}
