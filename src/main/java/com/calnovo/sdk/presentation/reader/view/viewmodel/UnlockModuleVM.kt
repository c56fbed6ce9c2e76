/*
 * Backs the unlock panel for a previewed article. It holds a message naming the preview's
 * publication and issue, and two color resource ids that follow the reader theme. A click notifies
 * the configured paywall conversion listener and then asks the host to close. Views observe the
 * ObservableFields through data binding and watch closeActivity for the close request. Colors are
 * computed only at construction and in updateTheme, so a theme change must go through that call.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnovo.core.presentation.extension.toSpanned
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

internal class UnlockModuleVM(
  context: Context,
  private val previewArticleInformation: ArticleInformation.Preview,
  private var currentReaderTheme: ReaderTheme
) : ViewModel() {
  /**
   * The mutable LiveData stays private and is exposed only as the read-only closeActivity.
   */
  private val closeParentActivity by lazy { MutableLiveData<Boolean>() }
  val closeActivity: LiveData<Boolean> = closeParentActivity

  /**
   * The message is formatted once, from the preview's publication and issue names.
   */
  private val resourceString = with(previewArticleInformation) {
    context.resources.getString(R.string.article_preview_text_v2, publicationName, issueName)
  }

  val text: ObservableField<Spanned> = ObservableField(resourceString.toSpanned())
  val backgroundColor = ObservableField(backgroundColorResource())
  val foregroundColor = ObservableField(foregroundColorResource())

  fun click(view: View) {
    // The listener is optional. When none is set, the click still closes the host.
    CalnovoPro.sdk().preferences.paywallConversionButtonListener?.onPaywallConversionButtonClicked(
      view.context,
      previewArticleInformation
    )
    closeParentActivity.value = true
  }

  fun updateTheme(newTheme: ReaderTheme) {
    // The theme is stored first because both resource functions read it.
    currentReaderTheme = newTheme
    backgroundColor.set(backgroundColorResource())
    foregroundColor.set(foregroundColorResource())
  }

  private fun backgroundColorResource() = when (currentReaderTheme) {
    ReaderTheme.LIGHT -> android.R.color.white
    ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
    ReaderTheme.GREY -> R.color.zsdk_grey_bottombar_bkg
    ReaderTheme.DARK -> R.color.zsdk_dark_mode_bkg
  }

  private fun foregroundColorResource() = when (currentReaderTheme) {
    ReaderTheme.LIGHT -> R.color.zsdk_reader_toolbar_text_light
    ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
    // GREY and DARK both reuse the sepia background resource as their foreground.
    ReaderTheme.GREY -> R.color.zsdk_sepia_mode_bkg
    ReaderTheme.DARK -> R.color.zsdk_sepia_mode_bkg
  }
}
