/*
 * Lists the actions the payment summary screen can ask of its presenter, plus task cancellation
 * and teardown.
 */
package com.calnovo.app.purchases.summary.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface PaymentSummaryPresenterContract : Presenter {

    fun fetchAutoRenewableSubscriptions()

    fun fetchUserPaymentProfile()

    /**
     * paymentMethodType defaults to null, so callers may track a click without a method type.
     */
    fun trackClickPaymentMethod(paymentProfileAction: String, sourceScreen: String, paymentMethodType: String? = null)

    fun navigateToUpdatePaymentInfo(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String)

    fun deletePaymentMethod(paymentMethodId: Long, paymentProfileType: String)

    fun cancelTask(task: CalnovoTask)

    override fun onDestroy()
}
