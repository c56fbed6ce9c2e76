/*
 * Draws the notification preferences screen from NotificationsPreferencesViewModel state. The
 * screen is a Scaffold whose snackbar host uses the view model's SnackbarHostState. Once
 * preferences have loaded it adds a header and up to two switch rows, and it shows a loading
 * dialog while a request runs. Switch changes go to the view model, which saves them and only then
 * updates the values the switches read. Each row therefore shows the stored value, not the value
 * just tapped.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import com.calnovo.app.profile.preferences.main.presentation.components.PreferenceHeader
import com.calnovo.app.profile.preferences.main.presentation.components.SwitchPreferenceItemRow

@Composable
fun NotificationsPreferencesScreen(
    windowSize: WindowSize
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so loaded state survives
    // recomposition and configuration changes.
    val vm: NotificationsPreferencesViewModel = viewModel()
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(
                hostState = it,
                windowSize = windowSize
            )
        }
    ) {
        // Preferences stay null until a load succeeds, so the body is empty before then, and after
        // a failed load only the snackbar appears.
        vm.notificationPreferences?.let { preferences ->
            Column {
                PreferenceHeader(
                    title = stringResource(id = R.string.profile_preferences_notifications)
                )
                if (vm.showDeliveryEmailNotification) {
                    SwitchPreferenceItemRow(
                        title = stringResource(id = R.string.profile_preferences_notifications_new_issue_title),
                        description = stringResource(id = R.string.profile_preferences_notifications_new_issue_description),
                        isChecked = preferences.allowDeliveryNotification,
                        onCheckedChange = { vm.onDeliveryNotificationsChange(it) }
                    )
                }
                if (vm.showMarketingEmailNotification) {
                    SwitchPreferenceItemRow(
                        title = stringResource(id = R.string.profile_preferences_notifications_marketing_title),
                        description = stringResource(id = R.string.profile_preferences_notifications_marketing_description),
                        isChecked = preferences.allowMarketingNotification,
                        onCheckedChange = { vm.onMarketingNotificationsChange(it) }
                    )
                }
            }
        }
        // This is drawn after the Column, so it covers the rows during the first load and during
        // each update.
        if (vm.isLoading) LoadingDialog()
    }
}
