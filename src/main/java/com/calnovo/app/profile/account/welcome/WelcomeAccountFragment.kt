/*
 * Shows the account welcome screen. A fragment hosts a Compose layout with a title, a message and
 * one sign-in or sign-up entry for each auth type listed by WelcomeAccountViewModel, and it acts
 * as the AuthButtonActionsListener for those entries. Taps go to the view model, which records
 * analytics and starts the chosen flow. Results that come back through onActivityResult go either
 * to the Facebook button view, found by a shared view id, or to the view model's OpenID handling.
 * Success is then passed to the host activity, while loading and errors come back through the view
 * model's observable state.
 */
package com.calnovo.app.profile.account.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdInteractor
import com.calnovo.styles.createComposeViewWithCalnovoTheme
import windowsize.rememberWindowSizeClass
import com.calnovo.app.profile.account.base.presentation.custom.AuthButtonActionsListener
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.LoadingDialog
import com.calnovo.core.presentation.extension.getActivity
import com.calnovo.styles.AppTheme

class WelcomeAccountFragment : WelcomeAccountFragmentBase(), AuthButtonActionsListener {

    /**
     * Scoped to this fragment, so the screen, the result handling and the listener callbacks below
     * all read and write the same loading and snackbar state.
     */
    private val viewModel: WelcomeAccountViewModel by viewModels()
    /**
     * Read on first use from the arguments set by newInstanceOfSignInFragment. With no arguments
     * or no entry it falls back to an empty string, which is passed unchanged to every navigation
     * and analytics call.
     */
    private val sourceScreen by lazy {
        arguments?.getString(EXTRA_SOURCE_SCREEN) ?: ""
    }
    /**
     * The true fallback covers only a missing arguments Bundle, since Bundle.getBoolean returns
     * false for an absent key.
     */
    private val showToolbar by lazy {
        arguments?.getBoolean(EXTRA_SHOW_TOOLBAR) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeViewWithCalnovoTheme {
        val windowSize = rememberWindowSizeClass(requireActivity())
        WelcomeAccountScreen(
            vm = viewModel,
            windowSize = windowSize,
            authListener = this@WelcomeAccountFragment,
            sourceScreen = sourceScreen,
            showToolbar = showToolbar,
            onBack = { activity?.onBackPressed() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped here, so neither the Facebook button nor the
        // OpenID handler ever sees them.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Request code of the Facebook sign-in flow
                64206 -> {
                    // The button lives inside an AndroidView, so it is found by the id set in
                    // WelcomeAccountAuthOptions. If no Facebook entry was shown, the lookup gives
                    // null and the result is ignored.
                    val facebookButton = view?.findViewById<FacebookLoginButtonView>(
                        FACEBOOK_ID
                    )
                    facebookButton?.onFacebookSignInResult(requestCode, resultCode, data)
                }
                // The fragment passes itself as the listener, so the OpenID outcome comes back
                // through onAuthenticationSuccess or onAuthenticationError below.
                OpenIdInteractor.REQUEST_CODE_OPENID_AUTHORIZATION -> viewModel.onOpenIdResponse(data, this)
            }
        }
    }

    override fun onAuthenticationSuccess() {
        // Copied into a local so the smart casts below hold. A host of any other type gets no
        // notification.
        val activity = activity
        if (activity is AuthenticationActivity) {
            activity.authenticationSuccess()
        } else if (activity is HomeActivity) {
            activity.onLoginDone()
        }
    }

    override fun showLoading() {
        viewModel.showLoading()
    }

    override fun hideLoading() {
        viewModel.hideLoading()
    }

    override fun onAuthenticationError(errorMessage: String) {
        // The message goes into the view model's snackbar state, which the Scaffold's snackbar
        // host reads.
        with(viewModel) { showSnackbar(errorMessage) }
    }

    companion object {
        const val EXTRA_SOURCE_SCREEN = "SIGN_IN_SOURCE_SCREEN"
        const val EXTRA_SIGN_IN_TITLE = "SIGN_IN_TITLE"
        const val EXTRA_EXPAND_HEIGHT = "EXPAND_HEIGHT"
        const val EXTRA_SHOW_TOOLBAR = "SHOW_TOOLBAR"

        /**
         * Generated once per process, so the Compose factory that sets it and onActivityResult
         * that looks it up use the same id.
         */
        val FACEBOOK_ID = View.generateViewId()
    }
}

/**
 * Entries appear in the order of vm.authTypes, one per listed value. Values not handled below draw
 * nothing.
 */
@Composable
private fun ColumnScope.WelcomeAccountAuthOptions(
    vm: WelcomeAccountViewModel,
    authListener: AuthButtonActionsListener,
    sourceScreen: String
) {
    // Each numeric auth type the view model offers adds its own login or register entry
    for (authType in vm.authTypes) {
        when (authType) {
            0 -> WelcomeAccountLoginButton(onClick = { vm.navigateToLoginZenith(sourceScreen) })
            1 -> AndroidView(factory = {
                FacebookLoginButtonView(it, authListener, sourceScreen).apply {
                    id = WelcomeAccountFragment.FACEBOOK_ID
                }
            })
            9 -> WelcomeAccountRegisterLabel(onClick = { vm.navigateToRegisterZenith(sourceScreen) })
            11 -> WelcomeAccountLoginButton(onClick = { vm.navigateToLoginGigya(sourceScreen) })
            13 -> WelcomeAccountRegisterLabel(
                stringResource(R.string.gigya_dont_have_account),
                stringResource(R.string.gigya_sign_up_button),
                { vm.navigateToRegisterGigya(sourceScreen) }
            )
            2 -> {
                // The context is read during composition because composition locals cannot be read
                // inside the click lambda. If getActivity gives null, navigateToAuth0 records
                // analytics but starts no sign-in.
                val context = LocalContext.current
                WelcomeAccountLoginButton(onClick = {
                    vm.navigateToAuth0(context.getActivity(), sourceScreen, true)
                })
            }
            // Calls the same navigateToAuth0 as type 2 and differs only in the flag passed, which
            // the view model hands to analytics.
            5 -> {
                val context = LocalContext.current
                WelcomeAccountRegisterLabel(onClick = {
                    vm.navigateToAuth0(context.getActivity(), sourceScreen, false)
                })
            }
            7 -> WelcomeAccountLoginButton(
                stringResource(R.string.fh_sign_in_button),
                { vm.navigateToPartialFhLogin(sourceScreen) }
            )
            10 -> WelcomeAccountLoginButton(onClick = { vm.navigateToLoginFh(sourceScreen) })
            14 -> WelcomeAccountRegisterLabel(onClick = { vm.navigateToRegisterReaderClauseApp(sourceScreen) })
            15 -> WelcomeAccountLoginButton(onClick = { vm.navigateToLoginOpenId(sourceScreen) })
            16 -> WelcomeAccountRegisterLabel(onClick = { vm.navigateToRegisterOpenId(sourceScreen) })
            else -> {}
        }
    }
}

@Composable
internal fun WelcomeAccountScreen(
    vm: WelcomeAccountViewModel = viewModel(),
    windowSize: WindowSize,
    authListener: AuthButtonActionsListener,
    sourceScreen: String,
    showToolbar: Boolean,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            if (showToolbar) {
                ToolbarWithBack(R.string.profile_account, onBack)
            }
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(vm.snackbarState, windowSize)
        }
    ) {
        // Content is centred vertically with 20 dp gaps, and the 112 dp bottom padding lifts the
        // centred block above the middle of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(bottom = 112.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.start_reading),
                style = AppTheme.typography.h2
            )
            Text(
                text = stringResource(R.string.start_reading_message),
                modifier = Modifier.padding(bottom = 20.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1
            )
            WelcomeAccountAuthOptions(vm, authListener, sourceScreen)
        }
    }
    // Drawn after the Scaffold, so the dialog covers the whole screen while isLoading is true.
    if (vm.isLoading) {
        LoadingDialog()
    }
}

/**
 * The literal keys equal the EXTRA_ constants in the companion, so changing either side alone
 * breaks reading the arguments back.
 */
fun newInstanceOfSignInFragment(
    title: String,
    sourceScreen: String,
    expandHeight: Boolean = false,
    showToolbar: Boolean = true
) = WelcomeAccountFragment().apply {
    arguments = Bundle().apply {
        putString("SIGN_IN_TITLE", title)
        putString("SIGN_IN_SOURCE_SCREEN", sourceScreen)
        putBoolean("EXPAND_HEIGHT", expandHeight)
        putBoolean("SHOW_TOOLBAR", showToolbar)
    }
}
