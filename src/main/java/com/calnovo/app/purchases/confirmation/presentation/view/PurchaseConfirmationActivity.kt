/*
 * Driven by the presenter through the view methods: onCreate binds the layout, shows the cover of
 * the product from the intent and asks for the payment profile. Purchase taps go to the presenter.
 * The Braintree fragment made in onBrainTreeTokenReceived must exist before
 * performPaymentVerification runs 3-D Secure, and its nonce listener passes the resulting nonce to
 * doPurchase. Coupon codes go from the dialog to the presenter and come back through the coupon
 * callbacks. blockRotationUI locks orientation, and the fragment's error and cancel listeners
 * restore it.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import app.payment.profile.UserPaymentProfileView
import app.purchase.ProductPurchase
import app.ui.binding.ActivityPurchaseConfirmationBinding
import app.ui.binding.PurchaseFooterBinding
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.interfaces.ThreeDSecureLookupListener
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.calnovo.app.base.dialog.DialogNavigator
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationContract
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.isTablet
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.price.PriceFormatter
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.ten.stereophilemag.R
import javax.inject.Inject

/**
 * Confirmation step of a purchase: shows the product, its price and the user's payment method,
 * takes a coupon code, and on confirmation lets the presenter verify (3-D Secure) and place the
 * order. The product arrives in the intent (see getCallingIntent).
 */
