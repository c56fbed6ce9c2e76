/*
 * Draws a full-screen error layout with a title, an optional subtitle, an image, a button and a
 * bottom gap, and provides two screens that fill it from string and drawable resources. Each
 * screen passes its retry callback straight to the button, and both use the same retry label. The
 * preview function shows the network screen inside CalnovoTheme with a retry that does nothing.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ten.stereophilemag.R
import com.calnovo.styles.AppTheme
import com.calnovo.styles.CalnovoTheme

@Composable
fun ErrorScreen(
    title: String,
    subtitle: String?,
    buttonText: String,
    imagePainter: Painter,
    onClickButton: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 100dp top padding keeps the title clear of the top edge, since the image below takes
        // up the rest of the height.
        Text(title, style = AppTheme.typography.h2, modifier = Modifier.padding(top = 100.dp))
        // A null subtitle adds no Text at all, so no empty line takes space.
        subtitle?.let {
            Text(
                subtitle,
                style = AppTheme.typography.subtitle2,
                textAlign = TextAlign.Center
            )
        }
        // The title doubles as the image's accessibility description. Its weight gives the image
        // whatever height is left after the text, the button and the bottom gap.
        Image(
            painter = imagePainter,
            contentDescription = title,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1f)
                .fillMaxWidth(.8f),
        )
        Button(
            onClick = onClickButton,
            modifier = Modifier.fillMaxWidth(0.4f)
        ) { Text(buttonText) }
        // Leaves a gap below the button that scales with the available height rather than a fixed
        // dp value.
        Spacer(modifier = Modifier.fillMaxHeight(0.1f))
    }
}

@Composable
fun NoNetworkConnectionScreen(onRetry: () -> Unit) {
    ErrorScreen(
        title = stringResource(R.string.generic_network_error_title),
        subtitle = stringResource(R.string.generic_network_error_message),
        buttonText = stringResource(R.string.attachment_upload_error_try_again),
        imagePainter = painterResource(R.drawable.empty_state_no_connection),
        onClickButton = onRetry
    )
}

@Composable
fun NoNetworkConnectionScreenPreview() {
    CalnovoTheme {
        NoNetworkConnectionScreen(onRetry = {})
    }
}

/**
 * Passes no subtitle, so this screen shows only the title, image and button.
 */
@Composable
fun UnexpectedErrorScreen(onRetry: () -> Unit) {
    ErrorScreen(
        title = stringResource(R.string.generic_error_title),
        subtitle = null,
        buttonText = stringResource(R.string.attachment_upload_error_try_again),
        imagePainter = painterResource(R.drawable.empty_state_error_generic),
        onClickButton = onRetry
    )
}
