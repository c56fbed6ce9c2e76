/*
 * Lays out the forgot-password form: a toolbar with back, a description, an email field and a
 * submit button, with a loading dialog drawn while the view model reports loading. All labels, the
 * email value, its error message and the snackbar state are read from ForgotPasswordViewModel.
 * User input flows back through its updateEmail, validateEmail and resetPassword calls. Both the
 * keyboard Done action and the button clear focus before calling resetPassword, so the field loses
 * focus before the request starts.
 */
@file:JvmName("ForgotPasswordFragmentKt")

package com.calnovo.app.profile.account.forgotpassword.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.account.base.presentation.components.AccountTextField
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import com.calnovo.styles.AppTheme

@Composable
internal fun ForgotPasswordScreen(
    windowSize: WindowSize,
    onBack: () -> Unit
) {
    // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so recompositions
    // keep using the same view model and its state.
    val vm: ForgotPasswordViewModel = viewModel()
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar = {
            ToolbarWithBack(vm.labelTitle, onBack)
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(vm.snackbarState, windowSize)
        }
    ) {
        // The scrollable Box keeps the form reachable when the available height is too short to
        // show it whole.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(56.dp),
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(
                        // Wider windows get a width-limited form
                        when (windowSize) {
                            WindowSize.Compact -> Modifier.fillMaxWidth()
                            // Medium adds 40 dp of inner top padding after the outer 32 dp, so the
                            // form starts 72 dp down. Expanded caps the width at 356 dp without
                            // that extra offset.
                            WindowSize.Medium -> Modifier
                                .sizeIn(maxWidth = 356.dp)
                                .padding(top = 40.dp)
                            WindowSize.Expanded -> Modifier.sizeIn(maxWidth = 356.dp)
                        }
                    )
            ) {
                Text(
                    stringResource(vm.labelDescription),
                    style = AppTheme.typography.body1
                )

                // The field shows vm.email and sends each edit to updateEmail. Its message comes
                // from emailErrorMessage, so whatever the view model sets there is shown with the
                // field.
                AccountTextField(
                    vm.email,
                    vm::updateEmail,
                    Modifier.fillMaxWidth(),
                    label = {
                        Text(stringResource(vm.labelEmail))
                    },
                    message = vm.emailErrorMessage,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        vm.resetPassword()
                    })
                ) {
                    vm.validateEmail(true)
                }

                MediumButton(
                    stringResource(vm.labelSubmitButton),
                    {
                        focusManager.clearFocus()
                        vm.resetPassword()
                    },
                    modifier = Modifier.padding(top = 14.dp)
                )
            }
        }
    }

    // This sits outside the Scaffold content. The dialog stays composed while isLoading is true
    // and leaves composition once it turns false.
    if (vm.isLoading) {
        LoadingDialog()
    }
}
