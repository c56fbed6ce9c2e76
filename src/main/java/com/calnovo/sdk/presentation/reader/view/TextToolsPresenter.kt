/*
 * Drives the reader's text-tools dialog. It reads the current read mode and theme from the view
 * and tells the view how to restyle itself. loadPreferences applies brightness first, then the
 * theme, then either the PDF-mode preferences or the font size. Theme clicks notify the view only
 * when the chosen theme differs from the current one, so picking the active theme again does
 * nothing.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import javax.inject.Inject

class TextToolsPresenter @Inject constructor(
  private val view: TextToolsContract.View
) : TextToolsContract.ViewActions {

  override fun isPdfMode(): Boolean = view.getCurrentReadMode == ReadMode.PDF

  override fun loadCurrentTheme() {
    val currentTheme = view.getCurrentTheme
    when (currentTheme) {
      ReaderTheme.LIGHT -> view.setupDialogLightAppearance()
      ReaderTheme.SEPIA -> view.setupDialogSepiaAppearance()
      ReaderTheme.GREY -> view.setupDialogGreyAppearance()
      ReaderTheme.DARK -> view.setupDialogDarkAppearance()
    }
  }

  override fun loadPreferences() {
    view.loadScreenBrightness()
    loadCurrentTheme()
    // Font size is loaded only outside PDF mode. In PDF mode the view loads its PDF-specific
    // preferences instead.
    when {
      isPdfMode() -> view.loadPdfAvailablePreferences()
      else -> view.loadFontSize()
    }
  }

  override fun onLightModeClicked() {
    // This guard avoids a redundant theme change. The same pattern repeats for sepia, grey and
    // dark.
    if (view.getCurrentTheme != ReaderTheme.LIGHT) {
      view.onThemeModeChanged(ReaderTheme.LIGHT)
    }
  }

  override fun onSepiaModeClicked() {
    if (view.getCurrentTheme != ReaderTheme.SEPIA) {
      view.onThemeModeChanged(ReaderTheme.SEPIA)
    }
  }

  override fun onGreyModeClicked() {
    if (view.getCurrentTheme != ReaderTheme.GREY) {
      view.onThemeModeChanged(ReaderTheme.GREY)
    }
  }

  override fun onDarkModeClicked() {
    if (view.getCurrentTheme != ReaderTheme.DARK) {
      view.onThemeModeChanged(ReaderTheme.DARK)
    }
  }
}
