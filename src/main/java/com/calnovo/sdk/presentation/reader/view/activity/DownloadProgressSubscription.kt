/*
 * Runs the download-progress collection only while the base activity's lifecycle is at least
 * RESUMED.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class DownloadProgressSubscription(
    private val baseActivity: BaseReaderActivity,
    private val pdfActivity: PdfReaderActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, starting a new collection
        // each time the activity reaches RESUMED and cancelling it when the activity drops below
        // that state.
        baseActivity.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            DownloadProgressFlowCollection(baseActivity, pdfActivity)
        )
    }
}
