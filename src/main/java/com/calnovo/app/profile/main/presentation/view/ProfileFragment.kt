/*
 * Shows ProfileScreen in a themed Compose view backed by a fragment-scoped ProfileViewModel. Any
 * activity result reaching the fragment makes the model reload through refresh; its host activity
 * forwards results this way. On every resume, including a return from another screen, the model
 * records a profile screen view.
 */
package com.calnovo.app.profile.main.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class ProfileFragment : ProfileFragmentBase() {
    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        createComposeViewWithCalnovoTheme {
            ProfileScreen(viewModel)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whatever the resultCode, so a cancelled result also refreshes.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackProfileScreen()
    }

    fun refresh() {
        viewModel.refresh()
    }
}
