/*
 * Takes a currency code and forwards it, along with the stored profile's country and province
 * codes, to the success function.
 */
package com.calnovo.app.purchases.confirmation.presentation

import app.payment.profile.UserPaymentProfileView

internal class AddPaymentInfoCurrencyCallback(
    private val onSuccess: (String, String, String) -> Unit,
    private val paymentProfile: UserPaymentProfileView
) : (String) -> Unit {

    override fun invoke(currencyCode: String) {
        onSuccess.invoke(paymentProfile.countryCode, paymentProfile.provinceCode, currencyCode)
    }
}
