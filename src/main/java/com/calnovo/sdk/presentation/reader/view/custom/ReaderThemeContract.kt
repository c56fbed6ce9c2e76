/*
 * One callback per ReaderTheme for screens that restyle themselves.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * A reader screen that restyles itself for each ReaderTheme.
 */
interface ReaderThemeContract {
    fun onLightThemeSelected()
    fun onSepiaThemeSelected()
    fun onGreyThemeSelected()
    fun onDarkThemeSelected()
}
