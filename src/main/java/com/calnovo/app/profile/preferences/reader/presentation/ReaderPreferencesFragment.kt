/*
 * Hosts the reader preferences screen as Compose content inside a fragment and binds it to
 * ReaderPreferencesViewModel. The fragment only creates a themed compose view. The composable
 * reads the view model's state for a thumbnail-navigation switch and a reading-mode dropdown. It
 * passes user changes back to the view model's handlers, which persist them.
 */
package com.calnovo.app.profile.preferences.reader.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.profile.preferences.main.presentation.components.DropdownPreferenceItemRow
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReaderPreferencesFragment : ReaderPreferencesHiltFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme { ReaderPreferencesScreen() }
}

@Composable
private fun ReaderPreferencesScreen() {
    // Obtained from the nearest ViewModelStoreOwner, so the same instance survives recomposition
    // and configuration changes instead of being rebuilt.
    val viewModel = viewModel<ReaderPreferencesViewModel>()

    Column {
        PreferenceHeader(stringResource(R.string.profile_preferences_reader))
        with(viewModel) {
            // Reading thumbnailNavigation here subscribes the row to that Compose state, so the
            // switch redraws when the handler updates it.
            SwitchPreferenceItemRow(
                stringResource(R.string.profile_preferences_reader_thumbnail_title),
                stringResource(R.string.profile_preferences_peader_thumbnail_description),
                thumbnailNavigation,
                { enabled -> onThumbnailNavigationChange(enabled) },
            )
        }
        with(viewModel) {
            // readModeOptions maps each mode's Int value to its label, and readMode is the
            // selected key.
            DropdownPreferenceItemRow(
                stringResource(R.string.profile_preferences_reader_reading_mode_title),
                stringResource(R.string.profile_preferences_reader_reading_mode_description),
                readModeOptions,
                readMode,
                { mode -> onReadModeOptionSelected(mode) },
            )
        }
    }
}
