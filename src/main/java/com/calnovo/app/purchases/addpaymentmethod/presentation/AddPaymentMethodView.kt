/*
 * Callbacks the add-payment-method screen gives its presenter: it reports selector positions and
 * form data, and receives regions, expiration lists, payment-profile results, Braintree or PayPal
 * visibility and errors. It extends LoadingView and ErrorView and redeclares their loading and
 * error methods.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation

import com.calnovo.app.base.presentation.view.ErrorView
import com.calnovo.app.base.presentation.view.LoadingView
import payment.form.PaymentFormData
import app.payment.profile.UserPaymentProfileView
import region.Region
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.PaymentMethodNonce

interface AddPaymentMethodView : LoadingView, ErrorView {

    /**
     * Code-to-index map in the shape RegionsInteractor.countriesAlphaThree builds; may be null.
     */
    val alphaThreeCountryCodes: Map<String, Int>?

    val countrySpinnerPositionSelected: Int

    /**
     * nonce defaults to null, so callers without a Braintree nonce may leave it out.
     */
    fun getPaymentInfoFormView(isNewPaymentMethod:Boolean, nonce:PaymentMethodNonce?=null): PaymentFormData

    fun getRegionByPosition(position: Int): Region?

    val sourceScreen: String

    override fun hideLoading()

    fun hidePaymentMethodBraintree()

    fun hidePaymentMethodPaypal()

    /**
     * Takes the Braintree client token and returns a BraintreeFragment, or null.
     */
    fun onBrainTreeTokenReceived(token: String): BraintreeFragment?

    fun onCountryAlphaThreeCodesReceived(result:Map<String, Int>)

    fun onError(tittle: String ,message: String)

    override fun onNetworkError()

    fun onPaymentMethodUpdated(userPaymentProfile: UserPaymentProfileView)

    fun onPaymentProfileReceived(paymentProfile: UserPaymentProfileView)

    override fun onUnexpectedError()

    fun setCountrySelectorAtPosition(position: Int)

    fun setProvinceSelectorAtPosition(position: Int)

    fun setProvinceSelectorVisibility(isVisible: Boolean)

    fun showCountrySelector(countries: Array<Region>)

    /**
     * selected is the position within months to preselect.
     */
    fun showExpirationMonthSelector(months: Array<String>, selected: Int)

    fun showExpirationYearSelector(years: Array<String>)

    override fun showLoading(show: Boolean)

    fun showPaymentMethodBraintree()

    fun showPaymentMethodPaypal()

    fun showProvincesSelector(provinces: Array<Region>)

    fun showDifferentCountryOfIssuanceDialog()

    fun updatePaypalInfo(nonce: PaymentMethodNonce)
}