internal class PurchaseConfirmationActivity : InjectablePurchaseConfirmationActivity(), PurchaseConfirmationView,
    CouponCodeDialogFragment.CouponCodeActionsListener {

    companion object {
        private const val EXTRA_PRODUCT_PURCHASE = "EXTRA_PRODUCT_PURCHASE"
        /**
         * Only OK results carrying these request codes trigger a price refresh in
         * onActivityResult.
         */
        private const val REQUEST_CODE_SIGN_IN_OR_PAYMENT_SUMMARY = 1001
        private const val REQUEST_CODE_ADD_PAYMENT_METHOD = 1003

        fun getCallingIntent(context: Context, productPurchase: ProductPurchase): Intent =
            Intent(context, PurchaseConfirmationActivity::class.java)
                .putExtra(EXTRA_PRODUCT_PURCHASE, productPurchase)
    }

    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @field:Inject
    override lateinit var presenter: PurchaseConfirmationContract

    /**
     * Read once, on first access. A missing extra makes requireNotNull throw
     * IllegalArgumentException instead of yielding null.
     */
    override val productPurchase: ProductPurchase by lazy {
        requireNotNull(intent.getParcelableExtra<ProductPurchase>(EXTRA_PRODUCT_PURCHASE))
    }

    override val sourceScreen: String
        get() = getString(R.string.an_value_payment_info_source_screen_purchase_confirmation)

    override val signInTitle: String
        get() = getString(R.string.purchase_confirmation_sign_in_title)

    /**
     * Same value as sourceScreen, fetched from resources on each read.
     */
    override val paymentUpdateSourceScreen: String
        get() = sourceScreen

    private lateinit var binding: ActivityPurchaseConfirmationBinding
    private lateinit var footer: PurchaseFooterBinding
    private lateinit var toolbar: CalnovoToolbar
    private lateinit var priceLabel: TextView
    private lateinit var priceText: TextView
    private lateinit var issuesText: TextView
    private lateinit var couponText: TextView
    private lateinit var discountText: TextView
    private lateinit var totalText: TextView
    private lateinit var addCouponText: TextView
    private lateinit var restrictedText: TextView
    private lateinit var progress: ProgressBar
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Holds the most recent dialog. Coupon results go to whichever dialog that is, and the ?.
     * calls skip them when none was ever shown.
     */
    private var couponDialog: CouponCodeDialogFragment? = null
    /**
     * Once set it is never cleared, so hideLoading can never re-enable a restricted purchase.
     */
    private var isPublicationRestricted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = findViewById(R.id.toolbar)
        // No title here; the title is set later by the showToolbar methods.
        toolbar.attach(this).setHomeAsUp(true).setTitleVisible(true)
        bindDetails()
        bindFooter()
        // showCover is the first read of productPurchase, so a missing extra fails during
        // onCreate.
        showCover()
        binding.paymentSummary.editPaymentInfo.setOnClickListener { presenter.clickEditPaymentProfile() }
        presenter.getPaymentProfile()
    }

    private fun bindDetails() {
        // Inflated with attachToRoot true, so the call returns detailsCard itself and the lookups
        // below search the whole card.
        val details = layoutInflater.inflate(R.layout.purchase_confirmation_details, binding.detailsCard, true)
        priceLabel = details.findViewById(R.id.purchase_details_price_label)
        priceText = details.findViewById(R.id.purchase_details_price)
        issuesText = details.findViewById(R.id.purchase_details_issues)
        couponText = details.findViewById(R.id.purchase_details_coupon)
        discountText = details.findViewById(R.id.purchase_details_discount)
        totalText = details.findViewById(R.id.purchase_details_total)
        addCouponText = details.findViewById(R.id.purchase_details_add_coupon)
        restrictedText = details.findViewById(R.id.purchase_details_restricted)
        progress = details.findViewById(R.id.purchase_details_progress)
        addCouponText.setOnClickListener { showCouponDialog() }
    }

    private fun bindFooter() {
        val footerView = layoutInflater.inflate(R.layout.purchase_footer, binding.confirmFooter, false)
        // Because of the ?. call, a layout without confirmFooter still gets the footer inflated
        // and bound, but never added to the screen.
        binding.confirmFooter?.addView(footerView)
        footer = PurchaseFooterBinding.bind(footerView)
        footer.btnPurchase.setOnClickListener { presenter.onClickPurchaseButton() }
        footer.btnCancel.setOnClickListener { finish() }
        footer.purchaseConsent.setOnClickListener { presenter.openTermsOfService() }
    }

    /** The issue's cover for an issue, the latest issue's cover for a subscription. */
    private fun showCover() {
        val cover = productPurchase.issuePurchaseView?.coverImage
            ?: productPurchase.subscriptionPurchaseView?.latestIssueCover
        // Null or empty leaves the image view as laid out, and no load is started.
        if (!cover.isNullOrEmpty()) {
            binding.cartSummary.coverImage.loadImage(cover)
        }
    }

    private fun showCouponDialog() {
        // A new dialog per tap, with this activity as its listener for submitted codes.
        couponDialog = CouponCodeDialogFragment.newInstance().also {
            it.setCouponCodeActionsListener(this)
            it.show(supportFragmentManager, CouponCodeDialogFragment.TAG)
        }
    }

    override fun onCouponCodeSubmitted(couponCode: String) {
        presenter.checkPriceWithCouponCode(couponCode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Back from sign-in, the payment summary or a new payment method: reload with its price. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes change nothing.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == REQUEST_CODE_SIGN_IN_OR_PAYMENT_SUMMARY || requestCode == REQUEST_CODE_ADD_PAYMENT_METHOD)
        ) {
            presenter.getUpdatedPrice()
        }
    }

    override fun showLoading(show: Boolean) {
        progress.show()
        // Loading always disables purchase, whatever is passed.
        footer.btnPurchase.isEnabled = false
    }

    override fun hideLoading() {
        progress.hide()
        // The purchase button comes back only if the publication is not restricted.
        footer.btnPurchase.isEnabled = !isPublicationRestricted
    }

    override fun showPriceError() {
        dialogNavigator.showInfoDialog(R.string.purchase_confirmation_price_error)
    }

    override fun showPriceInfo(
        price: String,
        currencySymbol: String,
        priceWithOutCommas: String,
        priceTextResources: String
    ) {
        // totalText gets priceTextResources here; an applied coupon later overwrites it.
        priceText.text = price
        totalText.text = priceTextResources
    }

    override fun onBrainTreeTokenReceived(token: String): BraintreeFragment? {
        braintreeFragment = try {
            // newInstance throws InvalidArgumentException for a rejected token. The fragment then
            // stays null, and performPaymentVerification reports a purchase error.
            BraintreeFragment.newInstance(this, token).also { fragment ->
                fragment.addListener(PaymentMethodNonceCreatedListener { nonce ->
                    presenter.doPurchase(nonce.nonce)
                })
                // Error and cancel both end loading and lift the rotation lock; only an error
                // shows a dialog.
                fragment.addListener(BraintreeErrorListener {
                    hideLoading()
                    allowRotationUI()
                    onPurchaseUnexpectedError()
                })
                fragment.addListener(BraintreeCancelListener {
                    hideLoading()
                    allowRotationUI()
                })
            }
        } catch (exception: InvalidArgumentException) {
            null
        }
        return braintreeFragment
    }

    override fun showPaypalPaymentProfile(paypalUserName: String?, deviceToken: String?) {
        val info = binding.paymentSummary.paymentInfoView
        // PayPal shows one row only; the card view turns the second row back on.
        info.secondRow.hide()
        info.paymentMethodText.text = getString(R.string.payment_info_paypal)
        info.firstRowLabelText.text = getString(R.string.payment_summary_email_address)
        // A null user name is masked as empty text.
        info.firstRowItemText.text = PriceFormatter.maskEmail(paypalUserName.orEmpty())
    }

    override fun showCreditCardPaymentProfile(userPaymentProfile: UserPaymentProfileView) {
        val info = binding.paymentSummary.paymentInfoView
        info.secondRow.show()
        // The provider name fills the credit card format string.
        info.paymentMethodText.text = getString(R.string.payment_summary_credit_card, userPaymentProfile.provider)
        info.firstRowLabelText.text = getString(R.string.payment_summary_card_holder)
        info.firstRowItemText.text = "${userPaymentProfile.firstName} ${userPaymentProfile.lastName}"
        info.secondRowLabelText.text = getString(R.string.payment_summary_card_number)
        // When last4 is the literal 0000, the full-mask text is shown; any other value, such as
        // 1234, fills the mask format.
        info.secondRowItemText.text = if ("0000" == userPaymentProfile.last4) {
            getString(R.string.payment_summary_credit_all_card_mask)
        } else {
            getString(R.string.payment_summary_credit_card_mask, userPaymentProfile.last4)
        }
    }

    /** The presenter passes address, city, state and country in this order. */
    override fun showBillingInfo(cardName: String, address: String, zip: String, region: String) {
        // Parameter names do not match what the views get. Following the order above, cardName
        // fills the address view, address the city, zip the state and region the country.
        val info = binding.paymentSummary.paymentInfoView
        info.addressText.text = cardName
        info.cityText.text = address
        info.stateText.text = zip
        info.countryText.text = region
    }

    override fun hideState(hide: Boolean) {
        if (hide) binding.paymentSummary.paymentInfoView.stateRow.hide()
        else binding.paymentSummary.paymentInfoView.stateRow.show()
    }

    /**
     * Network and unexpected errors of the profile and purchase steps share the same two dialogs.
     */
    override fun onPaymentProfileNetworkError() = showNetworkError()

    override fun onPaymentProfileUnexpectedError() = showUnexpectedError()

    override fun onPurchaseNetworkError() = showNetworkError()

    override fun onPurchaseUnexpectedError() = showUnexpectedError()

    /**
     * Verification failures get their own message, not the generic one.
     */
    override fun onVerificationUnexpectedError() {
        dialogNavigator.showInfoDialog(R.string.purchase_confirmation_verification_error)
    }

    private fun showNetworkError() {
        dialogNavigator.showErrorDialog(R.string.generic_network_error_message, R.string.generic_network_error_title)
    }

    private fun showUnexpectedError() {
        dialogNavigator.showInfoDialog(R.string.generic_error_title)
    }

    override fun performPaymentVerification(paymentVerification: ThreeDSecureRequest) {
        val fragment = braintreeFragment
        if (fragment == null) {
            // Without a fragment no verification can start, so loading ends and the purchase error
            // dialog shows.
            hideLoading()
            onPurchaseUnexpectedError()
            return
        }
        // Keeps the purchase button disabled while verification runs.
        showLoading(false)
        // The lookup result is continued at once with no extra step; the outcome comes back
        // through the fragment's listeners.
        ThreeDSecure.performVerification(fragment, paymentVerification, ThreeDSecureLookupListener { request, lookup ->
            ThreeDSecure.continuePerformVerification(fragment, request, lookup)
        })
    }

    override fun onCouponNotApplied() {
        // The dialog gets the error; ?. skips it when no dialog was ever shown.
        couponDialog?.onCouponCodeError()
    }

    override fun onCouponApplied(couponCode: String, discountFormated: String?, discountWithoutCommas: String) {
        // The dialog is told to close only once the coupon is accepted.
        couponDialog?.dismissAfterCouponApplied()
        couponText.text = getString(R.string.purchase_confirmation_coupon_applied, couponCode)
        couponText.show()
        // A null discount hides the discount line; the total text is replaced either way.
        if (discountFormated != null) {
            discountText.text = discountFormated
            discountText.show()
        } else {
            discountText.hide()
        }
        totalText.text = discountWithoutCommas
    }

    override fun onCouponUnexpectedError() {
        couponDialog?.onCouponCodeError()
    }

    override fun showToolbarSubscription() {
        // Each of the three title setters writes one fixed string.
        toolbar.setTitle(getString(R.string.purchase_confirmation_title_subscription))
    }

    override fun showToolbarBundle() {
        toolbar.setTitle(getString(R.string.purchase_confirmation_title_bundle))
    }

    override fun showToolbarIssue() {
        toolbar.setTitle(getString(R.string.purchase_confirmation_title_issue))
    }

    override fun blockRotationUI() {
        // Locks to the current orientation until allowRotationUI runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    /** Phones stay in portrait, as every screen of the app. */
    override fun allowRotationUI() {
        // Tablets go back to unspecified, which leaves the orientation to the system.
        requestedOrientation = if (isTablet()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun showNumberOfIssues(issues: Int) {
        issuesText.text = getString(R.string.purchase_confirmation_number_of_issues, issues)
        issuesText.show()
    }

    /** The caller refreshes the publication's state when this screen returns RESULT_OK. */
    override fun notifyMagazineSubscriptionPurchaseDone(magazineId: Int, subscriptionId: Int) {
        // Only the result is set, with no data intent; the activity is not finished here.
        setResult(Activity.RESULT_OK)
    }

    override fun notifyIssuePurchaseDone(magazineId: Int, issueId: Int) {
        setResult(Activity.RESULT_OK)
    }

    override fun showDisclaimerPublicationRestricted() {
        isPublicationRestricted = true
        restrictedText.show()
        // Recorded and applied at once, so later hideLoading calls keep the button off.
        footer.btnPurchase.isEnabled = false
    }

    override fun showAddCouponCode() {
        addCouponText.show()
    }
}
