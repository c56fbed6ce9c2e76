/*
 * Shows a modal Compose dialog whose body is the shared centered progress indicator, and the user
 * cannot close it.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Non-dismissable dialog showing a progress indicator.
 */
@Composable
fun LoadingDialog(onDismissRequest: () -> Unit = {}) {
  // Because both dismiss flags are off, back presses and outside taps do not invoke
  // onDismissRequest, so the dialog stays until the caller leaves it out of composition.
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    content = ComposableSingletonsLoadingDialogKt.progressContent
  )
}
