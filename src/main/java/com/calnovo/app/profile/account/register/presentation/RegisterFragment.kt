/*
 * A fragment hosts a Compose registration form whose state lives entirely in RegisterViewModel.
 * onCreateView builds a themed ComposeView that runs RegisterScreen, passing in activity callbacks
 * for closing, switching to sign-in and success. The fragment also passes itself as the
 * AuthButtonActionsListener, so the embedded Facebook button can report loading, errors and
 * success back. The fragment then routes those reports to the view model or the activity. Field
 * edits go through the view model's update functions, losing focus triggers validation, and both
 * the submit button and the keyboard's Done action call register. Success arrives as
 * registerSuccessEvents. FACEBOOK_ID ties the Facebook view created in Compose to
 * onActivityResult, so sign-in results can reach it.
 */
package com.calnovo.app.profile.account.register.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.app.profile.account.base.presentation.custom.AuthButtonActionsListener
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnovo.app.base.presentation.components.HyperLinkText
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

/**
 * The fragment implements the listener so that RegisterScreen can hand it to
 * FacebookLoginButtonView as facebookListener.
 */
class RegisterFragment : RegisterHiltFragment(), AuthButtonActionsListener {

    /**
     * The viewModels() delegate creates the view model lazily, scopes it to this fragment and
     * keeps it across configuration changes, so form input survives rotation.
     */
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * This is a listener callback. It flips the view model's loading flag, which RegisterScreen
     * reads through vm.isLoading to show or hide LoadingDialog.
     */
    override fun hideLoading() {
        viewModel.hideLoading()
    }

    /**
     * The Facebook button lives inside the ComposeView, so it cannot receive activity results
     * directly; this method looks it up by id and forwards the result. A resultCode of -1 is
     * Activity.RESULT_OK, so cancelled or failed results are dropped here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the Facebook sign-in result to the login button inside the compose view
        if (resultCode == -1 && requestCode == 64206) {
            // view is null once the fragment's view is destroyed. findViewById returns null when
            // option 1 is not in authOptions, because the button is then never created; both cases
            // skip forwarding.
            val fragmentView = view
            if (fragmentView != null) {
                val facebookView = fragmentView.findViewById<FacebookLoginButtonView>(FACEBOOK_ID)
                facebookView?.onFacebookSignInResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The error goes to the view model's snackbar state, which the Scaffold in RegisterScreen
     * displays.
     */
    override fun onAuthenticationError(errorMessage: String) {
        with(viewModel) { showSnackbar(errorMessage) }
    }

    /**
     * If the host is not an AuthenticationActivity, the cast yields null and nothing happens. The
     * same path serves both Facebook success and the view model's registerSuccessEvents.
     */
    override fun onAuthenticationSuccess() {
        (activity as? AuthenticationActivity)?.authenticationSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda is the Compose content. rememberWindowSizeClass reads the activity, so the
        // layout adapts to the current window width.
        return createComposeViewWithCalnovoTheme {
            val windowSizeClass = rememberWindowSizeClass(requireActivity())
            // The arguments are positional and follow RegisterScreen's order: vm, windowSize,
            // onClose, onNavigateToLogin, facebookListener, onRegisterSuccess. onClose and
            // onRegisterSuccess share the type () -> Unit, so swapping them would still compile.
            RegisterScreen(
                viewModel,
                windowSizeClass,
                {
                    (activity as? AuthenticationActivity)?.closeAuthenticationScreen()
                },
                { token: String ->
                    (activity as? AuthenticationActivity)?.goToSignInFormFragment(token)
                },
                this@RegisterFragment,
                ::onAuthenticationSuccess
            )
        }
    }

    override fun showLoading() {
        viewModel.showLoading()
    }

    companion object {
        /**
         * The id is generated once, when the companion is initialised, and is shared by every
         * instance. The AndroidView factory and onActivityResult therefore agree on it, and each
         * lookup searches only its own fragment's view tree.
         */
        val FACEBOOK_ID: Int = View.generateViewId()

        /**
         * Only sourceScreen is required. RegisterViewModel.getBundle builds the arguments bundle,
         * including the defaults of null, null and false.
         */
        fun newInstance(
            sourceScreen: String,
            extraText: String? = null,
            secondExtraText: String? = null,
            extraFlag: Boolean = false
        ): RegisterFragment {
            val fragment = RegisterFragment()
            fragment.arguments = RegisterViewModel.getBundle(sourceScreen, extraText, secondExtraText, extraFlag)
            return fragment
        }
    }
}

