/*
 * Sign-in button whose click routing matches the already-have-account label: it opens the
 * in-screen sign-in form when the host activity is an AuthenticationView and otherwise starts the
 * presenter's Gigya sign-in with the source screen. Unlike the label components, it sets no string
 * resources before it calls customize, and it tracks clicks under the sign-in analytics string.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components

import android.content.Context
import com.calnovo.app.profile.account.loginservices.gigya.presentation.AuthPresenter
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.findActivity
import javax.inject.Inject
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener

class GigyaSignInComponent(
    context: Context,
    paramSourceScreen: String
) : GigyaLoginButtonBase(context, paramSourceScreen), AuthLoginListener {

    @Inject
    lateinit var presenter: AuthPresenter

    init {
        customize(context, this)
    }

    /**
     * Returns 11, which differs from the 12 and 13 that the label components in this package
     * return.
     */
    override val viewType: Int
        get() = 11

    override fun onAuthLoginClicked() {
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
