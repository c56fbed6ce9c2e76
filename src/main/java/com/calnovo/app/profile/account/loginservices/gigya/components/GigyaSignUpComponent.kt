/*
 * Offers sign-up to users without an account, shown as a title label plus an action label. It sets
 * both string resources before it calls customize with itself as the listener. Clicks go either to
 * the in-screen sign-up form or to the presenter's Gigya sign-up, and they are recorded under the
 * sign-up analytics string rather than the sign-in one.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components

import android.content.Context
import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.findActivity
import javax.inject.Inject
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener

class GigyaSignUpComponent(
    context: Context,
    paramSourceScreen: String
) : GigyaAuthSignUpLabelBase(context, paramSourceScreen), AuthActionLabelListener {

    @Inject
    lateinit var presenter: AuthPresenter

    init {
        labelTitleResId = R.string.gigya_dont_have_account
        labelActionResId = R.string.gigya_sign_up_button
        customize(context, this)
    }

    override val viewType: Int
        get() = 13

    /**
     * The in-screen form route passes withNames = true; the presenter route passes the source
     * screen instead.
     */
    override fun onAuthActionLabelClicked() {
        // The activity is looked up from the context on every click rather than cached, so each
        // click picks its route afresh.
        val activity = context.findActivity()
        if (activity is AuthenticationView) {
            activity.goToSignUpFormFragment(withNames = true)
        } else {
            presenter.signUpGigya(paramSourceScreen)
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

}
