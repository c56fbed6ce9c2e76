package com.calnovo.app.profile.account.main.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ten.stereophilemag.R

/**
 * Composable contents of the log-out confirmation dialog, created once and reused.
 */
object ComposableSingletons {
    // Label of the dialog's cancel button
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel).uppercase())
    }

    // Label of the dialog's confirm button
    internal val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok).uppercase())
    }

    // Message asking the user to confirm the log-out
    internal val logOutConfirmationText: @Composable () -> Unit = {
        Text(stringResource(R.string.confirm_logout))
    }
}
