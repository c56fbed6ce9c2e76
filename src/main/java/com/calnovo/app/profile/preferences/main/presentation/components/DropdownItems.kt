package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Dropdown menu content: one item per entry, labelled with its value and selecting its key. */
internal fun DropdownItems(
    items: Map<*, *>,
    onChange: (Any?) -> Unit,
    expandedState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    items.forEach {
        // Each value must be a String or the cast throws; map iteration order sets item order.
        DropdownMenuItem(
            onClick = DropdownItemSelect(onChange, it.key, expandedState),
            content = DropdownItemText(it.value as String)
        )
    }
}
