/*
 * Draws the support menu as a Scaffold over a column of rows, each of which forwards its tap to a
 * SupportViewModel handler. The rows run in a fixed order: how-to-navigate, FAQ, the optional
 * external link, then contact us. The snackbar host reads the view model's snackbar state and
 * adapts to the given window size.
 */
@file:JvmName("SupportFragmentKt")

package com.calnovo.app.profile.support.presentation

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
internal fun SupportScreen(
    size: WindowSize
) {
    // Scoped to the nearest ViewModelStoreOwner, so the same instance and its state survive
    // recomposition.
    val viewModel: SupportViewModel = viewModel()

    // Handing the view model's SnackbarHostState to the scaffold lets messages the view model
    // posts appear here.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = viewModel.snackbarState),
        snackbarHost = { snackbarHostState ->
            SnackbarHostWithWindowSize(
                snackbarHostState,
                size
            )
        }
    ) {
        Column {
            ProfileItemRow(
                stringResource(R.string.profile_support_howtonavigate),
                onClick = viewModel::onHowToNavigateClick
            )

            ProfileItemRow(
                stringResource(R.string.profile_support_faq),
                onClick = viewModel::onFaqClick
            )

            // The external-link row is included only when hasExternalUrl() returns true during
            // composition.
            if (viewModel.hasExternalUrl()) {
                ProfileItemRow(
                    stringResource(R.string.external_url_title),
                    onClick = viewModel::onExternalUrlClick
                )
            }

            ProfileItemRow(
                stringResource(R.string.profile_support_contactus),
                onClick = viewModel::onContactUsClick
            )
        }
    }
}
