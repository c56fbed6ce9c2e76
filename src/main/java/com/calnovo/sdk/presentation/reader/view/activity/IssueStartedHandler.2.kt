package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.presentation.events.Event

internal class IssueStartedHandler(
    private val pdfActivity: PdfReaderActivity
) : suspend (Any?) -> Unit {
    override suspend operator fun invoke(value: Any?) {
        // The cast throws for any other type, so this handler relies on the upstream filter.
        val eventIssueId = (value as Event.DownloadIssueStartedEvent).issueId

        // A download starting for a different issue clears any error snackbar or dialog shown for
        // the current one.
        if (eventIssueId != pdfActivity.issueInformation.issueId) {
            pdfActivity.errorSnackBar?.dismiss()
            pdfActivity.errorDialog?.run {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }
}
