/*
 * Shows a sign-up prompt label. A click asks the injected Auth0AnalyticsPresenter to start Auth0
 * sign-in, and trackEvent records the click as an analytics event tagged with the source screen.
 */
package com.calnovo.app.profile.account.loginservices.auth0

import android.content.Context
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AnalyticsPresenter
import com.calnovo.sdk.R
import javax.inject.Inject

class Auth0LoginServiceView(
    context: Context,
    paramSourceScreen: String,
) : InjectableAuth0SignUpLabel(context, paramSourceScreen), AuthActionLabelListener {
    /**
     * Both onAuthActionLabelClicked and trackEvent use this lateinit property, so either one
     * throws UninitializedPropertyAccessException if it runs before injection.
     */
    @Inject
    lateinit var presenter: Auth0AnalyticsPresenter

    /**
     * The title and action resource ids are set before customize is called with this view as the
     * click listener.
     */
    init {
        labelTitleResId = R.string.calnovo_have_account
        labelActionResId = com.ten.stereophilemag.R.string.sign_up_button
        customize(context, this)
    }

    override val viewType: Int = 5

    override fun onAuthActionLabelClicked() {
        presenter.signInAuth0()
    }

    override fun trackEvent(paramSourceScreen: String) = presenter.trackEvent(
            eventId = com.ten.stereophilemag.R.string.an_click_sign_up,
            value = paramSourceScreen,
        )
}
