/*
 * Filters the activity's event stream to completed page downloads and sends each one to the page
 * handler.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class OnSubscribeDownloadPdfPageCompletedCollectBlock(
    private val baseActivity: BaseReaderActivity,
    private val readerActivity: PdfReaderActivity
) {
    suspend operator fun invoke(lifecycleScope: CoroutineScope) {
        // collectLatest cancels a handler call that is still running when a newer page-completed
        // event arrives.
        OnSubscribeDownloadPdfPageCompletedFlow(baseActivity.eventManager.events)
            .collectLatest(OnSubscribeDownloadPdfPageCompletedHandler(readerActivity)::invoke)
    }
}
