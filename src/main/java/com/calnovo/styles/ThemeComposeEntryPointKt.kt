/*
 * Entry points that host Compose content inside CalnovoTheme from a Fragment, an Activity or an
 * existing ComposeView. A null colors argument means the palette is read from the current
 * context's resources through rememberCalnovoColors. The Fragment variant needs an attached
 * fragment, because requireContext throws otherwise.
 */
package com.calnovo.styles

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

fun Fragment.createComposeViewWithCalnovoTheme(
    colors: ColorScheme? = null,
    content: @Composable () -> Unit
): ComposeView = ComposeView(requireContext()).apply {
    setContentWithCalnovoTheme(colors, content)
}

fun ComponentActivity.setActivityContentWithCalnovoTheme(
    colors: ColorScheme? = null,
    content: @Composable () -> Unit
) {
    setContent {
        CalnovoTheme(colors = colors ?: rememberCalnovoColors(), content = content)
    }
}

fun ComposeView.setContentWithCalnovoTheme(
    colors: ColorScheme?,
    content: @Composable () -> Unit
) {
    setContent {
        CalnovoTheme(colors = colors ?: rememberCalnovoColors(), content = content)
    }
}
