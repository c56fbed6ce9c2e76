/*
 * Presenter behind the Auth0 button: sign-in goes to the login interactor, and click events go to
 * the analytics repository with the source screen attached.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import android.util.SparseArray
import analytics.CalnovoAnalyticsRepository
import com.calnovo.app.profile.account.loginservices.auth0.domain.Auth0LoginInteractor
import com.calnovo.sdk.R
import javax.inject.Inject

class Auth0PresenterImpl @Inject constructor(
    private val auth0LoginInteractor: Auth0LoginInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) : Auth0AnalyticsPresenter {

    override fun signInAuth0() {
        auth0LoginInteractor.openAuthenticationScreen()
    }

    override fun trackEvent(eventId: Int, paramSourceScreen: String) {
        // The source screen travels in a SparseArray keyed by the parameter's string resource id,
        // so it holds one entry mapping that id to the screen name passed in.
        val trackingData = SparseArray<String>().apply {
            put(R.string.an_param_source_screen, paramSourceScreen)
        }
        calnovoAnalyticsRepository.trackEvent(eventId, trackingData)
    }
}
