/*
 * Keeps the download-error collect block running while the reader activity is resumed, restarting
 * it on each resume and stopping it when the activity pauses.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class OnSubscribeDownloadErrorBlock(
    private val baseActivity: BaseReaderActivity,
    private val readerActivity: PdfReaderActivity
) {
    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // The call suspends until the activity's lifecycle is destroyed.
        baseActivity.repeatOnLifecycle(Lifecycle.State.RESUMED, downloadErrorCollectBlock(baseActivity, readerActivity))
    }
}
