/*
 * Maps a failed issue download to a new status on the given item and a view message, chosen by
 * error type. An expired checkout sets Error and shows the offline checkout message. A mobile-data
 * refusal sets Paused. Any other error starts the hide-error coroutine and sets Error. Each branch
 * ends by refreshing the items.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType

internal class LibraryPresenterDownloadIssueItemError(
    private val realIssueItem: IssueItem,
    private val presenter: LibraryPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (error) {
            is CalnovoErrorType.CheckoutExpiredException -> {
                realIssueItem.downloadStatus = DownloadStatus.Error
                presenter.view.showUserOfflineForReadingACheckoutError()
                presenter.onItemsChanged()
            }
            is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                realIssueItem.downloadStatus = DownloadStatus.Paused
                // The preference message is shown only when no item in itemsToDownloadList is
                // already Downloaded.
                if (!presenter.itemsToDownloadList.any { it.downloadStatus == DownloadStatus.Downloaded }) {
                    presenter.view.showForbiddenDownloadByUserPreferencesError(realIssueItem)
                }
                presenter.onItemsChanged()
            }
            else -> {
                presenter.launchHideErrorCoroutine(
                    publicationId = realIssueItem.publicationId,
                    issueId = realIssueItem.issueId
                )
                realIssueItem.downloadStatus = DownloadStatus.Error
                presenter.onItemsChanged()
            }
        }
    }
}
