/*
 * Reads the themed color resources of a Context into a ColorScheme for Compose, remembered until
 * the Context's theme object changes. Each color is resolved with ContextCompat.getColor, wrapped
 * in a Compose Color and stored as its packed value in a Long. The background is read first so the
 * same value also decides isDark. The default argument takes LocalContext.current, so callers
 * inside a composition normally pass nothing.
 */
package com.calnovo.styles

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.ten.stereophilemag.R

@Composable
fun rememberCalnovoColors(context: Context = LocalContext.current): ColorScheme =
    remember(context.theme) {
        // Converting back with toULong recovers the packed Color, so luminance sees the exact
        // resolved color; pure black gives luminance 0 and isDark true, while white gives 1 and
        // isDark false.
        val background = context.getColorFromResource(R.color.backgroundColor)
        ColorScheme(
            // A dark background marks a dark theme
            isDark = Color(background.toULong()).luminance() < 0.5f,
            primary = context.getColorFromResource(R.color.primaryColor),
            secondary = context.getColorFromResource(R.color.secondaryColor),
            successBackground = context.getColorFromResource(R.color.successBackgroundColor),
            successText = context.getColorFromResource(R.color.successTextColor),
            error = context.getColorFromResource(R.color.errorColor),
            warning = context.getColorFromResource(R.color.warningColor),
            background = background,
            surface = context.getColorFromResource(R.color.surfaceColor),
            menuBackground = context.getColorFromResource(R.color.menuBackgroundColor),
            onSurfaceHighEmphasis = context.getColorFromResource(R.color.onSurfaceHighEmphasisColor),
            onSurfaceMediumEmphasis = context.getColorFromResource(R.color.onSurfaceMediumEmphasisColor),
            onSurfaceDisabled = context.getColorFromResource(R.color.onSurfaceDisabledColor),
            primaryText = context.getColorFromResource(R.color.primaryTextColor),
            secondaryText = context.getColorFromResource(R.color.secondaryTextColor),
            tertiaryText = context.getColorFromResource(R.color.tertiaryTextColor),
            quaternaryText = context.getColorFromResource(R.color.quaternaryTextColor),
            quinaryText = context.getColorFromResource(R.color.quinaryTextColor),
            activeText = context.getColorFromResource(R.color.activeTextColor),
            lightShimmer = context.getColorFromResource(R.color.lightShimmerColor),
            mediumShimmer = context.getColorFromResource(R.color.mediumShimmerColor),
            darkShimmer = context.getColorFromResource(R.color.darkShimmerColor)
        )
    }

/**
 * Color(Int) turns the ARGB int into a packed Color value, and toLong keeps its bits unchanged,
 * which the caller's Color(toULong()) reverses.
 */
private fun Context.getColorFromResource(@ColorRes id: Int): Long =
    Color(ContextCompat.getColor(this, id)).value.toLong()
