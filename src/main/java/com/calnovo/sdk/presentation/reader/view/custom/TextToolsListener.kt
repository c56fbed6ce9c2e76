/*
 * Splits the dialog's callbacks in two: the base methods apply in every read mode, and the dialog
 * calls the TextModeActions methods only when its listener is that subtype.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Receives the choices made in the text tools dialog.
 */
interface TextToolsListener {
    /**
     * Called for every user move of the brightness bar; onBrightnessSaved and
     * trackChangesScreenBrightness come once, when the drag ends.
     */
    fun onBrightnessChanged(brightness: Int)
    fun onBrightnessSaved(currentBrightness: Int)
    fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme)
    fun trackChangesScreenBrightness()

    /**
     * The text reader's extra tools: font size and text to speech.
     */
    interface TextModeActions : TextToolsListener {
        fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize)
        fun onTextToSpeechClicked()
    }
}
