/*
 * Builds the four reader color schemes (dark, grey, light and sepia) by copying a default
 * ColorScheme and overriding its ten background and text slots with Android color resources. Grey
 * and dark start from ColorScheme.dark(), so isDark stays true for both. Light and sepia start
 * from ColorScheme.light(), so isDark is false. Slots left out of each copy call, such as primary,
 * error, warning and the shimmers, keep the base scheme's values. Because colorResource reads the
 * current context's resources, these schemes follow the device configuration, unlike the fixed
 * values in the base schemes.
 */
package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ten.stereophilemag.R

/**
 * Each function must run inside a composition, since colorResource is composable. A color is
 * passed as value.toLong(), the raw packed Color bits, and the ColorScheme constructor turns it
 * back with toULong(), so the round trip keeps the exact color. The slots are paired the same way
 * as in the base schemes: background and surface read one resource, onSurfaceHighEmphasis and
 * primaryText another, onSurfaceMediumEmphasis and secondaryText a third, and onSurfaceDisabled
 * and tertiaryText a fourth. Because copy builds a new ColorScheme, the shared light() and dark()
 * objects are left unchanged.
 */
internal object ReaderThemeColors {

    // region Dark ColorScheme
    @Composable
    fun readerDark(): ColorScheme = ColorScheme.dark().copy(
        background = colorResource(R.color.reader_dark_background).value.toLong(),
        surface = colorResource(R.color.reader_dark_background).value.toLong(),
        onSurfaceHighEmphasis = colorResource(R.color.reader_dark_primary_text).value.toLong(),
        onSurfaceMediumEmphasis = colorResource(R.color.zsdk_secondary_text_dark).value.toLong(),
        onSurfaceDisabled = colorResource(R.color.zsdk_tertiary_text_dark).value.toLong(),
        primaryText = colorResource(R.color.reader_dark_primary_text).value.toLong(),
        secondaryText = colorResource(R.color.zsdk_secondary_text_dark).value.toLong(),
        tertiaryText = colorResource(R.color.zsdk_tertiary_text_dark).value.toLong(),
        quaternaryText = colorResource(R.color.zsdk_quaternary_text_dark).value.toLong(),
        quinaryText = colorResource(R.color.zsdk_quinary_text_dark).value.toLong(),
    )
    // endregion

    // region Grey ColorScheme
    @Composable
    fun readerGrey() = ColorScheme.dark().copy(
        background = colorResource(R.color.reader_grey_background).value.toLong(),
        surface = colorResource(R.color.reader_grey_background).value.toLong(),
        onSurfaceHighEmphasis = colorResource(R.color.reader_grey_primary_text).value.toLong(),
        onSurfaceMediumEmphasis = colorResource(R.color.zsdk_secondary_text_gray).value.toLong(),
        onSurfaceDisabled = colorResource(R.color.zsdk_tertiary_text_gray).value.toLong(),
        primaryText = colorResource(R.color.reader_grey_primary_text).value.toLong(),
        secondaryText = colorResource(R.color.zsdk_secondary_text_gray).value.toLong(),
        tertiaryText = colorResource(R.color.zsdk_tertiary_text_gray).value.toLong(),
        quaternaryText = colorResource(R.color.zsdk_quaternary_text_gray).value.toLong(),
        quinaryText = colorResource(R.color.zsdk_quinary_text_gray).value.toLong(),
    )
    // endregion

    // region Light ColorScheme
    @Composable
    fun readerLight(): ColorScheme = ColorScheme.light().copy(
        background = colorResource(R.color.reader_light_background).value.toLong(),
        surface = colorResource(R.color.reader_light_background).value.toLong(),
        onSurfaceHighEmphasis = colorResource(R.color.reader_light_primary_text).value.toLong(),
        onSurfaceMediumEmphasis = colorResource(R.color.zsdk_secondary_text_light).value.toLong(),
        onSurfaceDisabled = colorResource(R.color.zsdk_tertiary_text_light).value.toLong(),
        primaryText = colorResource(R.color.reader_light_primary_text).value.toLong(),
        secondaryText = colorResource(R.color.zsdk_secondary_text_light).value.toLong(),
        tertiaryText = colorResource(R.color.zsdk_tertiary_text_light).value.toLong(),
        quaternaryText = colorResource(R.color.zsdk_quaternary_text_light).value.toLong(),
        quinaryText = colorResource(R.color.zsdk_quinary_text_light).value.toLong(),
    )
    // endregion

    // region Sepia ColorScheme
    @Composable
    fun readerSepia(): ColorScheme = ColorScheme.light().copy(
        background = colorResource(R.color.reader_sepia_background).value.toLong(),
        surface = colorResource(R.color.reader_sepia_background).value.toLong(),
        onSurfaceHighEmphasis = colorResource(R.color.reader_sepia_primary_text).value.toLong(),
        onSurfaceMediumEmphasis = colorResource(R.color.zsdk_secondary_text_sepia).value.toLong(),
        onSurfaceDisabled = colorResource(R.color.zsdk_tertiary_text_sepia).value.toLong(),
        primaryText = colorResource(R.color.reader_sepia_primary_text).value.toLong(),
        secondaryText = colorResource(R.color.zsdk_secondary_text_sepia).value.toLong(),
        tertiaryText = colorResource(R.color.zsdk_tertiary_text_sepia).value.toLong(),
        quaternaryText = colorResource(R.color.zsdk_quaternary_text_sepia).value.toLong(),
        quinaryText = colorResource(R.color.zsdk_quinary_text_sepia).value.toLong(),
    )
    // endregion
}
