/*
 * Hosts the support screen as a Compose view wrapped in the app theme, passing the host activity's
 * window size class so the screen's snackbar host can size itself.
 */
package com.calnovo.app.profile.support.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import windowsize.rememberWindowSizeClass
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SupportFragment : SupportHiltFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeViewWithCalnovoTheme {
            SupportScreen(
                size = rememberWindowSizeClass(requireActivity())
            )
        }
}
