/*
 * Lists the callbacks that drive the authentication screen: messages and error snackbars with
 * optional retry, success and error outcomes, and moves among its sign-in, sign-up, welcome and
 * password steps.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import android.view.View.OnClickListener

interface AuthenticationView {

    fun showMessage(message: String?)

    fun networkError(listener: OnClickListener?)

    fun unexpectedError(listener: OnClickListener?)

    fun authenticationError(message: String?)

    fun authenticationSuccess()

    fun goToFhLoginActivity()

    fun closeCurrentFragment()

    fun goToPartialSignUpFragment()

    fun goToSignInFormFragment(source: String? = null)

    /**
     * Every parameter has a default; the activity substitutes its own source screen when source is
     * null.
     */
    fun goToSignUpFormFragment(
        source: String? = null,
        email: String? = null,
        names: String? = null,
        withNames: Boolean = false
    )

    fun goToWelcomeFragment(title: String)

    fun goToForgotPasswordFragment()

    fun closeAuthenticationScreen()
}
