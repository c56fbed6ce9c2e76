package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Collects issue-started events only while the activity is resumed; leaving that state cancels the
 * collection and returning restarts it.
 */
internal class IssueStartedSubscription(
    private val baseActivity: BaseReaderActivity,
    private val pdfActivity: PdfReaderActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        baseActivity.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            IssueStartedFlowCollection(baseActivity, pdfActivity)
        )
    }
}
