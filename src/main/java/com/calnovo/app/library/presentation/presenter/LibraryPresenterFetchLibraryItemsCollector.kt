/*
 * Collects each emitted list of fetched issues and makes it the presenter's item list. Each
 * fetched issue takes progress, size and a normalized download status from the matching issue the
 * presenter already knows. The bookmarks given at construction are appended, and selections made
 * before the swap are kept. The revoked and hidden checks and the refresh then run on the main
 * dispatcher.
 */
package com.calnovo.app.library.presentation.presenter

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryPresenterFetchLibraryItemsCollector(
    private val presenter: LibraryPresenter,
    private val bookmarks: List<BookmarkItem>
) : FlowCollector<List<IssueItem>> {
    override suspend fun emit(value: List<IssueItem>) {
        value.forEach {
            presenter.getAllIssues().find { issue ->
                issue.issueId == it.issueId
            }?.let { contentItem ->
                val isFailed =
                    contentItem.downloadStatus == DownloadStatus.Failed ||
                        contentItem.downloadStatus == DownloadStatus.Error
                val isPaused = contentItem.downloadStatus == DownloadStatus.Paused
                // Failed, Error and Paused reset to NotDownloaded, and Completed2 becomes
                // Completed; any other known status keeps the fetched value. For example, a known
                // Paused issue shows as NotDownloaded.
                it.downloadStatus =
                    if (isFailed || isPaused) {
                        DownloadStatus.NotDownloaded
                    } else {
                        if (contentItem.downloadStatus == DownloadStatus.Completed2) {
                            DownloadStatus.Completed
                        } else {
                            it.downloadStatus
                        }
                    }
                it.progress = contentItem.progress
                it.size = contentItem.size
            }
        }
        // Captured before allItems is replaced. A new item counts as selected if any previously
        // selected item has the same id.
        val selectedItems = presenter.allItems.filter { it.isSelected }
        presenter.allItems = value.plus(bookmarks)
        presenter.allItems
            .map {
                it.isSelected = it.isSelected ||
                    selectedItems.any { selected ->
                        selected.id == it.id
                    }
            }
        // The checks and the refresh render the view, so they run on the main dispatcher.
        withContext(presenter.coroutineDispatchers.main) {
            presenter.checkRevokedIssues()
            presenter.checkHiddenIssues()
            presenter.onItemsChanged(isLoadingHidden = true)
        }
    }
}
