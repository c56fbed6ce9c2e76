/*
 * Provides a themed medium-sized button composable: a Material Button whose background defaults to
 * the theme's primary color and whose label uses the theme's button typography.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnovo.styles.AppTheme

@Composable
fun MediumButton(
    title: String,
    onClick: () -> Unit,
    backgroundColor: Color = AppTheme.colors.primary,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the fixed 300 by 51 dp size is chained after it.
    Button(
        modifier = modifier.size(300.dp, 51.dp),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        )
    ) {
        Text(
            text = title,
            style = AppTheme.typography.button
        )
    }
}
