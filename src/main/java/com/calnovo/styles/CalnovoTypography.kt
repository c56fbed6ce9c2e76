package com.calnovo.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ten.stereophilemag.R

/**
 * Data class used to define the app's typographies - TextStyles ready to be bind into UI components.
 * All the TextStyles defines the font family, font weight and font size.
 */
data class CalnovoTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val subheadline: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val body3: TextStyle,
    val button: TextStyle,
    val menu1: TextStyle,
    val menu2: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle
) {
    /**
     * Secondary constructor that applies one font family to every style, so overriding a style
     * does not require setting its family again. Because the primary constructor has no defaults,
     * CalnovoTypography() with no arguments resolves here. The defaults use only Light, Normal,
     * SemiBold and Bold, so each style finds an exact match among the four fonts in
     * defaultTypography. A style given another weight, such as Medium, would be matched by Compose
     * to the nearest available font instead.
     */
    constructor(
        fontFamily: FontFamily = FontFamily.Default,
        h1: TextStyle = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            letterSpacing = 0.sp
        ),
        h2: TextStyle = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            letterSpacing = 0.sp
        ),
        h3: TextStyle = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 19.sp,
            letterSpacing = 0.sp
        ),
        h4: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 17.sp,
            letterSpacing = 0.sp
        ),
        h5: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        h6: TextStyle = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 14.sp,
            letterSpacing = 0.sp
        ),
        subheadline: TextStyle = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 19.sp,
            lineHeight = 22.sp,
            letterSpacing = 0.sp
        ),
        subtitle1: TextStyle = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 14.sp,
            letterSpacing = 0.sp
        ),
        subtitle2: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        body1: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        body2: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 15.sp,
            letterSpacing = 0.sp
        ),
        body3: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            letterSpacing = 0.sp
        ),
        button: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        menu1: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 13.sp,
            letterSpacing = 0.sp
        ),
        menu2: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.sp
        ),
        caption: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = 0.sp
        ),
        overline: TextStyle = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            letterSpacing = 0.sp
        )
    ) : this(
        h1 = h1.withFontFamily(fontFamily),
        h2 = h2.withFontFamily(fontFamily),
        h3 = h3.withFontFamily(fontFamily),
        h4 = h4.withFontFamily(fontFamily),
        h5 = h5.withFontFamily(fontFamily),
        h6 = h6.withFontFamily(fontFamily),
        subheadline = subheadline.withFontFamily(fontFamily),
        subtitle1 = subtitle1.withFontFamily(fontFamily),
        subtitle2 = subtitle2.withFontFamily(fontFamily),
        body1 = body1.withFontFamily(fontFamily),
        body2 = body2.withFontFamily(fontFamily),
        body3 = body3.withFontFamily(fontFamily),
        button = button.withFontFamily(fontFamily),
        menu1 = menu1.withFontFamily(fontFamily),
        menu2 = menu2.withFontFamily(fontFamily),
        caption = caption.withFontFamily(fontFamily),
        overline = overline.withFontFamily(fontFamily)
    )

    // The toolbar title style the app's compose toolbars read.
    val toolbarTitle: TextStyle get() = h6
    // The issue card's publication name and issue name.
    val cardTitle: TextStyle get() = h5
    val cardSubtitle: TextStyle get() = body3


    companion object {
        // Kept as a getter rather than "= defaultTypography". Companion properties initialize in
        // declaration order, so a backed field here would read defaultTypography before it is set
        // and hold null. The getter returns the same single instance on every access.
        val default: CalnovoTypography
            get() = defaultTypography

        // Built once when the companion is first used. Each Font's weight must match the weights
        // used by the style defaults above, or those styles fall back to a neighboring weight.
        private val defaultTypography = CalnovoTypography(
            fontFamily = FontFamily(
                Font(R.font.proxima_nova_light, weight = FontWeight.Light),
                Font(R.font.proxima_nova_regular, weight = FontWeight.Normal),
                Font(R.font.proxima_nova_semibold, weight = FontWeight.SemiBold),
                Font(R.font.proxima_nova_bold, weight = FontWeight.Bold),
            )
        )
    }
}

private fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle = copy(fontFamily = fontFamily)
