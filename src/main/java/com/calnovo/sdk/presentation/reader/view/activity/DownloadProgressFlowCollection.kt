/*
 * Collects the reader's event stream through DownloadProgressFlowMapper and passes each value to a
 * DownloadProgressHandler bound to the PDF activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DownloadProgressFlowCollection(
    private val baseActivity: BaseReaderActivity,
    private val pdfActivity: PdfReaderActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler call still running when a newer value arrives, so only
        // the newest progress is applied.
        baseActivity.eventManager.events
            .let(::DownloadProgressFlowMapper)
            .collectLatest(DownloadProgressHandler(pdfActivity))
    }
}
