/*
 * Shows the forgot-password screen in a fragment by returning a Compose view that reads the host
 * activity's window size class and passes it, with a back callback, to ForgotPasswordScreen.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass

class ForgotPasswordFragment : HiltForgotPasswordFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is Compose-only, themed by the Calnovo theme; no layout is inflated.
        return createComposeViewWithCalnovoTheme {
            val windowSize = rememberWindowSizeClass(requireActivity())

            // Back closes this fragment only when the host is an AuthenticationActivity; under any
            // other activity the safe cast yields null and back does nothing.
            ForgotPasswordScreen(windowSize) {
                (activity as? AuthenticationActivity)?.closeCurrentFragment()
            }
        }
    }

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }
}
