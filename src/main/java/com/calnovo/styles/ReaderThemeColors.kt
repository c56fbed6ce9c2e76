package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/**
 * Every function here starts from a base scheme's copy(), so the shared base is never changed.
 * Each call builds a new ColorScheme with its own state holders, so the result should be
 * remembered if setters are to take effect across recompositions. colorResource reads the current
 * configuration, so the colors follow resource qualifiers such as night mode.
 */
internal object ReaderThemeColors {

    // region Dark ColorScheme
    @Composable
    fun dark(): ColorScheme = ColorScheme.dark().copy(
        primaryContainer = colorResource(R.color.reader_dark_background).value.toLong(),
        secondaryContainer = colorResource(R.color.reader_dark_background).value.toLong(),
        tertiaryContainer = colorResource(R.color.reader_dark_primary_text).value.toLong(),
        error = colorResource(R.color.zsdk_secondary_text_dark).value.toLong(),
        errorContainer = colorResource(R.color.zsdk_tertiary_text_dark).value.toLong(),
        outline = colorResource(R.color.reader_dark_primary_text).value.toLong(),
        onError = colorResource(R.color.zsdk_secondary_text_dark).value.toLong(),
        inverseSurface = colorResource(R.color.zsdk_tertiary_text_dark).value.toLong(),
        scrim = colorResource(R.color.zsdk_quaternary_text_dark).value.toLong(),
        onTertiary = colorResource(R.color.zsdk_quinary_text_dark).value.toLong(),
    )
    // endregion

    // region Grey ColorScheme
    @Composable
    fun grey() = ColorScheme.dark().copy(
        primaryContainer = colorResource(R.color.reader_grey_background).value.toLong(),
        secondaryContainer = colorResource(R.color.reader_grey_background).value.toLong(),
        tertiaryContainer = colorResource(R.color.reader_grey_primary_text).value.toLong(),
        error = colorResource(R.color.zsdk_secondary_text_gray).value.toLong(),
        errorContainer = colorResource(R.color.zsdk_tertiary_text_gray).value.toLong(),
        outline = colorResource(R.color.reader_grey_primary_text).value.toLong(),
        onError = colorResource(R.color.zsdk_secondary_text_gray).value.toLong(),
        inverseSurface = colorResource(R.color.zsdk_tertiary_text_gray).value.toLong(),
        scrim = colorResource(R.color.zsdk_quaternary_text_gray).value.toLong(),
        onTertiary = colorResource(R.color.zsdk_quinary_text_gray).value.toLong(),
    )
    // endregion

    // region Light ColorScheme
    @Composable
    fun light(): ColorScheme = ColorScheme.light().copy(
        primaryContainer = colorResource(R.color.reader_light_background).value.toLong(),
        secondaryContainer = colorResource(R.color.reader_light_background).value.toLong(),
        tertiaryContainer = colorResource(R.color.reader_light_primary_text).value.toLong(),
        error = colorResource(R.color.zsdk_secondary_text_light).value.toLong(),
        errorContainer = colorResource(R.color.zsdk_tertiary_text_light).value.toLong(),
        outline = colorResource(R.color.reader_light_primary_text).value.toLong(),
        onError = colorResource(R.color.zsdk_secondary_text_light).value.toLong(),
        inverseSurface = colorResource(R.color.zsdk_tertiary_text_light).value.toLong(),
        scrim = colorResource(R.color.zsdk_quaternary_text_light).value.toLong(),
        onTertiary = colorResource(R.color.zsdk_quinary_text_light).value.toLong(),
    )
    // endregion

    // region Sepia ColorScheme
    @Composable
    fun sepia(): ColorScheme = ColorScheme.light().copy(
        primaryContainer = colorResource(R.color.reader_sepia_background).value.toLong(),
        secondaryContainer = colorResource(R.color.reader_sepia_background).value.toLong(),
        tertiaryContainer = colorResource(R.color.reader_sepia_primary_text).value.toLong(),
        error = colorResource(R.color.zsdk_secondary_text_sepia).value.toLong(),
        errorContainer = colorResource(R.color.zsdk_tertiary_text_sepia).value.toLong(),
        outline = colorResource(R.color.reader_sepia_primary_text).value.toLong(),
        onError = colorResource(R.color.zsdk_secondary_text_sepia).value.toLong(),
        inverseSurface = colorResource(R.color.zsdk_tertiary_text_sepia).value.toLong(),
        scrim = colorResource(R.color.zsdk_quaternary_text_sepia).value.toLong(),
        onTertiary = colorResource(R.color.zsdk_quinary_text_sepia).value.toLong(),
    )
    // endregion
}
