package com.calnovo.styles

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

// Color values are passed around as the raw packed value of a Compose Color.
@Stable
class ColorScheme internal constructor(
    isDark: Boolean,
    primary: Long,
    secondary: Long,
    successBackground: Long,
    successText: Long,
    error: Long,
    warning: Long,
    background: Long,
    surface: Long,
    menuBackground: Long,
    onSurfaceHighEmphasis: Long,
    onSurfaceMediumEmphasis: Long,
    onSurfaceDisabled: Long,
    primaryText: Long,
    secondaryText: Long,
    tertiaryText: Long,
    quaternaryText: Long,
    quinaryText: Long,
    activeText: Long,
    lightShimmer: Long,
    mediumShimmer: Long,
    darkShimmer: Long,
) {
    /**
     * Each field is a separate snapshot state. A composable that reads one getter recomposes only
     * when that field changes. Structural equality means that writing a value equal to the current
     * one does not invalidate readers.
     */
    var isDark by mutableStateOf(isDark, structuralEqualityPolicy())
        internal set
    /**
     * The Long argument holds the packed bits of a Compose Color. toULong keeps all 64 bits,
     * including when the Long is negative, so no color data is lost.
     * Color(0xFF03A9F4).value.toLong() turned back with Color(it.toULong()) gives the same color.
     */
    var primary by mutableStateOf(Color(primary.toULong()), structuralEqualityPolicy())
        internal set
    var secondary by mutableStateOf(Color(secondary.toULong()), structuralEqualityPolicy())
        internal set
    var successBackground by mutableStateOf(Color(successBackground.toULong()), structuralEqualityPolicy())
        internal set
    var successText by mutableStateOf(Color(successText.toULong()), structuralEqualityPolicy())
        internal set
    var error by mutableStateOf(Color(error.toULong()), structuralEqualityPolicy())
        internal set
    var warning by mutableStateOf(Color(warning.toULong()), structuralEqualityPolicy())
        internal set
    var background by mutableStateOf(Color(background.toULong()), structuralEqualityPolicy())
        internal set
    var surface by mutableStateOf(Color(surface.toULong()), structuralEqualityPolicy())
        internal set
    var menuBackground by mutableStateOf(Color(menuBackground.toULong()), structuralEqualityPolicy())
        internal set
    var onSurfaceHighEmphasis by mutableStateOf(Color(onSurfaceHighEmphasis.toULong()), structuralEqualityPolicy())
        internal set
    var onSurfaceMediumEmphasis by mutableStateOf(Color(onSurfaceMediumEmphasis.toULong()), structuralEqualityPolicy())
        internal set
    var onSurfaceDisabled by mutableStateOf(Color(onSurfaceDisabled.toULong()), structuralEqualityPolicy())
        internal set
    var primaryText by mutableStateOf(Color(primaryText.toULong()), structuralEqualityPolicy())
        internal set
    var secondaryText by mutableStateOf(Color(secondaryText.toULong()), structuralEqualityPolicy())
        internal set
    var tertiaryText by mutableStateOf(Color(tertiaryText.toULong()), structuralEqualityPolicy())
        internal set
    var quaternaryText by mutableStateOf(Color(quaternaryText.toULong()), structuralEqualityPolicy())
        internal set
    var quinaryText by mutableStateOf(Color(quinaryText.toULong()), structuralEqualityPolicy())
        internal set
    var activeText by mutableStateOf(Color(activeText.toULong()), structuralEqualityPolicy())
        internal set
    var lightShimmer by mutableStateOf(Color(lightShimmer.toULong()), structuralEqualityPolicy())
        internal set
    var mediumShimmer by mutableStateOf(Color(mediumShimmer.toULong()), structuralEqualityPolicy())
        internal set
    var darkShimmer by mutableStateOf(Color(darkShimmer.toULong()), structuralEqualityPolicy())
        internal set

    // Names the app's compose components read; each is one of the slots above.
    val disabled: Color get() = onSurfaceDisabled
    val white: Color get() = Color.White
    val toolbarBackground: Color get() = surface
    val placeholder: Color get() = lightShimmer
    val placeholderVariant: Color get() = mediumShimmer

    /**
     * Creates a copy of this object, optionally overriding some of its properties.
     */
    fun copy(
        isDark: Boolean = this.isDark,
        primary: Long = getPrimary(),
        secondary: Long = getSecondary(),
        successBackground: Long = getSuccessBackground(),
        successText: Long = getSuccessText(),
        error: Long = getError(),
        warning: Long = getWarning(),
        background: Long = getBackground(),
        surface: Long = getSurface(),
        menuBackground: Long = getMenuBackground(),
        onSurfaceHighEmphasis: Long = getOnSurfaceHighEmphasis(),
        onSurfaceMediumEmphasis: Long = getOnSurfaceMediumEmphasis(),
        onSurfaceDisabled: Long = getOnSurfaceDisabled(),
        primaryText: Long = getPrimaryText(),
        secondaryText: Long = getSecondaryText(),
        tertiaryText: Long = getTertiaryText(),
        quaternaryText: Long = getQuaternaryText(),
        quinaryText: Long = getQuinaryText(),
        activeText: Long = getActiveText(),
        lightShimmer: Long = getLightShimmer(),
        mediumShimmer: Long = getMediumShimmer(),
        darkShimmer: Long = getDarkShimmer(),
    ) = ColorScheme(
        isDark = isDark,
        primary = primary,
        secondary = secondary,
        successBackground = successBackground,
        successText = successText,
        error = error,
        warning = warning,
        background = background,
        surface = surface,
        menuBackground = menuBackground,
        onSurfaceHighEmphasis = onSurfaceHighEmphasis,
        onSurfaceMediumEmphasis = onSurfaceMediumEmphasis,
        onSurfaceDisabled = onSurfaceDisabled,
        primaryText = primaryText,
        secondaryText = secondaryText,
        tertiaryText = tertiaryText,
        quaternaryText = quaternaryText,
        quinaryText = quinaryText,
        activeText = activeText,
        lightShimmer = lightShimmer,
        mediumShimmer = mediumShimmer,
        darkShimmer = darkShimmer,
    )


    /**
     * This returns the raw packed bits, not an ARGB Int. Only Color(value.toULong()) turns it back
     * into a color, while the Long's numeric value has no direct meaning.
     */
    fun getError(): Long = error.value.toLong()

    fun getPrimary(): Long = primary.value.toLong()

    fun getWarning(): Long = warning.value.toLong()

    fun getSecondary(): Long = secondary.value.toLong()

    fun getSuccessBackground(): Long = successBackground.value.toLong()

    fun getSuccessText(): Long = successText.value.toLong()

    fun getBackground(): Long = background.value.toLong()

    fun getSurface(): Long = surface.value.toLong()

    fun getMenuBackground(): Long = menuBackground.value.toLong()

    fun getOnSurfaceHighEmphasis(): Long = onSurfaceHighEmphasis.value.toLong()

    fun getOnSurfaceMediumEmphasis(): Long = onSurfaceMediumEmphasis.value.toLong()

    fun getOnSurfaceDisabled(): Long = onSurfaceDisabled.value.toLong()

    fun getPrimaryText(): Long = primaryText.value.toLong()

    fun getSecondaryText(): Long = secondaryText.value.toLong()

    fun getTertiaryText(): Long = tertiaryText.value.toLong()

    fun getQuaternaryText(): Long = quaternaryText.value.toLong()

    fun getQuinaryText(): Long = quinaryText.value.toLong()

    fun getActiveText(): Long = activeText.value.toLong()

    fun getLightShimmer(): Long = lightShimmer.value.toLong()

    fun getMediumShimmer(): Long = mediumShimmer.value.toLong()

    fun getDarkShimmer(): Long = darkShimmer.value.toLong()


    /**
     * Updates [error] to [value]
     *
     * @param value new color value
     */
    fun setError(value: Long) {
        // Every setter replaces one state value in place. Readers of that getter in any
        // composition that holds this same instance are recomposed, and copies made earlier keep
        // their own values.
        error = Color(value.toULong())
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
     * Updates [warning] to [value]
     *
     * @param value new color value
     */
    fun setWarning(value: Long) {
        warning = Color(value.toULong())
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
     * Updates [successBackground] to [value]
     *
     * @param value new color value
     */
    fun setSuccessBackground(value: Long) {
        successBackground = Color(value.toULong())
    }

    /**
     * Updates [successText] to [value]
     *
     * @param value new color value
     */
    fun setSuccessText(value: Long) {
        successText = Color(value.toULong())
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
     * Updates [surface] to [value]
     *
     * @param value new color value
     */
    fun setSurface(value: Long) {
        surface = Color(value.toULong())
    }

    /**
     * Updates [menuBackground] to [value]
     *
     * @param value new color value
     */
    fun setMenuBackground(value: Long) {
        menuBackground = Color(value.toULong())
    }

    /**
     * Updates [onSurfaceHighEmphasis] to [value]
     *
     * @param value new color value
     */
    fun setOnSurfaceHighEmphasis(value: Long) {
        onSurfaceHighEmphasis = Color(value.toULong())
    }

    /**
     * Updates [onSurfaceMediumEmphasis] to [value]
     *
     * @param value new color value
     */
    fun setOnSurfaceMediumEmphasis(value: Long) {
        onSurfaceMediumEmphasis = Color(value.toULong())
    }

    /**
     * Updates [onSurfaceDisabled] to [value]
     *
     * @param value new color value
     */
    fun setOnSurfaceDisabled(value: Long) {
        onSurfaceDisabled = Color(value.toULong())
    }

    /**
     * Updates [primaryText] to [value]
     *
     * @param value new color value
     */
    fun setPrimaryText(value: Long) {
        primaryText = Color(value.toULong())
    }

    /**
     * Updates [secondaryText] to [value]
     *
     * @param value new color value
     */
    fun setSecondaryText(value: Long) {
        secondaryText = Color(value.toULong())
    }

    /**
     * Updates [tertiaryText] to [value]
     *
     * @param value new color value
     */
    fun setTertiaryText(value: Long) {
        tertiaryText = Color(value.toULong())
    }

    /**
     * Updates [quaternaryText] to [value]
     *
     * @param value new color value
     */
    fun setQuaternaryText(value: Long) {
        quaternaryText = Color(value.toULong())
    }

    /**
     * Updates [quinaryText] to [value]
     *
     * @param value new color value
     */
    fun setQuinaryText(value: Long) {
        quinaryText = Color(value.toULong())
    }

    /**
     * Updates [activeText] to [value]
     *
     * @param value new color value
     */
    fun setActiveText(value: Long) {
        activeText = Color(value.toULong())
    }

    /**
     * Updates [lightShimmer] to [value]
     *
     * @param value new color value
     */
    fun setLightShimmer(value: Long) {
        lightShimmer = Color(value.toULong())
    }

    /**
     * Updates [mediumShimmer] to [value]
     *
     * @param value new color value
     */
    fun setMediumShimmer(value: Long) {
        mediumShimmer = Color(value.toULong())
    }

    /**
     * Updates [darkShimmer] to [value]
     *
     * @param value new color value
     */
    fun setDarkShimmer(value: Long) {
        darkShimmer = Color(value.toULong())
    }

    /**
     * light() and dark() always return the same two instances. A setter called on either one
     * changes the default for every caller, so start from copy() when making a variant.
     */
    companion object {

        /**
         * These are plain values, not resources, so they ignore the device configuration. Several
         * slots use the same color, such as background and surface, and
         * onSurfaceHighEmphasis and primaryText. Themes built on top of these override some of those slots
         * with one shared value.
         */
        private val LightScheme = ColorScheme(
            isDark = false,
            primary = Color(0xFF03A9F4).value.toLong(),
            secondary = Color(0xFF0D3F67).value.toLong(),
            successBackground = Color(0xFF00A38D).value.toLong(),
            successText = Color(0xFF00806F).value.toLong(),
            error = Color(0xFFD01632).value.toLong(),
            warning = Color(0xFFF9A825).value.toLong(),
            background = Color(0xFFFFFFFF).value.toLong(),
            surface = Color(0xFFFFFFFF).value.toLong(),
            menuBackground = Color(0xFFF5F5F5).value.toLong(),
            onSurfaceHighEmphasis = Color(0xFF1B1B1B).value.toLong(),
            onSurfaceMediumEmphasis = Color(0xFF67686F).value.toLong(),
            onSurfaceDisabled = Color(0xFFBBBDC8).value.toLong(),
            primaryText = Color(0xFF1B1B1B).value.toLong(),
            secondaryText = Color(0xFF67686F).value.toLong(),
            tertiaryText = Color(0xFFBBBDC8).value.toLong(),
            quaternaryText = Color(0xFFD8DAE8).value.toLong(),
            quinaryText = Color(0xFFFFFFFF).value.toLong(),
            activeText = Color(0xFF03A9F4).value.toLong(),
            lightShimmer = Color(0xFFE5E5E5).value.toLong(),
            mediumShimmer = Color(0xFFC4C4C4).value.toLong(),
            darkShimmer = Color(0xFF9C9C9C).value.toLong(),
        )
        /**
         * This has the same slots as LightScheme, with dark set to true. The successText and
         * darkShimmer colors are the same as in the light scheme.
         */
        private val DarkScheme = ColorScheme(
            isDark = true,
            primary = Color(0xFF50B5F5).value.toLong(),
            secondary = Color(0xFF5780B2).value.toLong(),
            successBackground = Color(0xFF57E1C7).value.toLong(),
            successText = Color(0xFF00806F).value.toLong(),
            error = Color(0xFFF27D8F).value.toLong(),
            warning = Color(0xFFFFB74D).value.toLong(),
            background = Color(0xFF1F2024).value.toLong(),
            surface = Color(0xFF1F2024).value.toLong(),
            menuBackground = Color(0xFF2A2B2F).value.toLong(),
            onSurfaceHighEmphasis = Color(0xFFE2E2E2).value.toLong(),
            onSurfaceMediumEmphasis = Color(0xFFA5A5A7).value.toLong(),
            onSurfaceDisabled = Color(0xFF747477).value.toLong(),
            primaryText = Color(0xFFE2E2E2).value.toLong(),
            secondaryText = Color(0xFFA5A5A7).value.toLong(),
            tertiaryText = Color(0xFF747477).value.toLong(),
            quaternaryText = Color(0xFF494A4D).value.toLong(),
            quinaryText = Color(0xFF1B1B1B).value.toLong(),
            activeText = Color(0xFF50B5F5).value.toLong(),
            lightShimmer = Color(0xFF3E3E3E).value.toLong(),
            mediumShimmer = Color(0xFF3E3E3E).value.toLong(),
            darkShimmer = Color(0xFF9C9C9C).value.toLong(),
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
