/*
 * Draws the account settings screen from state held in AccountViewModel. The view model's flags
 * decide which rows, the sign-out confirmation dialog and the loading dialog appear, and each
 * clickable row or button forwards its click to a view model method. Snackbar messages arrive
 * through the view model's snackbar state. Signing out takes two steps: the sign-out row goes to
 * the view model, and only the dialog's accept button calls the confirmation handler.
 */
package com.calnovo.app.profile.account.main.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Suppress("LongMethod")
@Composable
internal fun AccountScreen(size: WindowSize) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same
    // AccountViewModel survives recomposition and configuration changes.
    val vm = viewModel<AccountViewModel>()
    // The scaffold reuses the view model's SnackbarHostState, so messages the view model posts
    // show here without being passed through the screen.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(it, size)
        }
    ) {
        Column {
            // This row has no click handler; it only shows the email with an account icon.
            if (vm.showEmail) {
                ProfileItemRow(
                    title = vm.email,
                    iconResource = R.drawable.ic_account_circle_black_24_px
                )
            }
            ProfileItemRow(
                title = stringResource(R.string.profile_account_userid),
                onClick = vm::onUserIdClick
            )

            // Change password is shown only when the view model allows it, while the user id and
            // sign-out rows are always present.
            if (vm.showChangePassword) {
                ProfileItemRow(
                    title = stringResource(R.string.profile_account_changepassword),
                    onClick = vm::onChangePasswordClick
                )
            }
            ProfileItemRow(
                title = stringResource(R.string.profile_account_signout),
                onClick = vm::onSignOutClick
            )
        }
        // Tapping outside or pressing back runs the same handler as the cancel button.
        if (vm.showLogOutConfirmationDialog) {
            AlertDialog(
                onDismissRequest = vm::onDismissLogOutConfirmationDialog,
                confirmButton = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // In the end-aligned row, cancel comes first so accept sits at the far
                        // right.
                        TextButton(
                            onClick = vm::onDismissLogOutConfirmationDialog
                        ) {
                            Text(text = stringResource(id = R.string.profile_account_logout_cancel))
                        }
                        TextButton(
                            onClick = vm::onSignOutConfirmationClick
                        ) {
                            Text(text = stringResource(id = R.string.profile_account_logout_accept))
                        }
                    }
                },
                title = { Text(text = stringResource(id = R.string.profile_account_logout_confirmation)) }
            )
        }
    }
    // Placed outside the scaffold, so it depends only on the loading flag.
    if (vm.isLoading) LoadingDialog()
}
