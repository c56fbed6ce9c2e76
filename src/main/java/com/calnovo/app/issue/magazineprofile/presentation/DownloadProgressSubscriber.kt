/*
 * Suspends while collecting the activity's event stream, keeping only download-progress events,
 * and on each one dismisses the forbidden-error dialog if it exists and is added.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.sdk.presentation.events.Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transform

class DownloadProgressSubscriber(
    private val activity: MagazineProfileActivity
) {
    suspend fun subscribe() {
        activity.eventManager.events.transform {
            if (it is Event.DownloadProgressEvent) {
                emit(it)
            }
        }.collectLatest { event ->
            with(activity.forbiddenErrorDialog) {
                // Skips a dialog that is not currently added.
                if (this != null && isAdded) {
                    dismiss()
                }
            }
        }
    }
}
