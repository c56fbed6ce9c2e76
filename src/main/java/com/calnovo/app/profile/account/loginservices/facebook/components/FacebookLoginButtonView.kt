/*
 * Facebook sign-in button that puts a custom button in front of the SDK's login button: a tap logs
 * the click and then clicks the SDK button in code. The SDK reports results through the callback
 * manager to the presenter, which calls back into this view as FacebookAuthView. Those callbacks
 * become success, loading or error messages on the AuthButtonActionsListener. The host must pass
 * activity results to onFacebookSignInResult, or the callback manager never sees the login result.
 */
package com.calnovo.app.profile.account.loginservices.facebook.components

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.calnovo.app.profile.account.base.presentation.custom.AuthButtonActionsListener
import com.calnovo.app.profile.account.base.presentation.custom.AuthLoginListener
import com.calnovo.app.base.presentation.extension.getErrorFromResource
import app.ui.binding.FacebookButtonBinding
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthContract
import com.calnovo.app.profile.account.loginservices.facebook.presentation.FacebookAuthView
import javax.inject.Inject

class FacebookLoginButtonView(
    context: Context,
    private val authButtonActionsListener: AuthButtonActionsListener,
    paramSourceScreen: String
) : InjectableFacebookAuthButton(context, paramSourceScreen), AuthLoginListener, FacebookAuthView {

    @Inject
    lateinit var presenter: FacebookAuthContract

    private val facebookCallbackManager = CallbackManager.Factory.create()

    private var _binding: FacebookButtonBinding? = null
    /**
     * Throws until customize has inflated the layout, so any use of binding must come after init.
     */
    private val binding get() = _binding!!

    override val viewType = 1

    init {
        buttonTextResId = R.string.sign_in_fb_button
        // customize reads presenter, so presenter must already be injected when this runs, or the
        // lateinit access throws.
        customize(context, this@FacebookLoginButtonView)
    }

    private fun showMessage(message: String) =
        authButtonActionsListener.onAuthenticationError(message)

    override fun customize(context: Context, authButtonAction: AuthLoginListener?) {
        this.authButtonAction = authButtonAction
        _binding = FacebookButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.fbLoginButton.let {
            it.setReadPermissions("email")
            it.registerCallback(
                facebookCallbackManager,
                presenter as FacebookCallback<LoginResult>
            )
        }
        binding.authButton.let {
            it.text = context.getString(buttonTextResId)
            it.setOnClickListener {
                // Tracking runs before the click action, so the event is logged even if the login
                // flow later fails.
                this.authButtonAction?.apply {
                    trackEvent(paramSourceScreen)
                    onAuthLoginClicked()
                }
            }
        }
    }

    override fun facebookLoginDone() {
        authButtonActionsListener.onAuthenticationSuccess()
    }

    override fun hideLoading() {
        authButtonActionsListener.hideLoading()
    }

    override fun onAuthLoginClicked() {
        binding.fbLoginButton.performClick()
    }

    override fun onError(code: String, errorMessage: String) {
        showMessage(getErrorFromResource(context, code, errorMessage))
    }

    override fun onFacebookLoginCancel() {
        showMessage(context.getString(R.string.authentication_facebook_cancelled))
    }

    override fun onFacebookLoginError(errorMessage: String) {
        // Any error text containing CONNECTION_FAILURE is replaced by the generic network message,
        // and other texts are shown unchanged.
        if (errorMessage.contains("CONNECTION_FAILURE")) {
            showMessage(context.getString(R.string.network_error))
        } else {
            showMessage(errorMessage)
        }
    }

    override fun onFacebookLoginMissingEmail() {
        showMessage(context.getString(R.string.authentication_facebook_missing_email))
    }

    override fun onFacebookLoginSuccess(token: String) {
        // Hands the SDK access token to the presenter for the backend login.
        presenter.facebookLogin(token)
    }

    fun onFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNetworkError() {
        showMessage(context.getString(R.string.network_error))
    }

    override fun onUnexpectedError() {
        showMessage(context.getString(R.string.unexpected_error))
    }

    override fun showLoading() {
        authButtonActionsListener.showLoading()
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in,paramSourceScreen)
    }

}
