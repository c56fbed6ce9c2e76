package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Dialog

import com.calnovo.sdk.presentation.events.Event

/**
 * Dismisses reader error UI when a new issue-started event arrives for a different issue.
 */
internal class IssueStartedHandler(
    private val htmlActivity: BaseReaderActivity,
) : suspend (Any?) -> Unit {
    fun handle(event: Event.DownloadIssueStartedEvent) {
        // Events for the issue already open are ignored, so a retry of the current issue keeps its
        // error UI visible.
        if (event.issueId != htmlActivity.issueInformation.issueId) {
            // dismiss() is called only when a snackbar exists; a null snackbar is skipped.
            htmlActivity.errorSnackBar?.dismiss()
            val errorDialog: Dialog? = htmlActivity.errorDialog
            // Dismissing is limited to a dialog that is present and showing.
            if (errorDialog != null && errorDialog.isShowing) {
                errorDialog.dismiss()
            }
        }
    }

    override suspend operator fun invoke(value: Any?) {
        // The cast throws for any other type, so this handler relies on the upstream filter.
        handle(value as Event.DownloadIssueStartedEvent)
    }
}
