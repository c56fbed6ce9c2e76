/*
 * Success callback for a download request that marks the given item InProgress rather than
 * finished, then refreshes the presenter's items.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem

internal class LibraryPresenterDownloadIssueItemSuccess(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        realIssueItem.downloadStatus = DownloadStatus.InProgress
        presenter.onItemsChanged()
    }
}
