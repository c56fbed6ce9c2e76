/*
 * Data-binding adapters that apply the unlock panel's color resource ids to a card background, an
 * image tint and a text color. Each adapter takes a resource id rather than a color and resolves
 * it with ContextCompat against the view's context. An id of 0 is ignored, which leaves the view
 * unchanged.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@Suppress("TooManyFunctions")
internal object UnlockModuleViewBinding {
  @BindingAdapter("backgroundColor")
  @JvmStatic
  fun CardView.setCardBackgroundColor(color: Int) {
    if (color != 0) setCardBackgroundColor(ContextCompat.getColor(context, color))
  }

  @BindingAdapter("foregroundColor")
  @JvmStatic
  fun ImageView.setForegroundColor(color: Int) {
    if (color != 0) {
      val colorFilter = ContextCompat.getColor(context, color)
      // BlendModeColorFilter exists only from API 29 (Q), so older devices fall back to the
      // PorterDuff form. SRC_ATOP tints only the pixels the image already draws.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        this.colorFilter = BlendModeColorFilter(colorFilter, BlendMode.SRC_ATOP)
      else
        setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
    }
  }

  /**
   * This shares the "foregroundColor" attribute with the ImageView adapter, and data binding picks
   * between them by view type.
   */
  @BindingAdapter("foregroundColor")
  @JvmStatic
  fun TextView.setTextColor(color: Int) {
    if (color != 0) setTextColor(ContextCompat.getColor(context, color))
  }
}
