/*
 * Collects the activity's event stream through IssueStartedSource, so only download-issue-started
 * events arrive, and passes each one to a new IssueStartedHandler. When called as a function of a
 * scope, it instead runs IssueStartedFlowCollection while the activity is RESUMED.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.presentation.events.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Subscribes to [Event.DownloadIssueStartedEvent] and routes each one to [IssueStartedHandler].
 */
internal class IssueStartedSubscription(
    private val activity: BaseReaderActivity,
    private val htmlActivity: BaseReaderActivity,
) : suspend (CoroutineScope) -> Unit {
    suspend fun subscribe() {
        // collectLatest would cancel an unfinished block when a newer event arrives, but handle
        // does not suspend, so each call runs to completion.
        IssueStartedSource(activity.eventManager.events).collectLatest {
            // This cast holds because the source has already filtered by type.
            IssueStartedHandler(htmlActivity).handle(it as Event.DownloadIssueStartedEvent)
        }
    }

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            IssueStartedFlowCollection(activity, htmlActivity)
        )
    }
}
