package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Contains functions to access the current theme values provided at the call site's position in the
 * hierarchy.
 */
object AppTheme {
    /**
     * Retrieves the current [ColorScheme] at the call site's position in the hierarchy.
     */
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = getLocalColors().current

    /**
     * This reads the nearest provided Shapes in the same way as colors.
     */
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = getLocalShapes().current

    /**
     * This reads the nearest provided Typography in the same way as colors.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = getLocalTypography().current
}
