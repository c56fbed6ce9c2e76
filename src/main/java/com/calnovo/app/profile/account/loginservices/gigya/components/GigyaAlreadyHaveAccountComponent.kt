/*
 * Offers sign-in to users who already have an account, shown as a title label plus an action
 * label. The init block sets both string resources before it calls customize with this instance as
 * the click listener. A click opens the in-screen sign-in form when the host activity is an
 * AuthenticationView, and otherwise hands sign-in to the presenter.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components

import android.content.Context
import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.findActivity
import javax.inject.Inject
import com.calnovo.app.profile.account.base.presentation.custom.AuthActionLabelListener

class GigyaAlreadyHaveAccountComponent(
    context: Context,
    paramSourceScreen: String
) : GigyaLoginLabelBase(context, paramSourceScreen), AuthActionLabelListener {

    /**
     * Both the presenter branch of a click and trackEvent read this property, so it must be
     * injected before either one runs.
     */
    @Inject
    lateinit var presenter: AuthPresenter

    init {
        labelTitleResId = R.string.gigya_already_have_account
        labelActionResId = R.string.gigya_sign_in_button
        customize(context, this)
    }

    override val viewType: Int
        get() = 12

    override fun onAuthActionLabelClicked() {
        val activity = context.findActivity()
        if (activity is AuthenticationView) {
            activity.goToSignInFormFragment()
        } else {
            presenter.signInGigya(paramSourceScreen)
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

}
