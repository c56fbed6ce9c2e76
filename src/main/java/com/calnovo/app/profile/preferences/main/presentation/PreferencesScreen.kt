/*
 * Draws the preferences menu as a vertical list of rows. Each row forwards its click to the
 * matching view-model handler, which does the tracking and navigation. The notifications row
 * appears only when the view model's flag allows it.
 */
package com.calnovo.app.profile.preferences.main.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Composable
internal fun PreferencesScreen() {
    // Reuses the view model scoped to the owner, so recomposition does not create a new one.
    val model: PreferencesViewModel = viewModel()

    Column {
        ProfileItemRow(
            title = stringResource(R.string.profile_preferences_library),
            onClick = model::onLibraryClick
        )

        ProfileItemRow(
            title = stringResource(R.string.profile_preferences_download),
            onClick = model::onDownloadOptionsClick
        )

        ProfileItemRow(
            title = stringResource(R.string.profile_preferences_reader),
            onClick = model::onReaderClick
        )

        // The flag is a plain val read once at construction, so this row does not react to later
        // configuration changes.
        if (model.showNotifications) {
            ProfileItemRow(
                title = stringResource(R.string.profile_preferences_notifications),
                onClick = model::onNotificationsClick
            )
        }
    }
}
