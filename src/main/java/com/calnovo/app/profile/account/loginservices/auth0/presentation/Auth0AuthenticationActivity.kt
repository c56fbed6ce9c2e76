/*
 * Runs Auth0 sign-in as a screen. A caller builds the intent with getCallingIntent, and onCreate
 * reads the access token from it and at once asks the presenter to sign in. The presenter then
 * calls back into this view for loading, success and errors. Success returns RESULT_OK and closes
 * without a transition. Every error dialog offers retry, which repeats login with the same token,
 * or cancel, which finishes the screen without setting a result.
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.hideLoadingDialog
import com.calnovo.core.presentation.extension.showLoading
import javax.inject.Inject
import com.calnovo.app.base.dialog.DialogNavigator

class Auth0AuthenticationActivity : InjectableAuth0AuthenticationActivity(),
    Auth0LoginView {

    @Inject
    lateinit var auth0AuthenticationPresenter: Auth0SignInPresenter
    @Inject
    lateinit var dialogNavigator: DialogNavigator

    private var accessToken: String = ""

    override val sourceScreen: String
        get() = getString(R.string.an_value_auth0_sign_in_source_screen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // A missing extras bundle or key leaves the token empty, and login still runs with it.
        accessToken = if (extras == null) "" else extras.getAccessToken()
        login()
    }

    override fun onNetworkError() {
        showErrorDialog(R.string.network_error)
    }

    override fun showLoading(isLoading: Boolean) {
        // isLoading is not read; each call shows a loading dialog the user cannot cancel.
        showLoading(cancelable = false)
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onAuthenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
        // Zero for both animations closes the screen with no exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onAuthenticationFailure(errorCode: String, message: String) {
        dialogNavigator.showErrorMessageDialog(
            message = message,
            titleId = R.string.title_error_dialog_authentication,
            positiveButtonId = R.string.retry,
            onPositive = { dialog, _ ->
                dialog.dismiss()
                login()
            },
            onNegative = { dialog, _ ->
                dialog.cancel()
                finish()
            }
        )
    }

    override fun onUnexpectedError() {
        showErrorDialog(R.string.unexpected_error)
    }

    private fun login() {
        // The application id comes from an integer resource; the token is the one read in
        // onCreate.
        auth0AuthenticationPresenter.signInProcess(
            resources.getInteger(R.integer.zenith_application_id),
            accessToken
        )
    }

    /**
     * Same retry and cancel behaviour as onAuthenticationFailure, but the message comes from a
     * string resource.
     */
    private fun showErrorDialog(messageId: Int) {
        dialogNavigator.showErrorDialog(
            messageId = messageId,
            titleId = R.string.title_error_dialog_authentication,
            positiveButtonId = R.string.retry,
            onPositive = { dialog, _ ->
                dialog.dismiss()
                login()
            },
            onNegative = { dialog, _ ->
                dialog.cancel()
                finish()
            }
        )
    }

    companion object {
        private const val AUTH0_AUTHENTICATION_KEY = "AUTH0_AUTHENTICATION_KEY"

        fun getCallingIntent(context: Context, accessToken: String): Intent =
            Intent(context, Auth0AuthenticationActivity::class.java).apply {
                putExtra(AUTH0_AUTHENTICATION_KEY, accessToken)
            }

        private fun Bundle.getAccessToken(): String =
            this.getString(AUTH0_AUTHENTICATION_KEY, "")
    }
}
