package com.calnovo.app.profile.account.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdInteractor
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import le.rememberWindowSizeClass
import xf.AuthButtonActionsListener

/**
 * Hosts the Compose welcome screen and receives auth button callbacks, passing them on to the host
 * activity or the view model.
 */
class WelcomeAccountFragment : WelcomeAccountFragmentBase(), AuthButtonActionsListener {

    private val viewModel: WelcomeAccountViewModel by viewModels()
    /**
     * With no arguments, an empty source screen is passed on to the screen and its analytics.
     */
    private val sourceScreen by lazy {
        arguments?.getString(EXTRA_SOURCE_SCREEN) ?: ""
    }
    /**
     * The toolbar is shown unless the arguments explicitly turn it off.
     */
    private val showToolbar by lazy {
        arguments?.getBoolean(EXTRA_SHOW_TOOLBAR) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeViewWithCalnovoTheme {
        val windowSize = rememberWindowSizeClass(requireActivity())
        WelcomeAccountScreen(
            viewModel = viewModel,
            windowSize = windowSize,
            listener = this@WelcomeAccountFragment,
            sourceScreen = sourceScreen,
            showToolbar = showToolbar,
            onBackPressed = { activity?.onBackPressed() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are forwarded, so a cancelled or failed result from either flow
        // triggers no callback.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Request code of the Facebook sign-in flow
                64206 -> {
                    // The button is looked up by its generated id, so nothing is forwarded if the
                    // view is gone or holds no such button.
                    val facebookButton = view?.findViewById<FacebookLoginButtonView>(
                        FACEBOOK_ID
                    )
                    facebookButton?.onFacebookSignInResult(requestCode, resultCode, data)
                }
                OpenIdInteractor.REQUEST_CODE_OPENID_AUTHORIZATION -> viewModel.onOpenIdResponse(data, this)
            }
        }
    }

    /**
     * Host activities of any other type get no notification of success.
     */
    override fun onAuthenticationSuccess() {
        val activity = activity
        if (activity is AuthenticationActivity) {
            activity.authenticationSuccess()
        } else if (activity is HomeActivity) {
            activity.onLoginDone()
        }
    }

    override fun showLoading() {
        viewModel.showLoading()
    }

    override fun hideLoading() {
        viewModel.hideLoading()
    }

    override fun onAuthenticationError(errorMessage: String) {
        viewModel.showSnackbar(viewModel, errorMessage)
    }

    companion object {
        const val EXTRA_SOURCE_SCREEN = "SIGN_IN_SOURCE_SCREEN"
        const val EXTRA_SIGN_IN_TITLE = "SIGN_IN_TITLE"
        const val EXTRA_EXPAND_HEIGHT = "EXPAND_HEIGHT"
        const val EXTRA_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        /**
         * Generated once when the companion object loads, so every fragment instance uses the same
         * id for the Facebook button.
         */
        val FACEBOOK_ID = View.generateViewId()
    }
}
