package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus

/**
 * A percent of 0.01 rather than 0 separates a started download from a stopped one.
 */
internal suspend fun LibraryPresenter.onIssueStartedStatus(issueId: Int) =
    // A small non-zero percent marks the download as started.
    updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.InProgress,
        percent = 0.01f
    )
