/*
 * Shows the login form in Compose inside a Hilt fragment and sends its outcomes to the enclosing
 * AuthenticationActivity. The fragment works out the window size class and passes LoginScreen one
 * callback per exit: close, forgot password, two register routes and login success. LoginScreen
 * reads field values, messages, labels, flags and the snackbar state from LoginViewModel, and
 * sends edits, focus-loss validation and login requests back to it. Successful logins come back as
 * a flow of events that one LaunchedEffect collects and turns into onLoginSuccess. newInstance
 * stores the arguments built by LoginViewModel.getBundle, which give the source screen and the
 * optional email.
 */
package com.calnovo.app.profile.account.login.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import dagger.hilt.android.AndroidEntryPoint
import windowsize.rememberWindowSizeClass
import androidx.compose.foundation.clickable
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
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.account.base.presentation.components.AccountTextField
import com.calnovo.app.profile.account.base.presentation.components.PasswordAccountTextField
import com.calnovo.app.profile.account.welcome.WelcomeAccountRegisterLabel
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import com.calnovo.styles.AppTheme
import kotlinx.coroutines.flow.collectLatest
import com.ten.stereophilemag.R

/**
 * Hilt requires this annotation before it will inject into a fragment, and the hosting activity
 * must also be a Hilt entry point.
 */
@AndroidEntryPoint
class LoginFragment : HiltLoginFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeViewWithCalnovoTheme {
        // The size class is taken from the activity window, not from the fragment's own bounds,
        // and LoginScreen uses it to choose its layout and snackbar host.
        val windowSizeClass = rememberWindowSizeClass(requireActivity())

        // Each callback is forwarded to the hosting activity when it handles authentication.
        LoginScreen(
            size = windowSizeClass,
            onClose = { (activity as? AuthenticationActivity)?.closeAuthenticationScreen() },
            onNavigateToForgotPassword = {
                (activity as? AuthenticationActivity)?.goToForgotPasswordFragment()
            },
            onNavigateToRegisterZenith = {
                (activity as? AuthenticationActivity)?.goToSignUpFormFragment(
                    email = it,
                )
            },
            onNavigateToRegisterGigya = {
                (activity as? AuthenticationActivity)?.goToSignUpFormFragment(email = it, withNames = true)
            },
            onLoginSuccess = {
                (activity as? AuthenticationActivity)?.authenticationSuccess()
            },
        )
    }

    companion object {
        /**
         * Builds the fragment with its arguments already set, so the view model can read the
         * source screen and optional email.
         */
        fun newInstance(
            sourceScreen: String,
            email: String? = null,
        ): LoginFragment = LoginFragment().apply {
            // A null email is passed through unchanged to the bundle.
            arguments = LoginViewModel.getBundle(
                sourceScreen = sourceScreen,
                email = email,
            )
        }
    }
}

