package com.calnovo.app.profile.preferences.main.presentation.components

import androidx.compose.runtime.MutableState

/** Passes the chosen key on and closes the dropdown menu. */
internal class DropdownItemSelect(
    private val onChange: (Any?) -> Unit,
    private val key: Any?,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = run {
        // onChange runs before collapse, so the handler sees the menu still expanded.
        onChange(key)
        expandedState.value = false
    }
}
