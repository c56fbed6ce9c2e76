/*
 * Draws one how-to-navigate entry in Compose: an icon beside a title and a subtitle, with an inset
 * divider below. The preview shows the same row under four reader colour schemes.
 */
package com.calnovo.sdk.presentation.reader.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnovo.sdk.R
import com.calnovo.styles.AppTheme
import com.calnovo.styles.ReaderThemeColors
import com.calnovo.styles.CalnovoTheme

@Composable
fun HowToNavigateItemRow(
    title: String,
    subtitle: String,
    icon: Painter
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The title doubles as the icon's content description, so accessibility services read
            // the title for the icon.
            Icon(
                painter = icon,
                contentDescription = title,
                tint = AppTheme.colors.onSurfaceHighEmphasis
            )
            // The outer Row aligns to the top, so a long subtitle wraps downward beside the icon.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = AppTheme.typography.subtitle1
                )
                Text(
                    text = subtitle,
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.secondary
                )
            }
        }
        // Inset 16 dp to match the row padding, and drawn under every row, including the last one.
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

@Composable
@Preview
fun HowToNavigateItemPreview() {
    // A single lambda gives each themed Surface identical content, so only the colours differ.
    val content: @Composable () -> Unit = {
        HowToNavigateItemRow(
            title = "Title",
            subtitle = "Subtitle",
            icon = painterResource(id = R.drawable.ic_how_to_nav_bookmarks)
        )
    }
    Column {
        CalnovoTheme(ReaderThemeColors.readerLight()) { Surface(content = content) }
        CalnovoTheme(ReaderThemeColors.readerSepia()) { Surface(content = content) }
        CalnovoTheme(ReaderThemeColors.readerGrey()) { Surface(content = content) }
        CalnovoTheme(ReaderThemeColors.readerDark()) { Surface(content = content) }
    }
}
