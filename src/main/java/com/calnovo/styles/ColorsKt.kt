/*
 * Supplies the app's color palette to Compose and adapts it to Material. LocalColors carries the
 * ColorScheme that CalnovoTheme provides, and toMaterialColors maps it onto Material Colors so
 * stock Material components follow the same palette. copyColorsFrom overwrites one scheme's fields
 * in place from another, which lets CalnovoTheme keep a single remembered instance and refresh it.
 */
package com.calnovo.styles

import androidx.compose.material.Colors
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No default: reading it outside CalnovoTheme throws, so every composable using LocalColors needs
 * the theme above it.
 */
val LocalColors = staticCompositionLocalOf<ColorScheme> {
    error("CalnovoTheme must be provided")
}

/**
 * The variant slots reuse primary and secondary; content on primary, secondary and error uses
 * quinaryText, while content on background and surface uses primaryText.
 */
internal fun ColorScheme.toMaterialColors() = Colors(
    primary = primary,
    primaryVariant = primary,
    secondary = secondary,
    secondaryVariant = secondary,
    background = background,
    surface = surface,
    error = error,
    onPrimary = quinaryText,
    onSecondary = quinaryText,
    onBackground = primaryText,
    onSurface = primaryText,
    onError = quinaryText,
    isLight = !isDark
)

/**
 * Assigns the same 22 fields that rememberCalnovoColors sets, mutating the receiver instead of
 * creating a new scheme.
 */
internal fun ColorScheme.copyColorsFrom(other: ColorScheme) {
    isDark = other.isDark
    primary = other.primary
    secondary = other.secondary
    successBackground = other.successBackground
    successText = other.successText
    error = other.error
    warning = other.warning
    background = other.background
    surface = other.surface
    menuBackground = other.menuBackground
    onSurfaceDisabled = other.onSurfaceDisabled
    onSurfaceMediumEmphasis = other.onSurfaceMediumEmphasis
    onSurfaceHighEmphasis = other.onSurfaceHighEmphasis
    primaryText = other.primaryText
    secondaryText = other.secondaryText
    tertiaryText = other.tertiaryText
    quaternaryText = other.quaternaryText
    quinaryText = other.quinaryText
    activeText = other.activeText
    lightShimmer = other.lightShimmer
    mediumShimmer = other.mediumShimmer
    darkShimmer = other.darkShimmer
}
