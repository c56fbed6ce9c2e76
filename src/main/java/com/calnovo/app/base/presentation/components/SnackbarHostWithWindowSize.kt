/*
 * Places snackbars for a window size and by default draws them with the theme's white content and
 * primary action colours. Compact windows keep the host's default modifier. Larger windows center
 * the snackbar and limit its width.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.AppTheme

@Composable
fun SnackbarHostWithWindowSize(
    hostState: SnackbarHostState,
    windowSize: WindowSize,
    snackbar: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(
            snackbarData = data,
            contentColor = AppTheme.colors.white,
            actionColor = AppTheme.colors.primary
        )
    }
) {
    SnackbarHost(
        hostState = hostState,
        modifier = when (windowSize) {
            // In windows other than Compact, the snackbar is centered and its width held between
            // 320dp and 576dp. A 1000dp wide window therefore gets a centered snackbar no wider
            // than 576dp.
            WindowSize.Compact -> Modifier
            else -> Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .widthIn(320.dp, 576.dp)
        },
        snackbar = snackbar
    )
}
