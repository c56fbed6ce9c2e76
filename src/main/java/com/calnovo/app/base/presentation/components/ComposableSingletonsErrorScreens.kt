/*
 * Holds two reusable composable lambdas that show the no-network screen with a no-op retry, one
 * bare and one inside a Material Surface.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsErrorScreens {
  internal var lambda1: @Composable () -> Unit =
      @Composable {
        NoNetworkConnectionScreen(onRetry = {})
      }

  internal var lambda2: @Composable () -> Unit =
      @Composable {
        Surface {
          NoNetworkConnectionScreen(onRetry = {})
        }
      }
}
