package com.calnovo.sdk.presentation.reader.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects reader events while the activity is RESUMED via [repeatOnLifecycle],
 * and dismisses error UI when a different issue starts downloading.
 */
internal class IssueStartedLifecycle(
    private val activity: BaseReaderActivity,
    private val htmlActivity: HtmlReaderActivity,
) {
    suspend fun observe() {
        // Collection starts on each RESUMED and is cancelled below it, so events emitted while
        // paused are not handled here.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // This suspends until the lifecycle is destroyed, so observe() does not return while
            // the activity lives.
            IssueStartedSubscription(activity, htmlActivity).subscribe()
        }
    }
}
