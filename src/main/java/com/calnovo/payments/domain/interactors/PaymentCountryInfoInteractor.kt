/*
 * Copies the country and province codes from the backend payment profile into local payment
 * storage.
 */
package com.calnovo.payments.domain.interactors

import javax.inject.Inject

/**
 * Stores the country and province of the user's payment profile as the payment country.
 */
class PaymentCountryInfoInteractor @Inject constructor(
    private val addPaymentMethodInteractor: AddPaymentMethodInteractor,
    private val paymentInfoStorageInteractor: UserManagerInteractor
) {

    suspend fun fetchCountryInfo(userId: Long) {
        val profile = addPaymentMethodInteractor.getUserPaymentProfile(userId)
        // Missing codes are passed as empty strings rather than skipped.
        paymentInfoStorageInteractor.updateCredentials(
            profile.countryCode.orEmpty(),
            profile.provinceCode.orEmpty()
        )
    }
}
