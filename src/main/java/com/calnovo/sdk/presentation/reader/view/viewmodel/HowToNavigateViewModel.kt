/*
 * Feeds the how-to-navigate screen with one row per navigation option from the customization
 * interactor, plus the color set of the current reader theme. The rows are built once, at
 * construction, in the interactor's order. Each row holds three resource ids: a title string, a
 * description string and a drawable. Building the view model also logs the screen view. Colors are
 * not cached but read from the interactor on every call, so they follow theme changes.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.styles.ReaderThemeColors
import app.analytics2.Analytics
import javax.inject.Inject

internal class HowToNavigateViewModel @Inject constructor(
  application: Application,
  private val readerCustomizationInteractor: ReaderCustomizationInteractor
) : ViewModel() {

  /**
   * Each Triple is ordered title, description, icon. The list is fixed at construction, so later
   * changes to the interactor's options do not show here.
   */
  val options: List<Triple<Int, Int, Int>>

  init {
    // Creating another instance, for example after the old one is cleared, logs the screen again.
    options = readerCustomizationInteractor.howToNavigateOptions.map { it.toItem() }
    // Constructing the view model logs the how-to screen, so each new instance counts as one view of
    // it.
    Analytics.logScreen(
      application.getString(R.string.zsdk_an_more),
      application.getString(R.string.zsdk_an_howto)
    )
  }

  /**
   * Because this is a `when` expression over the enum, it must stay exhaustive. Any new option
   * needs a row mapping here or the code does not compile.
   */
  private fun HowToNavigateOption.toItem() =
    when (this) {
      HowToNavigateOption.TAP_ON -> Triple(
        R.string.tap_on_title,
        R.string.tap_on_description,
        R.drawable.ic_how_to_nav_tap_on_screen
      )
      HowToNavigateOption.SWIPE -> Triple(
        R.string.swipe_title,
        R.string.swipe_desc,
        R.drawable.ic_how_to_nav_swipe_right_to_left
      )
      HowToNavigateOption.PDF_MODE -> Triple(
        R.string.pdf_mode_title,
        R.string.pdf_mode_description,
        R.drawable.ic_how_to_nav_pdf_mode
      )
      HowToNavigateOption.TEXT_MODE -> Triple(
        R.string.text_mode_title,
        R.string.text_mode_description,
        R.drawable.ic_how_to_nav_text_mode
      )
      HowToNavigateOption.TEXT_TOOLS -> Triple(
        R.string.text_tools_title,
        R.string.text_tools_description,
        R.drawable.ic_how_to_nav_text_tools
      )
      HowToNavigateOption.BOOKMARK -> Triple(
        R.string.bookmark_title,
        R.string.bookmark_description,
        R.drawable.ic_how_to_nav_bookmarks
      )
      HowToNavigateOption.CONTENT_OVERVIEW -> Triple(
        R.string.pages_overview_title,
        R.string.pages_overview_description,
        R.drawable.ic_how_to_nav_content_overview
      )
    }

  /**
   * The theme is read again on every call, so recomposition after a theme change picks up the new
   * colors.
   */
  @Composable
  fun getReaderColors() =
    when (readerCustomizationInteractor.currentTheme) {
      ReaderTheme.LIGHT -> ReaderThemeColors.readerLight()
      ReaderTheme.SEPIA -> ReaderThemeColors.readerSepia()
      ReaderTheme.GREY -> ReaderThemeColors.readerGrey()
      ReaderTheme.DARK -> ReaderThemeColors.readerDark()
    }
}
