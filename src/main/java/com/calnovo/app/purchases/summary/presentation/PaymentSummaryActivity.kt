/*
 * Shows the user's stored payment method and lets them add, edit or delete it, returning RESULT_OK
 * or RESULT_CANCELED to the caller depending on whether it was updated. The presenter drives the
 * screen: onCreate and the retry button call fetchUserPaymentProfile, and the view callbacks
 * switch between four areas, which are the progress bar, the summary, the add-method
 * call-to-action and the error view. The profile id and type saved in onPaymentProfileReceived are
 * reused by the delete and navigation calls. isPaymentUpdated, set in onActivityResult, becomes
 * the activity result on back or up.
 */
package com.calnovo.app.purchases.summary.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.ui.binding.PaymentSummaryBinding
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.makeSnackbar
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.app.base.dialog.DialogNavigator
import com.calnovo.core.presentation.price.PriceFormatter
import app.analytics2.Analytics
import app.payment.profile.UserPaymentProfileView
import javax.inject.Inject

class PaymentSummaryActivity : PaymentSummaryBaseActivity(), PaymentSummaryView {

    companion object {
        /**
         * Extra key for the name of the screen the user came from; the value is forwarded to every
         * presenter navigation and tracking call.
         */
        private const val EXTRA_PARAM_PAYMENT_SOURCE_SCREEN = "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"

        fun getCallingIntent(context: Context, sourceScreen: String): Intent {
            val intent = Intent(context, PaymentSummaryActivity::class.java)
            intent.putExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN, sourceScreen)
            return intent
        }
    }

    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @field:Inject
    override lateinit var presenter: PaymentSummaryPresenterContract

    /**
     * Stays empty unless the launching intent carries the extra.
     */
    private var sourceScreen: String = ""
    /**
     * Becomes true only when onActivityResult sees request code 1003 with RESULT_OK;
     * returnIfPaymentUpdated turns it into the result code.
     */
    private var isPaymentUpdated = false
    private var rootView: View? = null
    /**
     * -1 marks that no profile is loaded, both before the first fetch and after deletion; the
     * confirmation dialog and the snackbar retry pass this id to deletePaymentMethod.
     */
    private var userPaymentProfileId: Long = -1L
    /**
     * Analytics type string, picked from the provider in onPaymentProfileReceived and cleared
     * again on deletion.
     */
    private var userPaymentProfileType: String = ""
    private lateinit var toolbar: CalnovoToolbar
    private lateinit var paymentSummaryBinding: PaymentSummaryBinding

    /**
     * Runs on both back and toolbar up, so either exit reports the same result.
     */
    private fun returnIfPaymentUpdated() {
        if (isPaymentUpdated) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The handlers read sourceScreen and userPaymentProfileType when clicked, not when registered,
     * so values assigned later in onCreate or after a fetch are the ones sent.
     */
    private fun setListeners() {
        paymentSummaryBinding.paymentMethodCta.addPaymentMethodButton.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionAddPaymentMethod", sourceScreen, userPaymentProfileType)
            presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
        }

        paymentSummaryBinding.paymentSummaryView.editPaymentMethodButton.setOnClickListener {
            presenter.navigateToUpdatePaymentInfo("ActionEditPaymentMethod", sourceScreen, userPaymentProfileType)
        }

        paymentSummaryBinding.paymentSummaryView.deletePaymentMethodButton.setOnClickListener {
            // This click does not delete anything itself; within this class deletion starts only
            // from the confirmation dialog's positive button or the snackbar retry.
            presenter.fetchAutoRenewableSubscriptions()
            presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
        }

        paymentSummaryBinding.errorView.retryButton.setOnClickListener {
            presenter.fetchUserPaymentProfile()
        }
    }

    private fun setToolbar() {
        // The toolbar is looked up in the inflated layout, so this must run after setContentView.
        toolbar = findViewById(R.id.toolbar)
        toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.payment_info_title))
    }

    private fun setupBillingInfoFields(paymentProfile: UserPaymentProfileView) {
        val paymentInfo = paymentSummaryBinding.paymentSummaryView.paymentInfo
        paymentInfo.addressText.text = paymentProfile.address
        paymentInfo.cityText.text = paymentProfile.city
        paymentInfo.stateText.text = paymentProfile.provinceCode
        paymentInfo.countryText.text =  paymentProfile.countryCode
    }

    private fun setupCreditCardFields(paymentProfile: UserPaymentProfileView) {
        val paymentInfo = paymentSummaryBinding.paymentSummaryView.paymentInfo
        // The same info views are shared with the PayPal layout, so the second row is shown again
        // here in case a PayPal profile hid it.
        paymentInfo.secondRow.show()
        paymentInfo.paymentMethodText.text = getString(R.string.payment_summary_credit_card, paymentProfile.provider)
        paymentInfo.firstRowLabelText.text = getString(R.string.payment_summary_card_holder)
        paymentInfo.firstRowItemText.text = "${paymentProfile.firstName} ${paymentProfile.lastName}"
        paymentInfo.secondRowLabelText.text = getString(R.string.payment_summary_card_number)

        // For example, last4 "1234" is formatted into the card mask string, while "0000" switches
        // to the all-card mask that takes no digits.
        if ("0000" == paymentProfile.last4) {
            paymentInfo.secondRowItemText.text = getString(R.string.payment_summary_credit_all_card_mask)
        } else {
            paymentInfo.secondRowItemText.text = getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4)
        }

    }

    private fun setupPaypalFields(paymentProfile: UserPaymentProfileView) {
        val paymentInfo = paymentSummaryBinding.paymentSummaryView.paymentInfo
        paymentInfo.secondRow.hide()
        paymentInfo.paymentMethodText.text = getString(R.string.payment_info_paypal)
        paymentInfo.firstRowLabelText.text = getString(R.string.payment_summary_email_address)
        // With a null email the first-row text is not written and keeps whatever it held before.
        if (paymentProfile.emailPaypal != null) {
            paymentInfo.firstRowItemText.text = PriceFormatter.maskEmail(paymentProfile.emailPaypal ?: "")
        }
    }

    private fun showDeletePaymentSnackbarWithMessage(message: String) {
        // makeSnackbar may return null, so each use is a safe call.
        if (rootView != null) {
            val snackbar = makeSnackbar(
                message,
                Snackbar.LENGTH_INDEFINITE
            )
            // The snackbar is indefinite, so it stays until dismissed; retry repeats the delete
            // with the id and type stored at that moment.
            snackbar?.setAction(getString(R.string.retry)) {
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            }
            snackbar?.show()
        }
    }

    /**
     * The error view replaces both content areas, and its retry button calls
     * fetchUserPaymentProfile again.
     */
    private fun showErrorView() {
        paymentSummaryBinding.paymentMethodCta.paymentMethodCallToActionRoot.hide()
        paymentSummaryBinding.paymentSummaryView.paymentSummaryRoot.hide()
        paymentSummaryBinding.errorView.errorView.show()
    }

    /**
     * This reveals the summary; when there is no method, showPaymentMethodCallToAction hides the
     * summary again and shows the call-to-action.
     */
    override fun hideLoading() {
        paymentSummaryBinding.progressBar.hide()
        paymentSummaryBinding.paymentSummaryView.paymentSummaryRoot.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: request 1003 with RESULT_OK refetches the profile and sets the flag to true;
        // any other pair sets it to false.
        isPaymentUpdated = if (requestCode == 1003 &&
            resultCode == RESULT_OK) {
            presenter.fetchUserPaymentProfile()
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        // The result is set before super, so it is already in place when the activity finishes.
        returnIfPaymentUpdated()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        // The binding has to exist before setToolbar and setListeners, because both read views
        // from it.
        paymentSummaryBinding = PaymentSummaryBinding.inflate(layoutInflater)
        setContentView(paymentSummaryBinding.root)
        setToolbar()
        setListeners()
        presenter.fetchUserPaymentProfile()
        trackScreen()
        // The extra is read after the fetch has started, but the handlers only read sourceScreen
        // when clicked.
        if (intent.hasExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN)) {
            sourceScreen = intent.getStringExtra(EXTRA_PARAM_PAYMENT_SOURCE_SCREEN) ?: ""
        }
    }

    override fun onDeletePaymentMethodNetworkError() {
        val snackMessage = getString(R.string.network_error)
        showDeletePaymentSnackbarWithMessage(snackMessage)
    }

    override fun onDeletePaymentMethodUnexpectedError() {
        val snackMessage = getString(R.string.unexpected_error)
        showDeletePaymentSnackbarWithMessage(snackMessage)
    }

    override fun onNetworkError() {
        showErrorView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                returnIfPaymentUpdated()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPaymentMethodDeleted() {
        // Resetting to the no-profile values means a later delete or navigation call does not
        // reuse the removed profile.
        userPaymentProfileId = -1L
        userPaymentProfileType = ""
        paymentSummaryBinding.paymentSummaryView.paymentSummaryRoot.hide()
        paymentSummaryBinding.paymentMethodCta.paymentMethodCallToActionRoot.show()
    }

    override fun onPaymentProfileReceived(paymentProfile: UserPaymentProfileView?) {
        paymentSummaryBinding.paymentMethodCta.paymentMethodCallToActionRoot.hide()
        paymentSummaryBinding.errorView.errorView.hide()
        // A null profile hides the call-to-action and error view but leaves the summary as it was.
        paymentProfile?.let {
            userPaymentProfileId = it.id
            // The match ignores case, so "paypal" or "PAYPAL" takes the PayPal branch; any other
            // provider, empty included, is shown as a credit card.
            if (it.provider.equals("PayPal", true)) {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
                setupPaypalFields(it)
            } else {
                userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
                setupCreditCardFields(it)
            }
            // The billing address is filled in for both payment types.
            setupBillingInfoFields(it)
        }
    }

    override fun onUnexpectedError() {
        showErrorView()
    }

    override fun showAutoRenewableSubscriptionAlert() {
        // The alert only dismisses itself; no delete follows from it.
        dialogNavigator.showAlertDialog(
            message = getString(R.string.payment_summary_auto_renewable_subscription, getString(R.string.application_name)),
            onPositiveButtonClick = { dialog, _ ->
                dialog.dismiss()
            })
    }

    override fun showDeleteConfirmationDialog() {
        dialogNavigator.showConfirmationDialog(
            title = R.string.payment_summary_delete,
            onPositiveButtonClick = { dialog, _ ->
                dialog.dismiss()
                presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
            },
            positiveButton = R.string.confirm,
            onNegativeButtonClick = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    override fun showLoading(refreshing: Boolean) {
        // Only the progress bar stays visible; hideLoading or another view callback has to reveal
        // content again.
        paymentSummaryBinding.progressBar.show()
        paymentSummaryBinding.paymentMethodCta.paymentMethodCallToActionRoot.hide()
        paymentSummaryBinding.paymentSummaryView.paymentSummaryRoot.hide()
        paymentSummaryBinding.errorView.errorView.hide()
    }

    override fun showPaymentMethodCallToAction() {
        paymentSummaryBinding.progressBar.hide()
        paymentSummaryBinding.paymentSummaryView.paymentSummaryRoot.hide()
        paymentSummaryBinding.paymentMethodCta.paymentMethodCallToActionRoot.show()
    }

    override fun trackScreen(vararg params: String) {
        // Logs a fixed screen group and screen name each time it is called.
        Analytics.logScreen(
            screenGroup = getString(R.string.an_more),
            screenName = getString(R.string.an_payment_info)
        )
    }
}
