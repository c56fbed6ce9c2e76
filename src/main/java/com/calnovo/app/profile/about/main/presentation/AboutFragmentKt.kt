/*
 * Draws the About list as a Scaffold whose rows come from AboutViewModel: each row's visibility,
 * title and click handler are read from the view model, and taps call its methods directly. The
 * scaffold uses the view model's SnackbarHostState, so snackbars the view model launches, such as
 * the test-mode messages, appear here.
 */
package com.calnovo.app.profile.about.main.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Composable
internal fun AboutScreen(windowSize: WindowSize) {
    // Obtained from the current ViewModelStoreOwner, so one instance, with its tap counter and
    // snackbar state, is reused across recompositions.
    val vm = viewModel<AboutViewModel>()
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = vm.snackbarState),
        snackbarHost = {
            SnackbarHostWithWindowSize(it, windowSize)
        },
        content = {
            Column {
                // These checks run on every composition and read configuration directly; with both
                // legal URLs empty both rows appear, and with exactly one set only its row
                // appears.
                if (vm.showTermsOfService()) {
                    ProfileItemRow(
                        title = stringResource(id = R.string.profile_about_terms_of_service),
                        onClick = vm::onTermsOfServiceClick,
                    )
                }
                if (vm.showPrivacyPolicy()) {
                    ProfileItemRow(
                        title = stringResource(id = R.string.profile_about_privacy_policy),
                        onClick = vm::onPrivacyPolicyClick,
                    )
                }
                // The third-party libraries row and the version row have no visibility check.
                ProfileItemRow(
                    title = stringResource(id = R.string.profile_about_third_party_libraries),
                    onClick = vm::onThirdPartyClick,
                )
                if (vm.showCCPA()) {
                    ProfileItemRow(
                        title = vm.getCCPATitle(),
                        onClick = vm::onCCPAClick,
                    )
                }
                if (vm.showDoNotSellMyData()) {
                    ProfileItemRow(
                        title = vm.doNotSetMyDataTitle,
                        onClick = vm::onDoNotSellMyDataClick,
                    )
                }
                ProfileItemRow(
                    title = vm.getVersionTitle(),
                    subtitle = vm.getVersionSubtitle(),
                    onClick = vm::onVersionClick,
                )
            }
        },
    )
}
