/*
 * Four themes appear on both sides: the actions take clicks for light, sepia, grey and dark, and
 * the view has a matching setupDialog appearance method for each. The view exposes its current
 * read mode and theme as read-only properties, and has separate loaders for font size and PDF
 * preferences.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * The text tools dialog: brightness, theme, and font size (text mode) or PDF preferences (page
 * mode).
 */
interface TextToolsContract {
    interface View {
        val getCurrentReadMode: ReadMode
        val getCurrentTheme: ReaderTheme
        fun loadFontSize()
        fun loadPdfAvailablePreferences()
        fun loadScreenBrightness()
        fun onThemeModeChanged(newTheme: ReaderTheme)
        fun setupDialogDarkAppearance()
        fun setupDialogGreyAppearance()
        fun setupDialogLightAppearance()
        fun setupDialogSepiaAppearance()
    }

    interface ViewActions {
        fun isPdfMode(): Boolean
        fun loadCurrentTheme()
        fun loadPreferences()
        fun onDarkModeClicked()
        fun onGreyModeClicked()
        fun onLightModeClicked()
        fun onSepiaModeClicked()
    }
}
