/*
 * Callbacks the payment summary presenter drives: loading and error states, the received profile,
 * deletion outcomes, and the prompts shown before or instead of a deletion.
 */
package com.calnovo.app.purchases.summary.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView
import app.payment.profile.UserPaymentProfileView

interface PaymentSummaryView : LoadingView, ErrorView {

    fun onPaymentProfileReceived(paymentProfile: UserPaymentProfileView?)
    fun onPaymentMethodDeleted()

    /**
     * The presenter also uses these delete-specific error callbacks when the auto-renewable
     * subscription check fails.
     */
    fun onDeletePaymentMethodNetworkError()
    fun onDeletePaymentMethodUnexpectedError()

    fun showPaymentMethodCallToAction()
    fun showAutoRenewableSubscriptionAlert()
    fun showDeleteConfirmationDialog()

    override fun hideLoading()

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun showLoading(isTask: Boolean)
}
