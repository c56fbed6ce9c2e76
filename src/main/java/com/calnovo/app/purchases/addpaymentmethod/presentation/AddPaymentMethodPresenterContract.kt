package com.calnovo.app.purchases.addpaymentmethod.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import payment.form.PaymentFormData
import com.braintreepayments.api.models.PaymentMethodNonce
import region.Region

interface AddPaymentMethodPresenterContract : Presenter {

    /**
     * Variant taking the nonce text plus the payment profile action, used when no nonce object is
     * available.
     */
    fun addPaymentMethod(number: String?,
                         paymentFormData: PaymentFormData,
                         mode: String,
                         screen: String)

    fun addPaymentMethod(paymentMethod: PaymentMethodNonce?,
                         paymentFormData: PaymentFormData,
                         screen: String)

    fun cancelTask(calnovoTask: CalnovoTask)

    /**
     * selectedYear arrives as the text from the year selector; selectedMonth, if any, is
     * preselected.
     */
    fun fetchExpirationMonths(selectedYear: String, selectedMonth: String?)

    fun fetchExpirationYears()

    fun fetchRegions()

    fun fetchRegionsAlphaThree()

    var selectedCountryCode: String?

    fun isPaymentMethodBraintreeSupported()

    fun isPaymentMethodPaypalSupported()

    override fun onDestroy()

    fun trackClickPaymentMethod(paymentHandler: String, screenSource: String, range: String)

    fun updateProvinceSelector(region: Region?)
}
