/*
 * Wraps content in the app theme. It provides the palette, typography, shapes and default content
 * color as composition locals, then passes Material-converted versions to MaterialTheme so
 * Material and custom components agree. The colors live in one instance remembered on first
 * composition and refreshed in place from the colors argument on every recomposition.
 */
package com.calnovo.styles

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun CalnovoTheme(
    colors: ColorScheme = rememberCalnovoColors(),
    typography: CalnovoTypography = CalnovoTypography.default,
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit
) {
    // One instance kept across recompositions, refreshed with the latest colors each time
    val rememberedColors =
        remember {
            colors.copy()
        }.apply { copyColorsFrom(colors) }
    // LocalContentColor follows primaryText, so text and icons without an explicit color use the
    // theme's main text color.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        localTypography provides typography,
        LocalShapes provides shapes,
        LocalContentColor provides rememberedColors.primaryText
    ) {
        MaterialTheme(
            colors = rememberedColors.toMaterialColors(),
            typography = typography.toMaterialTypography(),
            shapes = shapes.toMaterialShapes(),
            content = content
        )
    }
}
