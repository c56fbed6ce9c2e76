/*
 * Keeps a paused issue in the in-progress state but resets its displayed percent to zero.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus

internal suspend fun LibraryPresenter.onPauseStatus(issueId: Int) =
    updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.InProgress,
        percent = 0.0f
    )
