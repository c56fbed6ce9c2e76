/*
 * Listens for completed PDF page downloads while the reader is resumed, starting a fresh collector
 * each time the activity resumes and cancelling it when the activity drops below RESUMED.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class OnSubscribeDownloadPdfPageCompletedBlock(
    private val baseActivity: BaseReaderActivity,
    private val readerActivity: PdfReaderActivity
) {
    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // A new collect block is built per call, but both activities are passed in, so each
        // restarted run reports to the same reader.
        baseActivity.repeatOnLifecycle(Lifecycle.State.RESUMED, OnSubscribeDownloadPdfPageCompletedCollectBlock(baseActivity, readerActivity)::invoke)
    }
}
