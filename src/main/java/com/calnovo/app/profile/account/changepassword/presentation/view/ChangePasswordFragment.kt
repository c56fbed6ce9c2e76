package com.calnovo.app.profile.account.changepassword.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import le.rememberWindowSizeClass

@AndroidEntryPoint
class ChangePasswordFragment : HiltChangePasswordFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeViewWithCalnovoTheme {
            // Size class comes from the host activity, so the layout follows the window rather
            // than this view's bounds.
            val windowSizeClass = rememberWindowSizeClass(activity = requireActivity())
            ChangePasswordScreen(
                windowSizeClass = windowSizeClass,
                onBackClick = { activity?.onBackPressed() }
            )
        }
    }
}
