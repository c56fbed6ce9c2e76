package com.calnovo.app.profile.main.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * Sample rows with fixed text, one per layout variant.
 */
internal object ComposableSingletonsProfileItemRowKt {
  /**
   * Row with a title only.
   */
  @JvmField
  val titleRow: @Composable () -> Unit = {
    Column {
      ProfileItemRow("Title")
    }
  }

  /**
   * Row with a title and a subtitle.
   */
  @JvmField
  val titleSubtitleRow: @Composable () -> Unit = {
    Column {
      // Shows the layout with both lines filled in, next to the title-only row above.
      ProfileItemRow("Title", "Subtitle")
    }
  }
}
