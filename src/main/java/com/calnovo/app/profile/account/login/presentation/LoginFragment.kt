package com.calnovo.app.profile.account.login.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import windowsize.rememberWindowSizeClass

/**
 * Hosts the login screen as Compose content; all navigation is delegated to the activity, so
 * outside an AuthenticationActivity every callback does nothing.
 */
@AndroidEntryPoint
class LoginFragment : HiltLoginFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        // The size class is read from the hosting activity so the screen layout follows the
        // window, not the fragment's own bounds.
        val windowSizeClass = rememberWindowSizeClass(requireActivity())

        // Each callback is forwarded to the hosting activity when it handles authentication.
        LoginScreen(
            windowSizeClass = windowSizeClass,
            onCloseClick = { (activity as? AuthenticationActivity)?.closeAuthenticationScreen() },
            goToForgotPasswordScreen = {
                (activity as? AuthenticationActivity)?.goToForgotPasswordFragment()
            },
            goToSignUp = {
                (activity as? AuthenticationActivity)?.goToSignUpFormFragment(
                    plingToken = it,
                )
            },
            goToSignUpFromPlingOrSubs = {
                (activity as? AuthenticationActivity)?.goToSignUpFormFragment(plingToken = it, isAuth0LoginResult = true)
            },
            onLoginSuccess = {
                (activity as? AuthenticationActivity)?.authenticationSuccess()
            },
        )
    }

    companion object {
        /**
         * Builds the fragment with its arguments already set, so the view model can read the
         * source screen and optional pling token.
         */
        fun newInstance(
            sourceScreen: String,
            plingToken: String? = null,
        ): LoginFragment = LoginFragment().apply {
            // A null plingToken is passed through unchanged to the bundle.
            arguments = LoginViewModel.getBundle(
                sourceScreenText = sourceScreen,
                plingToken = plingToken,
            )
        }
    }
}
