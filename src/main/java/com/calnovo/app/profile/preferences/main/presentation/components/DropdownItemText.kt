package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.calnovo.styles.AppTheme

/** Label shown inside a dropdown menu item. */
internal fun DropdownItemText(value: String): @Composable RowScope.() -> Unit = {
    Text(
        text = value,
        style = AppTheme.typography.subtitle2
    )
}
