/*
 * Keeps the loading dialog's body as one composable lambda in a JvmField, so the same instance is
 * passed as the dialog content on every call.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object ComposableSingletonsLoadingDialogKt {
  /**
   * Centered progress indicator shown inside the loading dialog.
   */
  @JvmField
  val progressContent: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }
}
