/*
 * Stateless implementation: both actions go straight to the navigator, and tracking builds a
 * one-entry parameter map for the analytics repository. Because nothing is kept between calls,
 * they may come in any order.
 */
package com.calnovo.app.profile.account.loginservices.gigya.presentation

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.sdk.R
import javax.inject.Inject

/**
 * Opens the Gigya sign-in form, or the sign-up form with the name fields Gigya asks for, for a
 * result; the source screen is passed along for analytics.
 */
class GigyaAuthPresenter @Inject constructor(
    private val authenticationNavigator: AuthenticationNavigator,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : AuthPresenter {

    override fun signInGigya(paramSourceScreen: String) {
        authenticationNavigator.navigateToLoginFormForResult(paramSourceScreen)
    }

    override fun signUpGigya(paramSourceScreen: String) {
        authenticationNavigator.navigateToGigyaRegisterForResult(paramSourceScreen)
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        val data = SparseArray<String>()
        // The key is the string resource id of the parameter's name, not its text; this is the
        // map's only entry.
        data.put(R.string.an_param_source_screen, paramSourceScreen)
        calnovoAnalyticsRepository.trackEvent(eventId, data)
    }
}
