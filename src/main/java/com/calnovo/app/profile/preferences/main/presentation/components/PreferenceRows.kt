/*
 * Stateless preference list rows that share one private title-and-description block and the same
 * full-width, 16dp-padded clickable surface. Values are owned by the caller and come back through
 * callbacks. The dropdown row keeps only whether its menu is open.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.styles.AppTheme

/** Section title above a group of preference rows. */
@Composable
fun PreferenceHeader(title: String) {
    // The larger top padding separates one group from the rows above it.
    Text(
        text = title,
        style = AppTheme.typography.h5,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
    )
}

/** A preference with a title and a description that reacts to a tap. */
@Composable
fun PreferenceItemRow(
    title: String,
    description: String,
    onClick: () -> Unit = PreferenceItemRowEmpty,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        PreferenceTexts(title, description)
    }
}

/** A preference with a switch; the whole row toggles it. */
@Composable
fun SwitchPreferenceItemRow(
    title: String,
    description: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A row tap sends the negated current value through the same callback the switch uses: with
    // isChecked false, either path sends true.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!isChecked) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            PreferenceTexts(title, description)
        }
        // The switch shows only what the caller passes back as isChecked; nothing here stores the
        // new value.
        Switch(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}

/**
 * A preference whose value is picked from [preferences] (key to label); the row shows the label of
 * [selectedValue] and a tap opens the menu.
 */
@Composable
fun <T> DropdownPreferenceItemRow(
    title: String,
    description: String,
    preferences: Map<T, String>,
    selectedValue: T,
    onValueChange: (T) -> Unit,
) {
    // Menu open state, remembered across recompositions and starting closed; the row tap sets it
    // true.
    val expandedState = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expandedState.value = true }
            .padding(16.dp),
    ) {
        Column {
            PreferenceTexts(title, description)
            // A selectedValue missing from preferences shows an empty line, because orEmpty turns
            // the null lookup into an empty string.
            Text(
                text = preferences[selectedValue].orEmpty(),
                style = AppTheme.typography.body3,
                color = AppTheme.colors.primary,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
        // The same expandedState object goes to both helpers. Keys reach onValueChange through an
        // unchecked cast to T, which performs no runtime check because T is erased.
        DropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = DropdownCollapse(expandedState),
            content = DropdownItems(
                preferences,
                { key ->
                    @Suppress("UNCHECKED_CAST")
                    onValueChange(key as T)
                },
                expandedState
            ),
        )
    }
}

/**
 * Title above a secondary-coloured description set 2dp lower; every row here uses it, so they
 * share styling.
 */
@Composable
private fun PreferenceTexts(title: String, description: String) {
    Column {
        Text(text = title, style = AppTheme.typography.subtitle2)
        Text(
            text = description,
            style = AppTheme.typography.body3,
            color = AppTheme.colors.secondaryText,
            modifier = Modifier.padding(top = 2.dp),
        )
    }
}
