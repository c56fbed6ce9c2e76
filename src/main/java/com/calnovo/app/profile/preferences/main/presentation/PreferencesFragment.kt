/*
 * Bridges the fragment to Compose: the fragment's only view is a themed Compose view that draws
 * PreferencesScreen.
 */
package com.calnovo.app.profile.preferences.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment to show the Profile - Preferences
 */

@AndroidEntryPoint
class PreferencesFragment : PreferencesFragmentBase() {

    /**
     * The inflater, container and saved state go unused because the whole UI is built in Compose.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme { PreferencesScreen() }
}
