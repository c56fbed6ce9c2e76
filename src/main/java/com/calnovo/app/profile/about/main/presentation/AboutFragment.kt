/*
 * Hosts the About screen in a fragment: onCreateView returns a themed Compose view whose content
 * is AboutScreen, given the host activity's window size class, which the screen passes only to its
 * snackbar host.
 */
package com.calnovo.app.profile.about.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnovo.styles.createComposeViewWithCalnovoTheme

import dagger.hilt.android.AndroidEntryPoint

import windowsize.rememberWindowSizeClass

@AndroidEntryPoint
class AboutFragment : AboutFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeViewWithCalnovoTheme {
            AboutScreen(
                windowSize = rememberWindowSizeClass(requireActivity())
            )
        }
    }
}
