/*
 * Auth0 sign-in button view that acts as its own AuthLoginListener, so its callbacks forward
 * sign-in to the injected presenter and log the click under the given source screen.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import android.content.Context
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener
import com.ten.stereophilemag.R
import javax.inject.Inject

class Auth0LoginButtonView(
    context: Context,
    paramSourceScreen: String
) : InjectableAuth0SignInButton(context, paramSourceScreen), AuthLoginListener {

    override val viewType: Int = 2

    @Inject
    lateinit var presenter: Auth0AnalyticsPresenter

    init {
        customize(context, this)
    }

    override fun onAuthLoginClicked() {
        presenter.signInAuth0()
    }

    /**
     * Logs the sign-in click event tagged with the source screen.
     */
    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in,paramSourceScreen)
    }

}
