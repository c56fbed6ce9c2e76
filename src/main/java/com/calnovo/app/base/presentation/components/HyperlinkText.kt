/*
 * Shows text in one colour and restyles and tags each link's first case-insensitive match within
 * it. A tap runs the action of the link under the tapped character. The annotated string is
 * rebuilt on each recomposition from the text and the list of links.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calnovo.styles.AppTheme

/**
 * The annotations are written and read under this same tag, so clicks match only link ranges.
 */
private const val TAG_VALUE = "URL_TAG"

@Composable
fun HyperLinkText(
    text: String,
    links: List<HyperLinkItem>,
    style: TextStyle = AppTheme.typography.body1,
    color: Color = AppTheme.colors.primary,
    modifier: Modifier = Modifier
) {
    val annotatedLinkString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append(text)
        }
        links.forEach { hyperlink ->
            val startIndex = text.lowercase().indexOf(hyperlink.linkText.lowercase())
            val endIndex = startIndex + hyperlink.linkText.length
            // indexOf returns -1 when a link is absent, so that link gets no style or tag and
            // cannot be clicked.
            if (startIndex >= 0 && startIndex <= text.length && endIndex in startIndex..text.length) {
                addStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.disabled,
                    ),
                    start = startIndex,
                    end = endIndex,
                )
                // Tags the link range so a click can be matched back to its action.
                addStringAnnotation(
                    tag = TAG_VALUE,
                    annotation = hyperlink.linkText,
                    start = startIndex,
                    end = endIndex
                )
            }
        }
    }

    // A tap reads the annotation at the tapped offset and finds the link whose text is exactly
    // equal to it. If several items share the same linkText, only the first item's action runs.
    // Taps outside any link do nothing.
    ClickableText(
        text = annotatedLinkString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(tag = TAG_VALUE, start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    links.find { it.linkText == annotation.item }?.action?.invoke()
                }
        }
    )
}
