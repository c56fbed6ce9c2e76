package com.calnovo.app.profile.preferences.main.presentation.components

/** Action that does nothing. */
internal object PreferenceItemRowEmpty : () -> Unit {
    /**
     * Used where a row needs an onClick but should react to nothing.
     */
    override fun invoke() = Unit
}
