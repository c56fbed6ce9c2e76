/*
 * Marks an issue completed and stores the returned item in the shared reference that the
 * completion success and failure handlers read.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import kotlin.jvm.internal.Ref

internal suspend fun LibraryPresenter.onIssueCompletedStatus(
    issueItem: Ref.ObjectRef<IssueItem?>,
    issueId: Int
) {
    issueItem.element = updateIssueViewDownloadStatus(
        issueId,
        DownloadStatus.Completed
    )
}
