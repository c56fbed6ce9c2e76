/*
 * Adds payment-country follow-up work to the password sign-in. signIn delegates to
 * PasswordLoginInteractor. Only on SignedIn, and only when country selection is enabled, it
 * fetches country info for the stored user id. If a push token is stored, it also asks the payment
 * layer to match the country. The login result is always the value returned.
 */
package com.calnovo.app.profile.account.login.domain

import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import com.calnovo.payments.domain.interactors.PaymentCountryInfoInteractor
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor
import javax.inject.Inject

class SignInComposedInteractor @Inject constructor(
    private val passwordLoginInteractor: PasswordLoginInteractor,
    private val paymentCountryInfoInteractor: PaymentCountryInfoInteractor,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
) {

    suspend fun signIn(email: String, password: String): PasswordLoginInteractor.LoginResult {
        val result = passwordLoginInteractor.signIn(email, password)

        // Failed attempts return at once, and so does any result when country selection is
        // disabled, which skips all payment calls.
        if (result !is PasswordLoginInteractor.LoginResult.SignedIn || configurationRepository.isCountrySelectionDisabled()) {
            return result
        }

        // After a successful sign-in, refresh the payment country info for the user
        val userId = userManagerRepository.getUserId()
        paymentCountryInfoInteractor.fetchCountryInfo(userId)

        // An empty stored token, such as the one written for a null push token at sign-in, skips
        // country matching.
        val pushToken: String = userManagerRepository.getPushToken()
        if (pushToken.isNotEmpty()) {
            val refreshToken = userManagerRepository.getRefreshToken()
            paymentProfileMatchCountryInteractor.matchCountry(pushToken, refreshToken)
        }

        // Exceptions from the country calls are not caught here, so they propagate instead of
        // becoming a LoginResult.
        return result
    }

}
