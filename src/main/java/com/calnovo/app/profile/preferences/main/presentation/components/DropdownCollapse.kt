/*
 * Click handler that closes a dropdown by setting its shared expanded flag to false.
 */
package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.runtime.MutableState

/** Closes the dropdown menu. */
internal class DropdownCollapse(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
    }
}
