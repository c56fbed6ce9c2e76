/*
 * Drives the payment summary screen. Each public action shows the loading state, runs its
 * interactor call through runTask, then hides loading and picks one view callback from the result
 * or error. Three flows exist: loading the user's payment profile, checking for auto-renewing
 * subscriptions before a deletion prompt, and deleting a payment method. The last two share
 * handleError, so their failures land on the delete-specific error callbacks, while profile
 * loading reports through the generic network and unexpected error callbacks. Navigation to the
 * payment information screen always records a click event first.
 */
package com.calnovo.app.purchases.summary.presentation

import app.environment.toUserPaymentProfileView
import app.navigation.PurchaseNavigator
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor
import javax.inject.Inject

class PaymentSummaryPresenter @Inject constructor(
    private val paymentSummaryView: PaymentSummaryView,
    private val paymentSummaryInteractor: PaymentSummaryInteractor,
    private val accessValidationInteractor: AccessSubscriptionValidationInteractor,
    private val purchasesNavigator: PurchaseNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), PaymentSummaryPresenterContract {

    /**
     * Shared failure path for the delete and subscription-check flows. It hides loading first, so
     * the spinner is cleared whichever error callback follows, then splits network failures from
     * all others.
     */
    private fun handleError(error: Throwable) {
        paymentSummaryView.hideLoading()

        if (error.isNetworkError()) {
            paymentSummaryView.onDeletePaymentMethodNetworkError()

        } else {
            paymentSummaryView.onDeletePaymentMethodUnexpectedError()
        }
    }

    override fun deletePaymentMethod(paymentMethodId: Long, paymentProfileType: String) {
        paymentSummaryView.showLoading()
        runTask(task = {
            paymentSummaryInteractor.deletePaymentMethod(paymentMethodId, paymentProfileType)

        }, onSuccess = {
            paymentSummaryView.hideLoading()

            if (it) {
                paymentSummaryView.onPaymentMethodDeleted()

            } else {
                // A false result from the interactor is reported the same way as a non-network
                // exception.
                paymentSummaryView.onDeletePaymentMethodUnexpectedError()
            }

        }, onError = {
            handleError(it)

        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun fetchAutoRenewableSubscriptions() {
        paymentSummaryView.showLoading()
        runTask(task = {
            accessValidationInteractor.userHasAutoRenewableSubscriptions()

        }, onSuccess = {
            paymentSummaryView.hideLoading()

            if (it) {
                // A user with auto-renewing subscriptions gets an alert instead of the delete
                // confirmation dialog.
                paymentSummaryView.showAutoRenewableSubscriptionAlert()
            } else {
                paymentSummaryView.showDeleteConfirmationDialog()
            }

        }, onError = {
            handleError(it)

        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun fetchUserPaymentProfile() {
        paymentSummaryView.showLoading()
        // The user id lookup runs inside the task, so a failure there also reaches onError below.
        runTask(task = {
            paymentSummaryInteractor.getUserPaymentProfile(paymentSummaryInteractor.getUserTable().id)

        }, onSuccess = {
            paymentSummaryView.hideLoading()

            if (it.isPaymentProfileSet()) {
                paymentSummaryView.onPaymentProfileReceived(it.toUserPaymentProfileView())
            } else {
                paymentSummaryView.showPaymentMethodCallToAction()
            }

        }, onError = {
            paymentSummaryView.hideLoading()

            if (it.isNetworkError()) {
                paymentSummaryView.onNetworkError()
            } else {
                paymentSummaryView.onUnexpectedError()
            }

        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun navigateToUpdatePaymentInfo(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentProfileType: String
    ) {
        // Tracking happens before navigation. paymentProfileType is only used as the tracked
        // method type and is not passed to the navigator.
        trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentProfileType)
        purchasesNavigator.navigateToPaymentInformationForResult(paymentProfileAction, sourceScreen)
    }

    override fun trackClickPaymentMethod(
        paymentProfileAction: String,
        sourceScreen: String,
        paymentMethodType: String?
    ) {
        paymentSummaryInteractor.trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentMethodType)
    }
}
