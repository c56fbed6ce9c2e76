/*
 * Collects the event stream, filtered by IssueStartedFlowMapper to issue-started events, and
 * passes the newest one to an IssueStartedHandler.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class IssueStartedFlowCollection(
    private val baseActivity: BaseReaderActivity,
    private val pdfActivity: BaseReaderActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler call when another started event arrives; the
        // handler receives pdfActivity typed as BaseReaderActivity.
        baseActivity.eventManager.events
            .let(::IssueStartedFlowMapper)
            .collectLatest(IssueStartedHandler(pdfActivity))
    }
}
