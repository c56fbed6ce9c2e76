/*
 * Wraps the account screen in a fragment: the returned view is a Compose view under the Calnovo
 * theme that passes the host activity's window size class to AccountScreen.
 */
package com.calnovo.app.profile.account.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.profile.account.main.presentation.AccountFragmentBase
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass

class AccountFragment : AccountFragmentBase() {

    @Suppress("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme {
        // The size class comes from the activity, not the fragment, so the layout follows the
        // whole window.
        val windowSize =
            rememberWindowSizeClass(requireActivity())
        AccountScreen(windowSize)
    }
}
