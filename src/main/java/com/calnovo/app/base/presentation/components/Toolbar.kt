/*
 * Builds top app bars with a themed title read from a string resource and a navigation icon that
 * runs the caller's callback. The back and close variants differ only in the icon they pass to the
 * shared private builder, which sets the theme's toolbar colors, typography and a fixed 2 dp
 * elevation.
 */
package com.calnovo.app.base.presentation.components

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.calnovo.sdk.R
import com.calnovo.styles.AppTheme
import androidx.compose.ui.res.stringResource

@Composable
fun ToolbarWithBack(
    @StringRes title: Int,
    onBack: () -> Unit,
) {
    ToolbarWithNavigationIcon(title, Icons.Default.ArrowBack, onBack)
}

@Composable
fun ToolbarWithClose(
    @StringRes title: Int,
    onClose: () -> Unit,
) {
    ToolbarWithNavigationIcon(title, Icons.Default.Close, onClose)
}
@Composable
private fun ToolbarWithNavigationIcon(
    @StringRes title: Int,
    icon: ImageVector,
    onNavigationIcon: () -> Unit,
) {
    // The title must be a valid string resource id, or the lookup fails.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = title),
                style = AppTheme.typography.toolbarTitle,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIcon,
            ) {
                // The accessibility label is always the back-button string, so the close variant
                // announces the same text as back.
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(id = R.string.a11y_back_button_search),
                )
            }
        },
        backgroundColor = AppTheme.colors.toolbarBackground,
        elevation = 2.dp,
    )
}