@Composable
fun LoginScreen(
    size: WindowSize,
    onClose: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
    onNavigateToRegisterZenith: (String) -> Unit,
    onNavigateToRegisterGigya: (String) -> Unit,
    onLoginSuccess: () -> Unit
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every
    // recomposition reads and writes the same state.
    val viewModel: LoginViewModel = viewModel()
    // Despite its name this holds the FocusManager. Calling clearFocus takes focus from whichever
    // field has it before the screen closes, navigates or submits.
    val keyboardController = LocalFocusManager.current

    // With Unit as the key, collection starts once when LoginScreen enters composition and is
    // cancelled when it leaves. A recomposition does not restart it. Each emitted event calls
    // onLoginSuccess once.
    LaunchedEffect(key1 = Unit) {
        viewModel.loginSuccessEvents.collectLatest {
            onLoginSuccess()
        }
    }

    // The snackbar host state belongs to the view model, so messages it posts appear in this
    // Scaffold and outlive recomposition.
    val scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState)
    Scaffold(
        topBar = {
            ToolbarWithClose(viewModel.labelTitle) {
                keyboardController.clearFocus()
                onClose()
            }
        },
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHostWithWindowSize(hostState = it, windowSize = size) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            // Only the Medium and Expanded layouts cap the width, and only they add top space.
            // Together with the Column's own padding, content starts 32dp down on Compact, 132dp
            // (32 + 100) on Medium and 82dp (32 + 50) on Expanded.
            val modifier = when (size) {
                WindowSize.Compact -> {
                    Modifier.fillMaxWidth()
                }
                WindowSize.Medium -> {
                    Modifier
                        .sizeIn(maxWidth = 356.dp)
                        .padding(top = 100.dp)
                }
                WindowSize.Expanded -> {
                    Modifier
                        .sizeIn(maxWidth = 356.dp)
                        .padding(top = 50.dp)
                }
            }

            // The outer 40dp horizontal padding is applied before the 356dp cap, so on larger
            // windows the form's content is at most 356dp wide, with 40dp more on each side.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(modifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each keystroke goes to updateEmail. validateEmail(true) runs when focus leaves
                // the field, and the IME Next action moves focus down to the password field.
                AccountTextField(
                    value = viewModel.email,
                    onValueChange = viewModel::updateEmail,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(viewModel.labelEmail)) },
                    message = viewModel.emailMessage,
                    onFocusLost = {
                        viewModel.validateEmail(true)
                    },
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            keyboardController.moveFocus(FocusDirection.Down)
                        }
                    )
                )
                // The IME Done action follows the same path as the submit button: focus is
                // cleared, then login() is called.
                PasswordAccountTextField(
                    value = viewModel.password,
                    onValueChange = viewModel::updatePassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    label = { Text(stringResource(viewModel.labelPassword)) },
                    message = viewModel.passwordMessage,
                    onFocusLost = {
                        viewModel.validatePassword(true)
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController.clearFocus()
                            viewModel.login()
                        }
                    )
                )

                // clickable sits between the two paddings. The 32dp top gap stays outside the
                // touch area, and the 8dp vertical padding enlarges the target without moving the
                // text.
                Text(
                    text = stringResource(viewModel.labelForgotPassword),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 32.dp)
                        .clickable {
                            keyboardController.clearFocus()
                            onNavigateToForgotPassword()
                        }
                        .padding(vertical = 8.dp),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.body1
                )

                // This composable shows the outcome of login() only through view model state it
                // reads: isLoading, the snackbar and loginSuccessEvents.
                MediumButton(
                    title = stringResource(viewModel.labelSubmit),
                    onClick = {
                        keyboardController.clearFocus()
                        viewModel.login()
                    },
                    modifier = Modifier.padding(top = 24.dp, bottom = 20.dp)
                )

                // Show registration label
                if (viewModel.showZenithRegister) {
                    // The current email text is handed on, and the fragment forwards it to
                    // goToSignUpFormFragment.
                    WelcomeAccountRegisterLabel(
                        onClick = {
                            keyboardController.clearFocus()
                            viewModel.trackRegisterClick()
                            onNavigateToRegisterZenith(viewModel.email)
                        }
                    )
                }

                // This flag is checked apart from showZenithRegister, so both labels appear when
                // both are true. This route uses its own strings, and the fragment opens the
                // sign-up form with withNames = true.
                if (viewModel.showGigyaRegister) {
                    WelcomeAccountRegisterLabel(
                        infoText = stringResource(R.string.gigya_dont_have_account),
                        clickableText = stringResource(R.string.gigya_sign_up_button),
                        onClick = {
                            keyboardController.clearFocus()
                            viewModel.trackRegisterClick()
                            onNavigateToRegisterGigya(viewModel.email)
                        }
                    )
                }
            }
        }
    }

    // The dialog is declared outside the Scaffold, so it covers the whole screen while isLoading
    // is true.
    if (viewModel.isLoading) {
        LoadingDialog()
    }
}
