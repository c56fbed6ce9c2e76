/*
 * Shows the favorites empty state through the shared ErrorScreen, filling its title, message,
 * button label and image from resources and passing the button click to the caller.
 */
package com.calnovo.app.purchases.main.domain.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.ErrorScreen

@Composable
fun FavoritesEmptyContent(onClick: () -> Unit) {
    // The button's click goes straight to onClick, so the caller decides what the call to action
    // does.
    ErrorScreen(
        title = stringResource(R.string.favorites_list_empty_title),
        subtitle = stringResource(R.string.favorites_list_empty_message),
        buttonText = stringResource(R.string.favorites_list_empty_cta),
        imagePainter = painterResource(id = R.drawable.empty_state_favorites),
        onClickButton = onClick
    )
}
