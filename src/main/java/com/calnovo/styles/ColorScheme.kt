package com.calnovo.styles

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

// Color values are passed around as the raw packed value of a Compose Color.
@Stable
class ColorScheme private constructor(
    dark: Boolean,
    background: Long,
    surface: Long,
    primary: Long,
    secondary: Long,
    onBackground: Long,
    onSurface: Long,
    primaryContainer: Long,
    secondaryContainer: Long,
    tertiary: Long,
    tertiaryContainer: Long,
    error: Long,
    errorContainer: Long,
    outline: Long,
    onError: Long,
    inverseSurface: Long,
    scrim: Long,
    onTertiary: Long,
    onSecondary: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    outlineVariant: Long,
) {
    /**
     * Each field is a separate snapshot state. A composable that reads one getter recomposes only
     * when that field changes. Structural equality means that writing a value equal to the current
     * one does not invalidate readers.
     */
    private var darkTheme by mutableStateOf(dark, structuralEqualityPolicy())
    /**
     * The Long argument holds the packed bits of a Compose Color. toULong keeps all 64 bits,
     * including when the Long is negative, so no color data is lost.
     * Color(0xFF03A9F4).value.toLong() turned back with Color(it.toULong()) gives the same color.
     */
    private var background by mutableStateOf(Color(background.toULong()), structuralEqualityPolicy())
    private var surface by mutableStateOf(Color(surface.toULong()), structuralEqualityPolicy())
    private var primary by mutableStateOf(Color(primary.toULong()), structuralEqualityPolicy())
    private var secondary by mutableStateOf(Color(secondary.toULong()), structuralEqualityPolicy())
    private var onBackground by mutableStateOf(Color(onBackground.toULong()), structuralEqualityPolicy())
    private var onSurface by mutableStateOf(Color(onSurface.toULong()), structuralEqualityPolicy())
    private var primaryContainer by mutableStateOf(Color(primaryContainer.toULong()), structuralEqualityPolicy())
    private var secondaryContainer by mutableStateOf(Color(secondaryContainer.toULong()), structuralEqualityPolicy())
    private var tertiary by mutableStateOf(Color(tertiary.toULong()), structuralEqualityPolicy())
    private var tertiaryContainer by mutableStateOf(Color(tertiaryContainer.toULong()), structuralEqualityPolicy())
    private var error by mutableStateOf(Color(error.toULong()), structuralEqualityPolicy())
    private var errorContainer by mutableStateOf(Color(errorContainer.toULong()), structuralEqualityPolicy())
    private var outline by mutableStateOf(Color(outline.toULong()), structuralEqualityPolicy())
    private var onError by mutableStateOf(Color(onError.toULong()), structuralEqualityPolicy())
    private var inverseSurface by mutableStateOf(Color(inverseSurface.toULong()), structuralEqualityPolicy())
    private var scrim by mutableStateOf(Color(scrim.toULong()), structuralEqualityPolicy())
    private var onTertiary by mutableStateOf(Color(onTertiary.toULong()), structuralEqualityPolicy())
    private var onSecondary by mutableStateOf(Color(onSecondary.toULong()), structuralEqualityPolicy())
    private var surfaceVariant by mutableStateOf(Color(surfaceVariant.toULong()), structuralEqualityPolicy())
    private var onSurfaceVariant by mutableStateOf(Color(onSurfaceVariant.toULong()), structuralEqualityPolicy())
    private var outlineVariant by mutableStateOf(Color(outlineVariant.toULong()), structuralEqualityPolicy())

    /**
     * Creates a copy of this object, optionally overriding some of its properties.
     */
    fun copy(
        dark: Boolean = isDark(),
        background: Long = getBackground(),
        surface: Long = getSurface(),
        primary: Long = getPrimary(),
        secondary: Long = getSecondary(),
        onBackground: Long = getOnBackground(),
        onSurface: Long = getOnSurface(),
        primaryContainer: Long = getPrimaryContainer(),
        secondaryContainer: Long = getSecondaryContainer(),
        tertiary: Long = getTertiary(),
        tertiaryContainer: Long = getTertiaryContainer(),
        error: Long = getError(),
        errorContainer: Long = getErrorContainer(),
        outline: Long = getOutline(),
        onError: Long = getOnError(),
        inverseSurface: Long = getInverseSurface(),
        scrim: Long = getScrim(),
        onTertiary: Long = getOnTertiary(),
        onSecondary: Long = getOnSecondary(),
        surfaceVariant: Long = getSurfaceVariant(),
        onSurfaceVariant: Long = getOnSurfaceVariant(),
        outlineVariant: Long = getOutlineVariant(),
    ) = ColorScheme(
        dark = dark,
        background = background,
        surface = surface,
        primary = primary,
        secondary = secondary,
        onBackground = onBackground,
        onSurface = onSurface,
        primaryContainer = primaryContainer,
        secondaryContainer = secondaryContainer,
        tertiary = tertiary,
        tertiaryContainer = tertiaryContainer,
        error = error,
        errorContainer = errorContainer,
        outline = outline,
        onError = onError,
        inverseSurface = inverseSurface,
        scrim = scrim,
        onTertiary = onTertiary,
        onSecondary = onSecondary,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant,
        outlineVariant = outlineVariant,
    )

    /**
     * Returns whether this ColorScheme is a dark theme.
     */
    fun isDark(): Boolean = darkTheme

    /**
     * This returns the raw packed bits, not an ARGB Int. Only Color(value.toULong()) turns it back
     * into a color, while the Long's numeric value has no direct meaning.
     */
    fun getOnBackground(): Long = onBackground.value.toLong()

    fun getBackground(): Long = background.value.toLong()

    fun getOnSurface(): Long = onSurface.value.toLong()

    fun getSurface(): Long = surface.value.toLong()

    fun getPrimary(): Long = primary.value.toLong()

    fun getSecondary(): Long = secondary.value.toLong()

    fun getPrimaryContainer(): Long = primaryContainer.value.toLong()

    fun getSecondaryContainer(): Long = secondaryContainer.value.toLong()

    fun getTertiary(): Long = tertiary.value.toLong()

    fun getTertiaryContainer(): Long = tertiaryContainer.value.toLong()

    fun getError(): Long = error.value.toLong()

    fun getErrorContainer(): Long = errorContainer.value.toLong()

    fun getOutline(): Long = outline.value.toLong()

    fun getOnError(): Long = onError.value.toLong()

    fun getInverseSurface(): Long = inverseSurface.value.toLong()

    fun getScrim(): Long = scrim.value.toLong()

    fun getOnTertiary(): Long = onTertiary.value.toLong()

    fun getOnSecondary(): Long = onSecondary.value.toLong()

    fun getSurfaceVariant(): Long = surfaceVariant.value.toLong()

    fun getOnSurfaceVariant(): Long = onSurfaceVariant.value.toLong()

    fun getOutlineVariant(): Long = outlineVariant.value.toLong()

    /**
     * Updates [isDark] to [dark]
     *
     * @param dark new value
     */
    fun setDark(dark: Boolean) {
        // Setting this changes only the flag. No color field is switched between light and dark
        // values.
        this.darkTheme = dark
    }

    /**
     * Updates [onBackground] to [value]
     *
     * @param value new color value
     */
    fun setOnBackground(value: Long) {
        // Every setter replaces one state value in place. Readers of that getter in any
        // composition that holds this same instance are recomposed, and copies made earlier keep
        // their own values.
        onBackground = Color(value.toULong())
    }

    /**
     * Updates [background] to [value]
     *
     * @param value new color value
     */
    fun setBackground(value: Long) {
        background = Color(value.toULong())
    }

    /**
     * Updates [onSurface] to [value]
     *
     * @param value new color value
     */
    fun setOnSurface(value: Long) {
        onSurface = Color(value.toULong())
    }

    /**
     * Updates [surface] to [value]
     *
     * @param value new color value
     */
    fun setSurface(value: Long) {
        surface = Color(value.toULong())
    }

    /**
     * Updates [primary] to [value]
     *
     * @param value new color value
     */
    fun setPrimary(value: Long) {
        primary = Color(value.toULong())
    }

    /**
     * Updates [secondary] to [value]
     *
     * @param value new color value
     */
    fun setSecondary(value: Long) {
        secondary = Color(value.toULong())
    }

    /**
     * Updates [primaryContainer] to [value]
     *
     * @param value new color value
     */
    fun setPrimaryContainer(value: Long) {
        primaryContainer = Color(value.toULong())
    }

    /**
     * Updates [secondaryContainer] to [value]
     *
     * @param value new color value
     */
    fun setSecondaryContainer(value: Long) {
        secondaryContainer = Color(value.toULong())
    }

    /**
     * Updates [tertiary] to [value]
     *
     * @param value new color value
     */
    fun setTertiary(value: Long) {
        tertiary = Color(value.toULong())
    }

    /**
     * Updates [tertiaryContainer] to [value]
     *
     * @param value new color value
     */
    fun setTertiaryContainer(value: Long) {
        tertiaryContainer = Color(value.toULong())
    }

    /**
     * Updates [error] to [value]
     *
     * @param value new color value
     */
    fun setError(value: Long) {
        error = Color(value.toULong())
    }

    /**
     * Updates [errorContainer] to [value]
     *
     * @param value new color value
     */
    fun setErrorContainer(value: Long) {
        errorContainer = Color(value.toULong())
    }

    /**
     * Updates [outline] to [value]
     *
     * @param value new color value
     */
    fun setOutline(value: Long) {
        outline = Color(value.toULong())
    }

    /**
     * Updates [onError] to [value]
     *
     * @param value new color value
     */
    fun setOnError(value: Long) {
        onError = Color(value.toULong())
    }

    /**
     * Updates [inverseSurface] to [value]
     *
     * @param value new color value
     */
    fun setInverseSurface(value: Long) {
        inverseSurface = Color(value.toULong())
    }

    /**
     * Updates [scrim] to [value]
     *
     * @param value new color value
     */
    fun setScrim(value: Long) {
        scrim = Color(value.toULong())
    }

    /**
     * Updates [onTertiary] to [value]
     *
     * @param value new color value
     */
    fun setOnTertiary(value: Long) {
        onTertiary = Color(value.toULong())
    }

    /**
     * Updates [onSecondary] to [value]
     *
     * @param value new color value
     */
    fun setOnSecondary(value: Long) {
        onSecondary = Color(value.toULong())
    }

    /**
     * Updates [surfaceVariant] to [value]
     *
     * @param value new color value
     */
    fun setSurfaceVariant(value: Long) {
        surfaceVariant = Color(value.toULong())
    }

    /**
     * Updates [onSurfaceVariant] to [value]
     *
     * @param value new color value
     */
    fun setOnSurfaceVariant(value: Long) {
        onSurfaceVariant = Color(value.toULong())
    }

    /**
     * Updates [outlineVariant] to [value]
     *
     * @param value new color value
     */
    fun setOutlineVariant(value: Long) {
        outlineVariant = Color(value.toULong())
    }

    /**
     * light() and dark() always return the same two instances. A setter called on either one
     * changes the default for every caller, so start from copy() when making a variant.
     */
    companion object {

        /**
         * These are plain values, not resources, so they ignore the device configuration. Several
         * slots use the same color, such as primaryContainer and secondaryContainer, and
         * tertiaryContainer and outline. Themes built on top of these override some of those slots
         * with one shared value.
         */
        private val LightScheme = ColorScheme(
            dark = false,
            background = Color(0xFF03A9F4).value.toLong(),
            surface = Color(0xFF0D3F67).value.toLong(),
            primary = Color(0xFF00A38D).value.toLong(),
            secondary = Color(0xFF00806F).value.toLong(),
            onBackground = Color(0xFFD01632).value.toLong(),
            onSurface = Color(0xFFF9A825).value.toLong(),
            primaryContainer = Color(0xFFFFFFFF).value.toLong(),
            secondaryContainer = Color(0xFFFFFFFF).value.toLong(),
            tertiary = Color(0xFFF5F5F5).value.toLong(),
            tertiaryContainer = Color(0xFF1B1B1B).value.toLong(),
            error = Color(0xFF67686F).value.toLong(),
            errorContainer = Color(0xFFBBBDC8).value.toLong(),
            outline = Color(0xFF1B1B1B).value.toLong(),
            onError = Color(0xFF67686F).value.toLong(),
            inverseSurface = Color(0xFFBBBDC8).value.toLong(),
            scrim = Color(0xFFD8DAE8).value.toLong(),
            onTertiary = Color(0xFFFFFFFF).value.toLong(),
            onSecondary = Color(0xFF03A9F4).value.toLong(),
            surfaceVariant = Color(0xFFE5E5E5).value.toLong(),
            onSurfaceVariant = Color(0xFFC4C4C4).value.toLong(),
            outlineVariant = Color(0xFF9C9C9C).value.toLong(),
        )
        /**
         * This has the same slots as LightScheme, with dark set to true. The secondary and
         * outlineVariant colors are the same as in the light scheme.
         */
        private val DarkScheme = ColorScheme(
            dark = true,
            background = Color(0xFF50B5F5).value.toLong(),
            surface = Color(0xFF5780B2).value.toLong(),
            primary = Color(0xFF57E1C7).value.toLong(),
            secondary = Color(0xFF00806F).value.toLong(),
            onBackground = Color(0xFFF27D8F).value.toLong(),
            onSurface = Color(0xFFFFB74D).value.toLong(),
            primaryContainer = Color(0xFF1F2024).value.toLong(),
            secondaryContainer = Color(0xFF1F2024).value.toLong(),
            tertiary = Color(0xFF2A2B2F).value.toLong(),
            tertiaryContainer = Color(0xFFE2E2E2).value.toLong(),
            error = Color(0xFFA5A5A7).value.toLong(),
            errorContainer = Color(0xFF747477).value.toLong(),
            outline = Color(0xFFE2E2E2).value.toLong(),
            onError = Color(0xFFA5A5A7).value.toLong(),
            inverseSurface = Color(0xFF747477).value.toLong(),
            scrim = Color(0xFF494A4D).value.toLong(),
            onTertiary = Color(0xFF1B1B1B).value.toLong(),
            onSecondary = Color(0xFF50B5F5).value.toLong(),
            surfaceVariant = Color(0xFF3E3E3E).value.toLong(),
            onSurfaceVariant = Color(0xFF3E3E3E).value.toLong(),
            outlineVariant = Color(0xFF9C9C9C).value.toLong(),
        )

        /**
         * Return the default light ColorScheme.
         */
        fun light() = LightScheme

        /**
         * return the default dark ColorScheme.
         */
        fun dark() = DarkScheme
    }
}
