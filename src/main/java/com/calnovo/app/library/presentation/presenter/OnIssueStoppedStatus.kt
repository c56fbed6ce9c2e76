/*
 * Shows a stopped issue as in progress with zero percent, the same update that pause makes.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus

internal suspend fun LibraryPresenter.onIssueStoppedStatus(issueId: Int) =
    updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.InProgress,
        percent = 0.0f
    )
