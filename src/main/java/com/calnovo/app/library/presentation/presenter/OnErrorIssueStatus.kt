/*
 * Marks the given issue's view as failed and resets its download percent to zero.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus

internal suspend fun LibraryPresenter.onErrorIssueStatus(issueId: Int) =
    updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.Failed,
        percent = 0.0f
    )
