/*
 * The presenter uses these callbacks to drive the purchase confirmation screen. The view exposes
 * the purchase being confirmed and the source-screen labels, and is told to show loading, prices,
 * payment profiles, coupon results, errors, toolbar variants and purchase completion.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.app.base.presentation.view.LoadingView
import app.payment.profile.UserPaymentProfileView
import app.purchase.ProductPurchase
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.ThreeDSecureRequest

internal interface PurchaseConfirmationView : LoadingView {

    /**
     * FetchPaymentProfileCallback copies this value into the presenter each time it runs.
     */
    val productPurchase: ProductPurchase

    val sourceScreen: String

    val signInTitle: String

    override fun showLoading(show: Boolean)

    override fun hideLoading()

    fun showPriceError()

    fun showPriceInfo(price: String, currencySymbol: String, priceWithOutCommas: String,
        priceTextResources: String)

    /**
     * The return type is nullable, so callers must handle the case where no Braintree fragment is
     * returned.
     */
    fun onBrainTreeTokenReceived(token: String): BraintreeFragment?

    fun showPaypalPaymentProfile(paypalUserName: String?, deviceToken: String?)

    fun showCreditCardPaymentProfile(userPaymentProfile: UserPaymentProfileView)

    fun onPaymentProfileNetworkError()

    fun onPaymentProfileUnexpectedError()

    /**
     * Gives the view a Braintree 3-D Secure request to carry out.
     */
    fun performPaymentVerification(paymentVerification: ThreeDSecureRequest)

    fun onPurchaseNetworkError()

    fun onPurchaseUnexpectedError()

    fun onVerificationUnexpectedError()

    fun onCouponNotApplied()

    fun onCouponApplied(couponCode: String, discountFormated: String?, discountWithoutCommas: String)

    fun onCouponUnexpectedError()

    val paymentUpdateSourceScreen: String

    fun showToolbarSubscription()

    fun showToolbarBundle()

    fun showToolbarIssue()

    fun blockRotationUI()

    fun allowRotationUI()

    /**
     * UpdateSubscriptionPriceCallback supplies this count, taken from an issue coupon's amount or
     * from the product's credits.
     */
    fun showNumberOfIssues(issues: Int)

    fun hideState(hide: Boolean)

    fun notifyMagazineSubscriptionPurchaseDone(magazineId: Int, subscriptionId: Int)

    fun notifyIssuePurchaseDone(magazineId: Int, issueId: Int)

    fun showDisclaimerPublicationRestricted()

    fun showAddCouponCode()

    fun showBillingInfo(cardName: String, address: String, zip: String, region: String)
}
