/*
 * Applies a theme change event by handing its new and old themes to the fragment's changeViewMode.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import com.calnovo.sdk.presentation.events.Event

internal class ChangeThemeModeHandler(private val fragment: StoryViewFragment) {

    suspend fun handle(value: Any?) {
        with(value as Event.ChangeThemeModeEvent) {
            fragment.changeViewMode(newTheme, oldTheme)
        }
    }
}
