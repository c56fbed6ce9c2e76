/*
 * Shows the library preferences as Compose content inside a fragment, styled by the app theme. The
 * screen is a scrollable column with a header, a sync row that responds to taps, an optional
 * automatic-download switch and a dropdown for the auto-delete period. Every value and callback
 * comes from one LibraryPreferencesViewModel. The rows read its Compose state, so a change made
 * through a callback redraws only the row it affects.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ten.stereophilemag.R

import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow

import com.calnovo.styles.createComposeViewWithCalnovoTheme

class LibraryPreferencesFragment : LibraryPreferencesFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeViewWithCalnovoTheme {
        LibraryPreferencesScreen()
    }
}

@Composable
private fun LibraryPreferencesScreen() {
    val viewModel = viewModel<LibraryPreferencesViewModel>()
    // rememberScrollState keeps the scroll offset across recompositions, so toggling a row does
    // not jump the list back to the top.
    Column(
        modifier = Modifier
            .verticalScroll(
                state = rememberScrollState()
            )
    ) {
        PreferenceHeader(title = stringResource(R.string.profile_preferences_library))
        PreferenceItemRow(
            title = stringResource(R.string.profile_preferences_library_sync_title),
            description = stringResource(R.string.profile_preferences_library_sync_description),
            onClick = viewModel::onLibrarySyncClick
        )
        // showAutoDownload is a plain value read when the view model is built, so whether this
        // switch appears stays fixed while that view model lives.
        if (viewModel.showAutoDownload) {
            SwitchPreferenceItemRow(
                title = stringResource(R.string.profile_preferences_library_autodownload_title),
                description = stringResource(R.string.profile_preferences_library_autodownload_description),
                isChecked = viewModel.automaticallyDownloadIssues,
                onCheckedChange = viewModel::onAutomaticDownloadIssuesChange
            )
        }
        // The options map pairs each AutoDeleteMode with its label. selectedValue is an
        // AutoDeleteMode, and the callback receives the chosen mode, not its label.
        DropdownPreferenceItemRow(
            title = stringResource(R.string.profile_preferences_library_delete_downloads_title),
            description = stringResource(R.string.profile_preferences_library_delete_downloads_description),
            preferences = viewModel.autoDeleteDownloadsOptions,
            selectedValue = viewModel.autoDeleteDownloadsValue,
            onValueChange = viewModel::onAutoDeleteDownloadOptionSelected
        )
    }
}
