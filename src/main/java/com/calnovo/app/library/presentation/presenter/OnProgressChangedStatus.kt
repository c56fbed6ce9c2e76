/*
 * Updates the issue's in-progress view with the reported percent, then dismisses the forbidden
 * error dialog on every progress update.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus

internal suspend fun LibraryPresenter.onProgressChangedStatus(
    issueId: Int,
    issuePercent: Float
) {
    updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.InProgress,
        issuePercent
    )
    view.dismissForbiddenDialogError()
}
