package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to the app typography, so reading it without a theme gives the default styles.
 */
internal val localTypography = staticCompositionLocalOf { CalnovoTypography.default }

internal fun CalnovoTypography.toMaterialTypography() = androidx.compose.material.Typography(
    h1 = h1,
    h2 = h2,
    h3 = h3,
    h4 = h4,
    h5 = h5,
    h6 = h6,
    subtitle1 = subtitle1,
    subtitle2 = subtitle2,
    body1 = body1,
    body2 = body2,
    button = button,
    caption = caption,
    overline = overline
)