/**
 * The screen reads every label, value and validation message from vm on each recomposition, and
 * all user actions are sent back to vm or to the callbacks.
 */
@Suppress("LongMethod")
@Composable
fun RegisterScreen(
    vm: RegisterViewModel,
    windowSize: WindowSize,
    onClose: () -> Unit,
    onNavigateToLogin: (String) -> Unit,
    facebookListener: AuthButtonActionsListener,
    onRegisterSuccess: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The Unit key starts the collector once, when the screen enters composition, and cancels it
    // when the screen leaves. Each emitted event calls onRegisterSuccess.
    LaunchedEffect(Unit) {
        vm.registerSuccessEvents.collectLatest {
            onRegisterSuccess()
        }
    }
    // The same state object is given to rememberScaffoldState and, through the snackbarHost lambda
    // parameter, to SnackbarHostWithWindowSize. As a result, vm.showSnackbar messages appear in
    // the window-size-aware host.
    val snackbarHostState = vm.snackbarState
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWithClose(
                title = vm.labelTitle,
                onClose = {
                    focusManager.clearFocus()
                    onClose()
                }
            )
        },
        snackbarHost = { snackbarHostState -> SnackbarHostWithWindowSize(snackbarHostState, windowSize = windowSize) }
    ) {
        // The scroll sits on the outer Box so that the whole form scrolls when it is taller than
        // the space left, for example while the keyboard is open.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopCenter
        ) {
            // The padding is applied before the width rule, so it reduces the space first. On a
            // 360dp Compact screen the column is 360 - 80 = 280dp wide. On Medium the column is
            // capped at 356dp and gets 32 + 40 = 72dp of top space; Expanded gets only the cap.
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 32.dp)
                    .then(
                        when (windowSize) {
                            WindowSize.Compact -> {
                                Modifier.fillMaxWidth()
                            }
                            WindowSize.Medium -> {
                                Modifier
                                    .sizeIn(maxWidth = 356.dp)
                                    .padding(top = 40.dp)
                            }
                            WindowSize.Expanded -> Modifier.sizeIn(maxWidth = 356.dp)
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The account id field appears only when an id is already present. Because it is
                // disabled, the user can see the id but cannot edit it.
                if (vm.accountId.isNotEmpty()) {
                    AccountTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = vm.accountId,
                        onValueChange = vm::updateAccountId,
                        enabled = false,
                        label = { Text(text = stringResource(id = com.ten.stereophilemag.R.string.account_id)) },
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        )
                    )
                }
                // Email is always shown. Losing focus calls validateEmail(true), and the field
                // shows the result through vm.messageEmail.
                AccountTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = vm.email,
                    onValueChange = vm::updateEmail,
                    label = { Text(stringResource(vm.labelEmail)) },
                    message = vm.messageEmail,
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    onFocusLost = {
                        vm.validateEmail(true)
                    }
                )
                // The first and last name fields appear only when vm.showNames is true. Otherwise,
                // focus moves from email straight to password.
                if (vm.showNames) {
                    AccountTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        value = vm.firstName,
                        onValueChange = vm::updateFirstName,
                        label = { Text(stringResource(vm.labelFirstName)) },
                        message = vm.messageFirstName,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        onFocusLost = {
                            vm.validateFirstName(true)
                        }
                    )
                    AccountTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        value = vm.lastName,
                        onValueChange = vm::updateLastName,
                        label = { Text(stringResource(vm.labelLastName)) },
                        message = vm.messageLastName,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        onFocusLost = {
                            vm.validateLastName(true)
                        }
                    )
                }
                // onFocusLost calls validatePassword(true), and any message appears through
                // vm.messagePassword.
                PasswordAccountTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    value = vm.password,
                    onValueChange = vm::updatePassword,
                    label = { Text(stringResource(vm.labelPassword)) },
                    message = vm.messagePassword,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            focusManager.moveFocus(FocusDirection.Down)
                        }
                    ),
                    onFocusLost = {
                        vm.validatePassword(true)
                    }
                )
                // The confirm field is the last input, so its IME action is Done rather than Next.
                // Done clears focus and registers, matching the submit button.
                PasswordAccountTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    value = vm.confirmPassword,
                    onValueChange = vm::updateConfirmPassword,
                    label = { Text(stringResource(vm.labelConfirmPassword)) },
                    message = vm.messageConfirmPassword,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                            vm.register()
                        }
                    ),
                    onFocusLost = {
                        vm.validateConfirmPassword(true)
                    }
                )
                // The whole row toggles the opt-in checkbox
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp)
                        .toggleable(
                            value = vm.checkBoxChecked,
                            role = Role.Checkbox,
                            onValueChange = vm::onCheckBoxChanged
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onCheckedChange is null, so the checkbox only displays the state. Taps reach
                    // the Row's toggleable instead, which avoids handling the same toggle twice.
                    Checkbox(
                        checked = vm.checkBoxChecked,
                        onCheckedChange = null,
                        modifier = Modifier.padding(8.dp)
                    )
                    Text(
                        text = vm.labelOptInText,
                        style = AppTheme.typography.body2
                    )
                }

                // The legal text is rendered with clickable links taken from vm.legalTextLinks.
                HyperLinkText(
                    text = vm.labelLegalText,
                    links = vm.legalTextLinks,
                    style = AppTheme.typography.caption.copy(textAlign = TextAlign.Center),
                    color = AppTheme.colors.primary,
                    modifier = Modifier.padding(top = 48.dp)
                )
                // Focus is cleared before vm.register() runs, the same as the keyboard's Done
                // path.
                MediumButton(
                    title = stringResource(vm.labelSubmit),
                    onClick = {
                        focusManager.clearFocus()
                        vm.register()
                    },
                    modifier = Modifier.padding(top = 24.dp)
                )
                // The order of authOptions sets the order of the blocks on screen. Codes other
                // than 1, 8 and 12 render nothing.
                vm.authOptions.forEach { option ->
                    when (option) {
                        // Facebook sign-in
                        1 -> {
                            // This row draws an "or" separator between two dividers of equal
                            // weight, placed above the Facebook button.
                            Row(
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Divider(
                                    modifier = Modifier.weight(1f),
                                    color = AppTheme.colors.onSurfaceDisabled
                                )
                                Text(
                                    text = stringResource(id = com.ten.stereophilemag.R.string.or),
                                    style = AppTheme.typography.caption
                                )
                                Divider(
                                    modifier = Modifier.weight(1f),
                                    color = AppTheme.colors.onSurfaceDisabled
                                )
                            }
                            // The factory creates the classic view once per placement. Setting
                            // FACEBOOK_ID lets RegisterFragment find the view again in
                            // onActivityResult.
                            AndroidView(
                                factory = {
                                    FacebookLoginButtonView(it, facebookListener, vm.sourceScreen).apply {
                                        id = RegisterFragment.FACEBOOK_ID
                                    }
                                },
                                modifier = Modifier.padding(top = 24.dp)
                            )
                        }
                        // Calnovo account sign-in
                        8 -> {
                            // The click logs the tap through trackLoginClick and then passes the
                            // currently typed email to onNavigateToLogin. The fragment forwards
                            // that email to goToSignInFormFragment.
                            WelcomeAccountRegisterLabel(
                                infoText = stringResource(id = com.calnovo.sdk.R.string.calnovo_already_have_account),
                                clickableText = stringResource(id = com.ten.stereophilemag.R.string.sign_in_button),
                                onClick = {
                                    focusManager.clearFocus()
                                    vm.trackLoginClick()
                                    onNavigateToLogin(vm.email)
                                },
                                modifier = Modifier.padding(top = 20.dp)
                            )
                        }
                        // Gigya account sign-in
                        12 -> {
                            // This block behaves like the Calnovo block but uses different texts;
                            // it also tracks the click and passes along the typed email.
                            WelcomeAccountRegisterLabel(
                                infoText = stringResource(id = com.ten.stereophilemag.R.string.gigya_already_have_account),
                                clickableText = stringResource(id = com.ten.stereophilemag.R.string.gigya_sign_in_button),
                                onClick = {
                                    focusManager.clearFocus()
                                    vm.trackLoginClick()
                                    onNavigateToLogin(vm.email)
                                },
                                modifier = Modifier.padding(top = 20.dp)
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
    // The dialog is drawn after the Scaffold, on top of the form, while vm.isLoading is true. The
    // fragment's showLoading and hideLoading callbacks toggle that flag.
    if (vm.isLoading) {
        LoadingDialog()
    }
}
