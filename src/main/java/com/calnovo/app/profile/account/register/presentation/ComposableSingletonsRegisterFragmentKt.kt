/*
 * Holds one reusable composable lambda that shows the authentication screen title, read from the
 * app's string resources.
 */
package com.calnovo.app.profile.account.register.presentation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ten.stereophilemag.R

internal object ComposableSingletonsRegisterFragmentKt {
    internal var lambda_1: @Composable () -> Unit = {
        Text(stringResource(R.string.title_activity_authentication))
    }
}
