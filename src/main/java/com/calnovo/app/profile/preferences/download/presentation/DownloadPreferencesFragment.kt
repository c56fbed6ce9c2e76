/*
 * Shows the download preferences as Compose content inside a fragment. onCreateView wraps the
 * screen in the app's themed compose view. The screen gets its view model and draws a header and
 * one switch for downloading over mobile data. The switch reads the view model's Compose state and
 * hands toggles back to it, so each change redraws the switch with the saved value.
 */
package com.calnovo.app.profile.preferences.download.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ten.stereophilemag.R

import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow

import com.calnovo.styles.createComposeViewWithCalnovoTheme

class DownloadPreferencesFragment : DownloadPreferencesFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme {
        DownloadPreferencesScreen()
    }
}

@Composable
private fun DownloadPreferencesScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it instead of building a new one and tracking the screen again.
    val viewModel = viewModel<DownloadPreferencesViewModel>()
    Column {
        PreferenceHeader(title = stringResource(R.string.profile_preferences_download))
        // isChecked reads a snapshot state value, so only this row recomposes when
        // onDownloadUsingCellularChange updates it.
        SwitchPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_download_mobile_data_title),
            description = stringResource(R.string.profile_preferences_download_mobile_data_description),
            isChecked = viewModel.downloadUsingCellular,
            onCheckedChange = viewModel::onDownloadUsingCellularChange,
        )
    }
}
