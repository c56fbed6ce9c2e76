/*
 * Holds one reusable composable lambda that draws a Material Snackbar for whatever SnackbarData it
 * is given.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSnackbarHostWithWindowSize {
  internal var lambda1: @Composable (SnackbarData) -> Unit =
      @Composable { it ->
        Snackbar (
            snackbarData = it
        )
      }
}
