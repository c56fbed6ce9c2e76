/*
 * Finishes a successful download: announces it when an issue item was stored, tracks it, hides the
 * indicator, refreshes the items and removes the queued entry.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.IssueItem
import kotlin.jvm.internal.Ref

internal fun LibraryPresenter.onIssueCompletedSuccess(
    issueItem: Ref.ObjectRef<IssueItem?>,
    issueId: Int,
    publicationId: Int
) {
    issueItem.element?.let { issueViewItem ->
        view.showIssueDownloadComplete(
            issueViewItem.publicationName,
            issueViewItem.name
        )
    }
    libraryTracker.trackActionDownloadFinished(
        publicationId = publicationId,
        issueId = issueId
    )
    hideDownloadedIndicator(publicationId, issueId)
    onItemsChanged()
    itemsToDownloadList.remove(
        itemsToDownloadList.first {
            it.issueId == issueId &&
                    it.publicationId == publicationId
        }
    )
}
