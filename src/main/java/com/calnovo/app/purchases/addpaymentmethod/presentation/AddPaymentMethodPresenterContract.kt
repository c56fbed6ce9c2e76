package com.calnovo.app.purchases.addpaymentmethod.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import payment.form.PaymentFormData
import region.Region
import z4.z_2

interface AddPaymentMethodPresenterContract : Presenter {

    /**
     * Variant taking a raw number plus a mode string, used when no card builder is available.
     */
    fun addPaymentMethod(number: String,
                         paymentFormData: PaymentFormData,
                         mode: String,
                         screen: String)

    fun addPaymentMethod(cardBuilder: z_2,
                         paymentFormData: PaymentFormData,
                         screen: String)

    fun cancelTask(calnovoTask: CalnovoTask)

    /**
     * selectedYear arrives as the text from the year selector.
     */
    fun fetchExpirationMonths(timeZone: String, selectedYear: String)

    fun fetchExpirationYears()

    fun fetchRegions()

    fun fetchRegionsAlphaThree()

    fun getSelectedCountryCode(): String

    fun isPaymentMethodBraintreeSupported()

    fun isPaymentMethodPaypalSupported()

    override fun onDestroy()

    /**
     * Source screen and range may be null when the caller has none to report.
     */
    fun trackClickPaymentMethod(paymentHandler: String, screenSource: String?, range: String?)

    fun updateProvinceSelector(region: Region)
}
