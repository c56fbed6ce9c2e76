package com.calnovo.app.profile.account.register.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import auth.AuthButtonActionsListener
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass

class RegisterFragment : RegisterHiltFragment(), AuthButtonActionsListener {

    private val viewModel: RegisterViewModel by viewModels()

    override fun hideLoading() {
        viewModel.hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the Facebook sign-in result to the login button inside the compose view
        if (resultCode == -1 && requestCode == 64206) {
            // The view is null before onCreateView or after the view is destroyed, in which case
            // the result is dropped.
            val fragmentView = view
            if (fragmentView != null) {
                // The button may be absent from the composition, so a failed lookup is ignored.
                val facebookView = fragmentView.findViewById<FacebookLoginButtonView>(FACEBOOK_ID)
                facebookView?.onFacebookSignInResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAuthenticationError(errorMessage: String) {
        viewModel.showSnackbar(viewModel, errorMessage)
    }

    override fun onAuthenticationSuccess() {
        (activity as? AuthenticationActivity)?.authenticationSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen gets the fragment as its auth button listener; the callbacks act only when
        // hosted by AuthenticationActivity and do nothing otherwise.
        return createComposeViewWithCalnovoTheme(this) {
            val windowSizeClass = rememberWindowSizeClass(requireActivity())
            RegisterScreen(
                viewModel,
                windowSizeClass,
                {
                    (activity as? AuthenticationActivity)?.closeAuthenticationScreen()
                },
                { token: String ->
                    (activity as? AuthenticationActivity)?.goToSignInFormFragment(token)
                },
                this@RegisterFragment,
                ::onAuthenticationSuccess
            )
        }
    }

    override fun showLoading() {
        viewModel.showLoading()
    }

    companion object {
        /**
         * Generated once per process, so every fragment instance looks up the Facebook button with
         * the same id; the button must be given this id for forwarding to find it.
         */
        val FACEBOOK_ID: Int = View.generateViewId()

        fun newInstance(
            sourceScreen: String,
            extraText: String? = null,
            secondExtraText: String? = null,
            extraFlag: Boolean = false
        ): RegisterFragment {
            val fragment = RegisterFragment()
            // Arguments are built by the view model, which reads them back from the same bundle.
            fragment.arguments = RegisterViewModel.getBundle(sourceScreen, extraText, secondExtraText, extraFlag)
            return fragment
        }
    }
}
