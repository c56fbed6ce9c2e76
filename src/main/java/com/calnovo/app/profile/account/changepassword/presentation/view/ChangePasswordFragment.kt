/*
 * Shows the change-password form inside a fragment as Compose content, with three password fields
 * and a confirm button bound to ChangePasswordViewModel. The fields read their text, hints and
 * messages from the model and send every edit back through its update methods. Both submit paths
 * clear focus and then call model.changePassword(). A success event sent by the model triggers the
 * back action, and the model's loading flag puts a dialog over the form. The column's width and
 * top spacing depend on the window size class.
 */
package com.calnovo.app.profile.account.changepassword.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import windowsize.rememberWindowSizeClass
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
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.account.base.presentation.components.PasswordAccountTextField
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ChangePasswordFragment : HiltChangePasswordFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeViewWithCalnovoTheme {
            // The size class comes from the hosting activity, and requireActivity() throws if the
            // fragment is not attached when this runs.
            val windowSizeClass = rememberWindowSizeClass(activity = requireActivity())
            ChangePasswordScreen(
                windowSize = windowSizeClass,
                onBack = { activity?.onBackPressed() }
            )
        }
    }
}

@Composable
private fun ChangePasswordScreen(
    windowSize: WindowSize,
    onBack: () -> Unit
) {
    // viewModel() returns the same stored instance on every recomposition, so the form's text and
    // flags survive redraws of this screen.
    val model: ChangePasswordViewModel = viewModel()
    val focusManager = LocalFocusManager.current

    // The Unit key makes this effect start once when the screen enters composition and stay
    // running across recompositions. Each success event then leaves the screen, and the collection
    // is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.changePasswordSuccessEvent.collectLatest {
            onBack()
        }
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState),
        topBar = {
            ToolbarWithBack(R.string.profile_account_changepassword, onBack)
        },
        snackbarHost = { SnackbarHostWithWindowSize(it, windowSize) }
    ) {
        val scrollModifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())

        // For example, on Medium the column is at most 356dp wide and its content starts 32dp +
        // 40dp = 72dp below the top. On Expanded it has the same width cap but only the 32dp. On
        // Compact it takes the full width minus 40dp on each side.
        val sizeModifier = when (windowSize) {
            WindowSize.Compact -> Modifier.fillMaxWidth()
            WindowSize.Medium -> Modifier.sizeIn(maxWidth = 356.dp).padding(top = 40.dp)
            WindowSize.Expanded -> Modifier.sizeIn(maxWidth = 356.dp)
        }

        // The Box fills the screen and scrolls, so the form stays reachable on short windows.
        // TopCenter centres the width-capped column horizontally.
        Box(modifier = scrollModifier, contentAlignment = Alignment.TopCenter) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(sizeModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Unlike the two fields below, this one has no focus-loss check, so its message
                // changes only when the model changes it.
                PasswordAccountTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = model.currentPassword,
                    onValueChange = model::updateCurrentPassword,
                    label = { Text(stringResource(model.hintCurrentPassword)) },
                    message = model.currentPasswordMessage,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    )
                )
                PasswordAccountTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    value = model.newPassword,
                    onValueChange = model::updateNewPassword,
                    label = { Text(stringResource(model.hintNewPassword)) },
                    message = model.newPasswordMessage,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    onFocusLost = { model.isNewPasswordInvalid() }
                )
                PasswordAccountTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    value = model.confirmNewPassword,
                    onValueChange = model::updateConfirmNewPassword,
                    label = { Text(stringResource(model.hintConfirmPassword)) },
                    message = model.passwordMismatchMessage,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            model.changePassword()
                        }
                    ),
                    onFocusLost = { model.isPasswordMismatch(true) }
                )
                // The button does the same as Done on the confirmation field, clearing focus and
                // then submitting, so both paths run the same steps in the same order.
                MediumButton(
                    title = stringResource(model.confirmLabel),
                    onClick = {
                        focusManager.clearFocus()
                        model.changePassword()
                    },
                    modifier = Modifier.padding(top = 52.dp)
                )
            }
        }
        // The dialog is drawn inside the Scaffold content and over the form whenever the model
        // reports loading. It is not drawn once isLoading turns false on a later recomposition.
        if (model.isLoading) {
            LoadingDialog()
        }
    }
}
