/*
 * Holds one composable lambda that draws the back-arrow icon with an accessibility description.
 * Because it is an object field, each read of lambda1 gets the same lambda instance.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovo.sdk.R

internal object ComposableSingletonsFollowedItemsListActivity {

    val lambda1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(id = R.string.a11y_back_button_search)
            )
        }
}
